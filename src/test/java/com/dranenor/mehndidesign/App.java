package com.dranenor.mehndidesign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.dranenor.mehndidesign.Activities.SpalshActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Runs the app as a user would: from the splash screen, with the ad-settings stand-in. */
public class App {

    /** The stand-in's settings file. */
    public static String settings() throws Exception {
        return new String(Files.readAllBytes(AdSettingsServer.SETTINGS), StandardCharsets.UTF_8);
    }

    /** Serves these settings, launches the splash screen and returns the screen it opens. */
    public static Activity launch(String settings) throws Exception {
        // Each test is a new install with its own data folder, while FileProvider keeps the
        // folders it resolved for the whole process: let it resolve them anew.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private; if FileProvider renames it, getDeclaredField throws
        // NoSuchFieldException.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Path file = Files.createTempFile("ad-settings", ".json");
        Files.write(file, settings.getBytes(StandardCharsets.UTF_8));
        HttpServer server = AdSettingsServer.start(file);
        try {
            return follow(Robolectric.setupActivity(SpalshActivity.class));
        } finally {
            // In finally, so port 8099 is free for the next start even when the launch fails.
            server.stop(0);
        }
    }

    /** Waits for the screen that this one starts, and shows it. */
    public static Activity follow(Activity from) throws Exception {
        // If nothing starts within the wait, next is null and the class lookup throws
        // NullPointerException.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Built with the started intent, so its extras reach the new screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Runs the main thread until the condition holds; the network answers on it. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s; then it returns without failing and the
        // caller's check decides.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // idle runs only what is due now, so delayed posts such as the splash delay stay
            // pending.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
