/*
 * Reports connectivity using the application context kept by MyApplication. It needs no context
 * argument, but MyApplication.onCreate must already have run.
 */
package com.dranenor.mehndidesign.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranenor.mehndidesign.MyApplication;

public class Utiles {

    /** Whether the device has a connected network now. */
    public static boolean internetChack() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
