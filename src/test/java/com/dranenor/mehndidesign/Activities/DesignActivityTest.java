/*
 * Drives DesignActivity under Robolectric. Each test first calls App.launch with a settings JSON
 * text, then opens the grid for one category through open. It then checks the adapter's item
 * count, which cells are native ad views, whether the banner container got a child, and where taps
 * lead. Settings variants come from plain text replacement, so each replaced key and value must
 * match the settings text exactly.
 */
package com.dranenor.mehndidesign.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranenor.mehndidesign.App;
import com.dranenor.mehndidesign.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesignActivityTest {

    @Test
    public void gridPutsAnAdSlotAfterEveryAdscountDesignsAndABanner() throws Exception {
        App.launch(App.settings());
        DesignActivity grid = open("1");

        // six designs, adscount 4: five designs, an ad slot, the sixth design
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only returns laid-out holders, which is why open idles
        // the main looper first.
        assertTrue(list.findViewHolderForAdapterPosition(5).itemView instanceof NativeAdView);
        assertEquals(1, ((LinearLayout) grid.findViewById(R.id.adcontainer1)).getChildCount());
        assertTrue(((LinearLayout) grid.findViewById(R.id.adcontainer1)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void settingsThatTurnAdsOffLeaveOnlyTheDesigns() throws Exception {
        // Turning off only native ads removes the slot but keeps the banner.
        App.launch(App.settings().replace("\"native_enabled\": true", "\"native_enabled\": false"));
        DesignActivity grid = open("2");
        assertEquals(6, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(1, ((LinearLayout) grid.findViewById(R.id.adcontainer1)).getChildCount());

        // Turning off adenabled removes both the slot and the banner.
        App.launch(App.settings().replace("\"adenabled\": true", "\"adenabled\": false"));
        grid = open("6");
        assertEquals(6, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(0, ((LinearLayout) grid.findViewById(R.id.adcontainer1)).getChildCount());
    }

    @Test
    public void tappingADesignAfterAnAdSlotOpensThatDesign() throws Exception {
        App.launch(App.settings());
        DesignActivity grid = open("4");
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // Position 6 may be off screen, so the test scrolls and idles the looper before asking for
        // its holder.
        list.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(6).itemView.performClick();

        FullActivity full = (FullActivity) App.follow(grid);
        // Rposition counts the ad slot, sending 6 rather than 5. The full view still lands on
        // wedding6, so FullActivity's list places its slot at the same index.
        assertEquals("6", full.getIntent().getStringExtra("Rposition"));
        int shown = ((ViewPager) full.findViewById(R.id.viewpager)).getCurrentItem();
        assertEquals(R.drawable.wedding6, full.wedlist.get(shown).getDesign());
    }

    @Test
    public void favouritesButtonOpensFavouritesAndUpCloses() throws Exception {
        App.launch(App.settings());
        DesignActivity grid = open("5");
        grid.getSupportActionBar().getCustomView().findViewById(R.id.FavBtn).performClick();
        assertTrue(App.follow(grid) instanceof FavouriteActivity);

        // clickMenuItem with android.R.id.home simulates the action bar's up button.
        shadowOf(grid).clickMenuItem(android.R.id.home);
        assertTrue(grid.isFinishing());
    }

    /**
     * setup runs create, start and resume; idling then drains posted main-thread work such as
     * layout.
     */
    private DesignActivity open(String category) {
        DesignActivity grid = Robolectric.buildActivity(DesignActivity.class,
                new Intent().putExtra("Category", category)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }
}
