package com.dranenor.mehndidesign;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: serves the ad-settings stand-in's file, launches the manifest's launcher
 * activity and prints the screen that the app lands on. It checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = AdSettingsServer.start(AdSettingsServer.SETTINGS);
        // Null when the manifest names no launcher activity, which fails the next line.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dranenor.mehndidesign");
        Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = App.follow(Robolectric.buildActivity(splash, launcher).setup().get());
        // Only the first screen started is printed; a screen it starts in turn is not followed.
        System.out.println("The app is on " + screen.getClass().getSimpleName());
        server.stop(0);
    }
}
