package com.dranenor.mehndidesign.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dranenor.mehndidesign.AdSettingsServer;
import com.dranenor.mehndidesign.App;
import com.dranenor.mehndidesign.utils.SessionManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpalshActivityTest {

    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    @Test
    public void firstLaunchStoresTheSettingsAndOpensFirstActivity() throws Exception {
        Activity screen = App.launch(App.settings());

        assertTrue(screen instanceof FirstActivity);
        assertEquals("banner-unit", session.getConfigDetails().getBannerid());
        assertEquals(4, session.getConfigDetails().getAdscount());
        assertTrue(session.getBooleanData("adsenabled"));
        assertTrue(SessionManager.ads_enabled && SessionManager.native_enabled);
    }

    @Test
    public void laterLaunchOpensMainActivityAfterTheDelay() throws Exception {
        session.setBooleanData("firsttime", true);
        HttpServer server = AdSettingsServer.start(AdSettingsServer.SETTINGS);
        try {
            Activity splash = Robolectric.setupActivity(SpalshActivity.class);
            App.until(() -> session.getConfigDetails() != null);
            assertNull(shadowOf(splash).peekNextStartedActivity());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            assertTrue(App.follow(splash) instanceof MainActivity);
            assertEquals("native-foot-unit", session.getConfigDetails().getNative_foot());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineFirstLaunchShowsTheToastAndStays() {
        offline();
        Activity splash = Robolectric.setupActivity(SpalshActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void offlineLaterLaunchTurnsAdsOffAndOpensMainActivity() throws Exception {
        session.setBooleanData("firsttime", true);
        session.setBooleanData("adsenabled", true);
        offline();

        assertTrue(App.follow(Robolectric.setupActivity(SpalshActivity.class)) instanceof MainActivity);
        assertFalse(session.getBooleanData("adsenabled"));
    }

    private void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
