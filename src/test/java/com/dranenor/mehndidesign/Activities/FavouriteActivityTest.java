/*
 * Checks FavouriteActivity with native graphics so that images really decode. An empty grid still
 * gets a banner. Designs kept from the full view show in the order they were kept, and tapping one
 * opens FullActivity with category "7" and its position. Save and share then write that design as
 * a JPEG.
 */
package com.dranenor.mehndidesign.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.mehndidesign.App;
import com.dranenor.mehndidesign.MyHelper;
import com.dranenor.mehndidesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Native graphics mode makes Robolectric render real bitmaps, which the pixel check in assertPink
 * needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouriteActivityTest {

    @Test
    public void withoutFavouritesTheGridIsEmptyAndTheBannerShows() throws Exception {
        App.launch(App.settings());
        FavouriteActivity favourites = Robolectric.setupActivity(FavouriteActivity.class);
        assertEquals(0, grid(favourites).getAdapter().getItemCount());
        assertEquals(1, ((LinearLayout) favourites.findViewById(R.id.adcontainer1)).getChildCount());
    }

    @Test
    public void keptDesignsShowInOrderAndOpenInTheFullView() throws Exception {
        App.launch(App.settings());
        // Favourite taps in two full views, front1 and then finger2, fill the table that
        // FavouriteActivity reads.
        FullActivityTest.button(FullActivityTest.open("1", "0"), R.id.FavBtn).performClick();
        FullActivityTest.button(FullActivityTest.open("2", "1"), R.id.FavBtn).performClick();

        FavouriteActivity favourites = Robolectric.setupActivity(FavouriteActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = grid(favourites);
        assertEquals(2, grid.getAdapter().getItemCount());
        MyHelper helper = new MyHelper(favourites);
        // readdata orders by row id, so the array shows insertion order.
        assertArrayEquals(new int[]{R.drawable.front1, R.drawable.finger2}, helper.readdata(helper.getReadableDatabase(), favourites));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        FullActivity full = (FullActivity) App.follow(favourites);
        // The favourites grid passes category "7", outside the six design categories.
        assertEquals("7", full.getIntent().getStringExtra("Category"));
        assertEquals("1", full.getIntent().getStringExtra("Rposition"));

        // finger2 is a pink square: its centre is pink in what save and share write
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FullActivityTest.button(full, R.id.SaveBtn).performClick();
        FullActivityTest.button(full, R.id.ShareBtn).performClick();
        // onlyFile demands exactly one file in Downloads, so any earlier write there in the same
        // run would fail this check.
        assertPink(FullActivityTest.onlyFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)));
        assertPink(new File(full.getCacheDir(), "images/image.jpg"));
    }

    private static RecyclerView grid(FavouriteActivity favourites) {
        return favourites.findViewById(R.id.recyclerView);
    }

    private static void assertPink(File jpeg) throws Exception {
        // Reads the pixel at (80, 80), taken as the centre. The tolerance of 16 per channel allows
        // for JPEG loss.
        Color centre = new Color(ImageIO.read(jpeg).getRGB(80, 80));
        assertTrue(centre.toString(), Math.abs(centre.getRed() - 0xC2) < 16 && Math.abs(centre.getGreen() - 0x18) < 16);
    }
}
