/*
 * Exercises FullActivity's action-bar buttons and pager under Robolectric with native graphics.
 * Favourite stores the shown drawable, and save writes a JPEG once storage permission is held or
 * granted. Share sends a chooser around a FileProvider content URI for a cached JPEG, the round
 * image opens a view intent, and ad pages hide the buttons. FavouriteActivityTest also uses the
 * static helpers open, button and onlyFile, so changing their signatures affects both tests.
 */
package com.dranenor.mehndidesign.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dranenor.mehndidesign.App;
import com.dranenor.mehndidesign.MyHelper;
import com.dranenor.mehndidesign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullActivityTest {

    /**
     * The single permission that save requests; it is compared as an array against the last
     * request.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs before each test, so every test starts from the same default settings.
     */
    @Before
    public void launch() throws Exception {
        App.launch(App.settings());
    }

    @Test
    public void favouriteStoresTheShownDesign() {
        // Category 3 at position 2 shows back3, because no ad slot comes before it.
        FullActivity full = open("3", "2");
        button(full, R.id.FavBtn).performClick();

        MyHelper helper = new MyHelper(full);
        assertArrayEquals(new int[]{R.drawable.back3}, helper.readdata(helper.getReadableDatabase(), full));
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithThePermissionHeldWritesAJpegToDownloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        button(open("1", "0"), R.id.SaveBtn).performClick();

        assertEquals("Image Saved Succesfully", ShadowToast.getTextOfLatestToast());
        assertNotNull(ImageIO.read(onlyFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))));
    }

    @Test
    public void saveAsksForThePermissionThenWritesAfterTheGrantOrToastsWhenRefused() throws Exception {
        FullActivity full = open("1", "0");
        button(full, R.id.SaveBtn).performClick();
        // Without the grant, save only requests the permission; nothing is written until a result
        // arrives.
        assertArrayEquals(STORAGE, shadowOf(full).getLastRequestedPermission().requestedPermissions);

        // The result is fed back by hand with request code 101. On a grant the file lands in a
        // Mehndi Design folder under external storage, unlike the Downloads file of the
        // pre-granted path.
        full.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(ImageIO.read(onlyFile(new File(Environment.getExternalStorageDirectory(), "Mehndi Design"))));

        // A denial produces only the toast.
        full.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage Permission Needed For this Feature", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheDesignAsAJpegThroughTheFileProvider() throws Exception {
        FullActivity full = open("6", "1");
        button(full, R.id.ShareBtn).performClick();

        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // The URI's authority and images path must agree with the provider setup, and the file
        // sits in the images folder of the cache directory.
        assertEquals("content://com.dranenor.mehndidesign.fileprovider/images/image.jpg", share.getData().toString());
        assertNotNull(ImageIO.read(new File(full.getCacheDir(), "images/image.jpg")));
    }

    @Test
    public void roundImageOpensItsLink() {
        FullActivity full = open("1", "0");
        // profile_image is looked up on the activity itself, not in the action bar's custom view.
        full.findViewById(R.id.profile_image).performClick();

        Intent link = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://324.win.qureka.com/", link.getDataString());
    }

    @Test
    public void adPagesHideTheButtons() {
        // Category 2 opened at position 4; page 5 is the ad slot and page 6 the next design, the
        // same indexes the grid uses.
        FullActivity full = open("2", "4");
        ViewPager pager = full.findViewById(R.id.viewpager);
        // With smoothScroll false the page change happens at once, so visibility can be checked
        // straight away.
        pager.setCurrentItem(5, false);
        assertEquals(View.GONE, button(full, R.id.SaveBtn).getVisibility());
        assertEquals(View.GONE, button(full, R.id.ShareBtn).getVisibility());
        assertEquals(View.GONE, button(full, R.id.FavBtn).getVisibility());

        pager.setCurrentItem(6, false);
        assertEquals(View.VISIBLE, button(full, R.id.SaveBtn).getVisibility());
    }

    /**
     * Both extras are strings, just as the adapters send them.
     */
    static FullActivity open(String category, String position) {
        FullActivity full = Robolectric.buildActivity(FullActivity.class, new Intent()
                .putExtra("Category", category).putExtra("Rposition", position)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return full;
    }

    static View button(FullActivity full, int id) {
        // The buttons live in the action bar's custom view, so findViewById on the activity would
        // not find them.
        return full.getSupportActionBar().getCustomView().findViewById(id);
    }

    static File onlyFile(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a missing folder, so a missing folder throws here instead of
        // failing the count.
        assertEquals(1, files.length);
        return files[0];
    }
}
