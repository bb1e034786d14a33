package com.dranenor.mehndidesign;

import android.app.Application;
import android.content.Context;

/**
 * The application class. It keeps the application context for code that has none of its own,
 * such as the splash screen's toast and the network check.
 */
public class MyApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so later readers see this set for the
        // life of the process.
        mContext = this;
    }
}
