package com.dranenor.mehndidesign.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranenor.mehndidesign.model.AdsModel;
import com.google.gson.Gson;

/**
 * The app's stored flags and ad settings, kept in its preferences, and the ad flags of the
 * running session.
 */
public class SessionManager {

    /**
     * These are static and never stored, so they last only as long as the process and start false.
     */
    public static boolean ads_enabled, native_enabled, interstitial_enabled;

    private static final String CONFIG = "config";
    SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public boolean getBooleanData(String key) {
        // A missing key reads as false, so "firsttime" stays false until FirstActivity's button
        // sets it.
        return preferences.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // tag: the caller's name for the settings; one set is kept
    public void setConfigDetails(String tag, AdsModel.Config config) {
        preferences.edit().putString(CONFIG, new Gson().toJson(config)).apply();
    }

    public AdsModel.Config getConfigDetails() {
        // This gives null when nothing has been stored, as Gson returns null for a null string.
        return new Gson().fromJson(preferences.getString(CONFIG, null), AdsModel.Config.class);
    }
}
