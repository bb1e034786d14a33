/*
 * Walks from FirstActivity to the category screens. The first test checks what the start button
 * does. The second clicks each of the six category buttons in turn and checks the Category extra
 * and action-bar title of the DesignActivity that starts.
 */
package com.dranenor.mehndidesign.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranenor.mehndidesign.App;
import com.dranenor.mehndidesign.R;
import com.dranenor.mehndidesign.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstLaunchButtonMarksTheLaunchDoneAndOpensMainActivity() throws Exception {
        // The cast requires App.launch to hand back a FirstActivity under these settings.
        FirstActivity first = (FirstActivity) App.launch(App.settings());
        first.findViewById(R.id.startBtn).performClick();

        assertTrue(App.follow(first) instanceof MainActivity);
        assertTrue(new SessionManager(first).getBooleanData("firsttime"));
        assertTrue(first.isFinishing());
    }

    @Test
    public void eachCategoryButtonOpensItsDesigns() throws Exception {
        Activity first = App.launch(App.settings());
        first.findViewById(R.id.startBtn).performClick();
        MainActivity main = (MainActivity) App.follow(first);
        String[] titles = {"Front Hand Designs", "Finger Designs", "Back Hand Designs",
                "Wedding Designs", "Arm Designs", "Foot Designs"};
        ViewGroup categories = main.findViewById(R.id.categories);
        // Buttons are clicked in child order, so titles[i] pairs with category i + 1.
        for (int i = 0; i < titles.length; i++) {
            categories.getChildAt(i).performClick();
            DesignActivity grid = (DesignActivity) App.follow(main);
            assertEquals(String.valueOf(i + 1), grid.getIntent().getStringExtra("Category"));
            assertEquals(titles[i], ((TextView) grid.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText());
        }
    }
}
