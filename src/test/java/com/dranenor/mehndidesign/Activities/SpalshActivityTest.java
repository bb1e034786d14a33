/*
 * Exercises the splash screen's launch paths under Robolectric: first and later launches, either
 * online against a local HTTP server that serves ad settings or offline with no active network.
 * The main looper is driven by hand, through App.until, which idles it while polling a condition,
 * or through idleFor to pass the splash delay. Each test then checks the next started activity,
 * the toast and what SessionManager stored. A "firsttime" flag set to true makes a launch count as
 * a later one.
 */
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpalshActivityTest {

    /**
     * Built on the application the activity runs in, so the assertions read what the splash screen
     * stored.
     */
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
        // The server must be listening before the activity is created, since the request goes out
        // during setup. Stopping it in finally frees port 8099 for the next test.
        HttpServer server = AdSettingsServer.start(AdSettingsServer.SETTINGS);
        try {
            Activity splash = Robolectric.setupActivity(SpalshActivity.class);
            // Waits until a config has been stored. The following assertion shows that nothing has
            // started yet, before the delay runs out.
            App.until(() -> session.getConfigDetails() != null);
            assertNull(shadowOf(splash).peekNextStartedActivity());

            // 2500 ms of idling lets the delayed start of the next screen fire.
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

        Activity splash = Robolectric.setupActivity(SpalshActivity.class);
        assertTrue(App.follow(splash) instanceof MainActivity);
        assertFalse(session.getBooleanData("adsenabled"));
        // App.follow already consumed the one start. Idling 3 s more and finding nothing queued
        // proves no later task starts the main screen a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("the main screen opens once", shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void settingsWithoutConfigOrUnreadableAreShownOnAFirstLaunchAndKeepTheStoredOnes() throws Exception {
        // "{}" parses but has no config, and "not json" fails to parse. On a first launch, both
        // must leave the splash screen open with the connection toast.
        for (String body : new String[]{"{}", "not json"}) {
            ShadowToast.reset();
            Activity splash = serve(body);
            assertEquals(body, "Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).peekNextStartedActivity());
        }

        // Stores a valid config first, so the later launch that gets "{}" must keep the stored
        // banner id rather than clear it.
        App.launch(App.settings());
        session.setBooleanData("firsttime", true);
        Activity splash = serve("{}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(App.follow(splash) instanceof MainActivity);
        assertEquals("banner-unit", session.getConfigDetails().getBannerid());
    }

    /** Launches the splash screen against a server that answers with this body, until it is refused. */
    private Activity serve(String body) throws Exception {
        Path file = Files.createTempFile("ad-settings", ".json");
        Files.write(file, body.getBytes(StandardCharsets.UTF_8));
        HttpServer server = AdSettingsServer.start(file);
        try {
            // Counts the "error" entries before the launch. The wait ends once one more is logged,
            // or after App.until's cap of 500 rounds of 20 ms, which fails nothing.
            int refused = ShadowLog.getLogsForTag("error").size();
            Activity splash = Robolectric.setupActivity(SpalshActivity.class);
            App.until(() -> ShadowLog.getLogsForTag("error").size() > refused);
            return splash;
        } finally {
            server.stop(0);
        }
    }

    private void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the app sees no connection, so no server is started in these
        // tests.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
