/*
 * Gives Gson a shape for the ad-settings answer. The outer object holds one config. The nested
 * Config holds the on/off flags, the banner id, the slot count and six native unit ids, all
 * exposed only through getters. Field names must match the JSON keys exactly, since nothing
 * renames them.
 */
package com.dranenor.mehndidesign.model;

/**
 * The ad-settings server's answer: {"config": {...}}.
 */
public class AdsModel {

    private Config config;

    public Config getConfig() {
        return config;
    }

    /** The ad settings: which ads are on, after how many designs an ad slot comes, the unit ids. */
    public static class Config {
        private boolean adenabled;
        private boolean native_enabled;
        private boolean interstitial_enabled;
        private String bannerid;
        /**
         * A plain int, so Gson leaves it 0 when the key is missing.
         */
        private int adscount;
        /**
         * One native unit id per category, in the same order as the category arrays.
         */
        private String native_front, native_finger, native_back, native_wed, native_arm, native_foot;

        public boolean isAdenabled() {
            return adenabled;
        }

        public boolean isNativeEnabled() {
            return native_enabled;
        }

        public boolean isInterstitialEnabled() {
            return interstitial_enabled;
        }

        public String getBannerid() {
            return bannerid;
        }

        public int getAdscount() {
            return adscount;
        }

        public String getNative_front() {
            return native_front;
        }

        public String getNative_finger() {
            return native_finger;
        }

        public String getNative_back() {
            return native_back;
        }

        public String getNative_wed() {
            return native_wed;
        }

        public String getNative_arm() {
            return native_arm;
        }

        public String getNative_foot() {
            return native_foot;
        }
    }
}
