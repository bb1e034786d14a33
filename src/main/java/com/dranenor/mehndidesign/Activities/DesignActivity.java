/*
 * Builds a two-column grid of designs for one category picked by the "Category" extra (1 to 6),
 * mixing native-ad entries into the list when the fetched config allows it. onCreate reads the
 * static ad flags that SpalshActivity's callback sets on SessionManager, and the ad interval from
 * the stored config. It walks that category's image array from contants to fill a list of
 * DesignModel entries, then hands the list and the category's native ad id to DesignAdapter.
 * setUpToolbar then installs a custom action bar whose favourite button opens FavouriteActivity,
 * and the up arrow closes the screen.
 */
package com.dranenor.mehndidesign.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.mehndidesign.Adapters.DesignAdapter;
import com.dranenor.mehndidesign.R;
import com.dranenor.mehndidesign.contants;
import com.dranenor.mehndidesign.model.DesignModel;
import com.dranenor.mehndidesign.utils.AdmobAd;
import com.dranenor.mehndidesign.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class DesignActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    SessionManager sessionManager;

    //List for Different Category
    List<DesignModel> frontlist,fingerlist;
    /**
     * Only the list that matches Category gets filled; the other five stay empty for the life of
     * the screen.
     */
    List<DesignModel> backlist,wedlist;
    List<DesignModel> armlist,footlist;
    ImageButton Favbtn;
    /**
     * Parsed from the "Category" string extra; values 1 to 6 pick a case below, and any other
     * value leaves the grid with no adapter and the action bar not set up.
     */
    int Category;
    /**
     * The title view inside the custom action bar, found in setUpToolbar, where a parameter with
     * the same name shadows it, hence this.title there.
     */
    TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design);
        LinearLayout adcontainer = findViewById(R.id.adcontainer1);

        sessionManager = new SessionManager(this);

        // Must run before the switch, because each case appends to its list field without a null
        // check.
        initlists();

        // ads_enabled is a static field on SessionManager, filled by SpalshActivity's callback, so
        // it reflects the config fetched in this process rather than anything held by the new
        // instance.
        if (sessionManager.ads_enabled)
            new AdmobAd(DesignActivity.this).BannerAd(adcontainer,
                    DesignActivity.this, sessionManager.getConfigDetails().getBannerid());

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        contants contants = new contants();
        Intent intent = getIntent();
        // parseInt throws NumberFormatException if the extra is missing or not a decimal number,
        // so callers must pass Category as a string such as "3".
        Category = Integer.parseInt(intent.getStringExtra("Category"));

        // Must be nonzero: every case divides by it, and zero throws ArithmeticException before
        // any item is added.
        int adscount = sessionManager.getConfigDetails().getAdscount();
        // an ad slot follows every adscount designs
        int step = adscount+1;
        switch (Category) {
            case 1:
                //Coding For front Design Category
                int[] front = contants.front;
                // The number of ad slots to add: with 10 designs and adscount 3, length is 3 and
                // the loop runs 13 times.
                int length = front.length/adscount;

                // Counts the ads inserted so far, so i - k is the index of the next design in
                // front.
                int k=0;
                // With native ads on, 10 designs and adscount 3 (step 4): i=0 adds design 0,
                // i=1..3 add designs 1..3, i=4 adds an ad, i=5..7 add designs 4..6, i=8 an ad,
                // i=9..11 designs 7..9, i=12 an ad, giving 13 entries.
                for (int i = 0; i < front.length+length; i++) {
                    if (sessionManager.ads_enabled) {
                        if (sessionManager.native_enabled) {
                            if (i % step == 0) {
                                // i=0 passes i % step == 0 but is treated as a design, so the list
                                // never starts with an ad.
                                if (i == 0) {
                                    frontlist.add(new DesignModel(front[i - k], "front"));
                                } else {
                                    k += 1;
                                    frontlist.add(new DesignModel(1, "ads"));
                                }
                            } else {
                                // Stops i - k from running past the array on the loop's extra
                                // turns: with 9 designs and adscount 3, i=11 gives i - k = 9,
                                // which is skipped.
                                if (front.length > i - k)
                                    frontlist.add(new DesignModel(front[i - k], "front"));
                            }
                        } else {
                            // With native ads off, k stays 0, so the extra length iterations have
                            // i >= front.length and this check skips them.
                            if (front.length > i - k)
                                frontlist.add(new DesignModel(front[i - k], "front"));
                        }
                    } else {
                        // With ads off entirely, the list holds exactly front.length designs in
                        // array order.
                        if (front.length > i - k)
                            frontlist.add(new DesignModel(front[i - k], "front"));
                    }
                }
                // The adapter gets the launching intent and the front-hand native ad id taken from
                // the stored config.
                recyclerView.setAdapter(new DesignAdapter(this, frontlist, intent,sessionManager.getConfigDetails().getNative_front()));
                setUpToolbar("Front Hand Designs");
                break;
            // Cases 2 to 6 repeat case 1's interleaving, each with its own array, ad counter, list
            // and native ad id.
            case 2:
                //Finger  Design Category
                int[] finger = contants.finger;
                int length1 = finger.length/adscount;
                // Ad counter for this case; finger[i - j] is the next design.
                int j=0;
                for (int i = 0; i < finger.length+length1; i++) {

                    if (sessionManager.ads_enabled) {
                        if (sessionManager.native_enabled) {
                            if (i%step == 0) {
                                if (i==0){
                                    fingerlist.add(new DesignModel(finger[i - j], "finger"));
                                }else {
                                    j += 1;
                                    fingerlist.add(new DesignModel(1, "ads"));
                                }
                            } else {
                                if(finger.length > i-j)
                                    fingerlist.add(new DesignModel(finger[i - j], "front"));
                            }
                        }
                        else {
                            if(finger.length > i-j)
                                fingerlist.add(new DesignModel(finger[i - j], "front"));
                        }
                    } else {
                        if(finger.length > i-j)
                            fingerlist.add(new DesignModel(finger[i - j], "front"));
                    }
                }

                // Uses the finger native ad id from the stored config.
                recyclerView.setAdapter(new DesignAdapter(this, fingerlist, intent,sessionManager.getConfigDetails().getNative_finger()));
                setUpToolbar("Finger Designs");
                break;
            case 3:
                //BAck design Coding
                int[] back = contants.back;
                int length2 = back.length/adscount;

                // Ad counter for the back array, used as k is in case 1.
                int m=0;
                for (int i = 0; i < back.length+length2; i++) {

                    if (sessionManager.ads_enabled) {
                        if (sessionManager.native_enabled) {
                            if (i%step == 0) {
                                if (i==0){
                                    backlist.add(new DesignModel(back[i - m], "finger"));
                                }else {
                                    m += 1;
                                    backlist.add(new DesignModel(1, "ads"));
                                }
                            } else {
                                if(back.length > i-m)
                                    backlist.add(new DesignModel(back[i - m], "front"));
                            }
                        }
                        else {
                            if(back.length > i-m)
                                backlist.add(new DesignModel(back[i - m], "front"));
                        }
                    } else {
                        if(back.length > i-m)
                            backlist.add(new DesignModel(back[i - m], "front"));
                    }
                }

                recyclerView.setAdapter(new DesignAdapter(this, backlist, intent,sessionManager.getConfigDetails().getNative_back()));
                setUpToolbar("Back Hand Designs");
                break;
            case 4:
                //Wedding Design Coding
                int[] wedding = contants.wedding;
                // A wedding array shorter than adscount gives 0 here, so no ad slots are added.
                int length3 = wedding.length/adscount;

                int n=0;
                for (int i = 0; i < wedding.length+length3; i++) {

                    if (sessionManager.ads_enabled) {
                        if (sessionManager.native_enabled) {
                            if (i%step == 0) {
                                if (i==0) {
                                    wedlist.add(new DesignModel(wedding[i - n], "finger"));
                                }else {
                                    n += 1;
                                    wedlist.add(new DesignModel(1, "ads"));
                                }
                            } else {
                                if(wedding.length > i-n)
                                    wedlist.add(new DesignModel(wedding[i - n], "front"));
                            }
                        }
                        else {
                            if(wedding.length > i-n)
                                wedlist.add(new DesignModel(wedding[i - n], "front"));
                        }
                    } else {
                        if(wedding.length > i-n)
                            wedlist.add(new DesignModel(wedding[i - n], "front"));
                    }
                }

                recyclerView.setAdapter(new DesignAdapter(this, wedlist, intent,sessionManager.getConfigDetails().getNative_wed()));
                setUpToolbar("Wedding Designs");
                break;
            case 5:
                //Arm Design Coding
                int[] arm = contants.arm;
                int length4 = arm.length/adscount;

                // Ad counter for the arm array.
                int o=0;
                for (int i = 0; i < arm.length+length4; i++) {

                    if (sessionManager.ads_enabled) {
                        if (sessionManager.native_enabled) {
                            if (i%step == 0) {
                                if (i==0){
                                    armlist.add(new DesignModel(arm[i - o], "finger"));
                                }else {
                                    o += 1;
                                    armlist.add(new DesignModel(1, "ads"));
                                }
                            } else {
                                if(arm.length > i-o)
                                    armlist.add(new DesignModel(arm[i - o], "front"));
                            }
                        }
                        else {
                            if(arm.length > i-o)
                                armlist.add(new DesignModel(arm[i - o], "front"));
                        }
                    } else {
                        if(arm.length > i-o)
                            armlist.add(new DesignModel(arm[i - o], "front"));
                    }
                }

                recyclerView.setAdapter(new DesignAdapter(this, armlist, intent,sessionManager.getConfigDetails().getNative_arm()));
                setUpToolbar("Arm Designs");
                break;
            case 6:
                //foot  Design Coding
                int[] foot = contants.foot;
                int length5 = foot.length/adscount;

                // Ad counter for the foot array.
                int p=0;
                for (int i = 0; i < foot.length+length5; i++) {

                    if (sessionManager.ads_enabled) {
                        if (sessionManager.native_enabled) {
                            if (i%step == 0) {
                                if (i==0){
                                    footlist.add(new DesignModel(foot[i - p], "finger"));
                                }else {
                                    p += 1;
                                    footlist.add(new DesignModel(1, "ads"));
                                }
                            } else {
                                if(foot.length > i-p)
                                    footlist.add(new DesignModel(foot[i - p], "front"));
                            }
                        }
                        else {
                            if(foot.length > i-p)
                                footlist.add(new DesignModel(foot[i - p], "front"));
                        }
                    } else {
                        if(foot.length > i-p)
                            footlist.add(new DesignModel(foot[i - p], "front"));
                    }
                }

                recyclerView.setAdapter(new DesignAdapter(this, footlist, intent,sessionManager.getConfigDetails().getNative_foot()));
                setUpToolbar("Foot Designs");
                break;
        }
    }

    /**
     * Replaces every list with a new empty ArrayList, so calling it again would discard entries
     * already added.
     */
    private void initlists() {
        frontlist = new ArrayList<>();
        fingerlist = new ArrayList<>();
        backlist = new ArrayList<>();
        wedlist = new ArrayList<>();
        armlist = new ArrayList<>();
        footlist = new ArrayList<>();
    }

    // a Function to setup our  toolbar
    private void setUpToolbar(String title) {
        // setDisplayOptions replaces every display flag with show-custom alone, so home-as-up has
        // to be turned back on after it, as done below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Only the custom view is shown, so the title is also written into that view's own
        // TextView further down.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#5B4729")));
        // Inflates the custom layout; getCustomView returns it, so FavBtn and title are looked up
        // inside it and not in the activity layout.
        getSupportActionBar().setCustomView(R.layout.custom_new_actionbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        View view = getSupportActionBar().getCustomView();
        Favbtn = view.findViewById(R.id.FavBtn);
        this.title = view.findViewById(R.id.title);
        this.title.setText(title);

        // Opens the favourites screen on top of this one, leaving this screen on the back stack.
        Favbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(DesignActivity.this,FavouriteActivity.class);
                    startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow turned on in setUpToolbar arrives as android.R.id.home; finishing returns
        // to the previous screen.
        if (item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * onStart and onStop only call the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
