/*
 * Shows full-screen design images in a swipeable pager for one category chosen by the launching
 * intent, and lets the user favourite, save or share the page on screen. onCreate parses the
 * category and start page from the intent, then fills the matching list of DesignModel entries
 * from the contants arrays, inserting ad placeholders when the SessionManager flags allow. For
 * category 7 it instead reads ids through MyHelper. A page listener hides the action-bar buttons
 * on ad pages. The click handler, the save path (split between checkpermission and the permission
 * callback) and share all use the current pager index to find a drawable resource id in the list,
 * or id array, picked by Category.
 */
package com.dranenor.mehndidesign.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dranenor.mehndidesign.Adapters.FullViewPagerAdapter;
import com.dranenor.mehndidesign.Adapters.ViewPagerAdapter;
import com.dranenor.mehndidesign.MyHelper;
import com.dranenor.mehndidesign.R;
import com.dranenor.mehndidesign.contants;
import com.dranenor.mehndidesign.model.DesignModel;
import com.dranenor.mehndidesign.utils.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FullActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * imagename holds the design id last picked for a favourite, Category is the parsed category
     * number (1–7) that every switch in this class branches on, and position is the pager page to
     * open first.
     */
    int imagename,Category,position;
    /**
     * Raw string form of the "Category" extra, kept alongside its parsed int.
     */
    String CategoryR;
    /**
     * One list per category; only the list matching Category is filled, and its indices must line
     * up with pager pages because the listener and click handlers index it with the current page
     * number.
     */
    List<DesignModel> frontlist, fingerlist, backlist, wedlist, armlist, footlist;
    ViewPager viewPager;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * recognise the storage request.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;
    ImageButton SaveBtn, FavBtn, ShareBtn;
    /**
     * Scratch fields shared by the save and share paths: each fills them from the current design's
     * drawable just before compressing the bitmap to JPEG.
     */
    BitmapDrawable drawable;
    Bitmap bitmap;
    /**
     * Supplies the configured ad count; the ad on/off flags are read as static fields of
     * SessionManager.
     */
    SessionManager sessionManager;
    CircleImageView Qureka;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full);


        // Must run before the category switch adds to the lists and before any listener or click
        // handler reads them, or those calls would hit null lists.
        initlists();

        // Replaces the default title with a custom view that holds the share, favourite and save
        // buttons, with an up arrow still shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // Colour string in #AARRGGBB form, giving a semi-transparent black bar over the images.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#D3000000")));
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        View view=getSupportActionBar().getCustomView();

        ShareBtn=view.findViewById(R.id.ShareBtn);
        FavBtn=view.findViewById(R.id.FavBtn);
        SaveBtn=view.findViewById(R.id.SaveBtn);


        // The round image view in the activity layout; clicking it goes through onClick like the
        // action-bar buttons.
        Qureka= findViewById(R.id.profile_image);
        Qureka.setOnClickListener(this);

        SaveBtn.setOnClickListener(this);
        FavBtn.setOnClickListener(this);
        ShareBtn.setOnClickListener(this);


        viewPager = findViewById(R.id.viewpager);
        contants contants = new contants();

        Intent intent = getIntent();
        CategoryR = intent.getStringExtra("Category");
        // Both extras arrive as strings; a missing or non-numeric value makes Integer.parseInt
        // throw and onCreate fail, so callers must always send them.
        position = Integer.parseInt( intent.getStringExtra("Rposition"));
        Category = Integer.parseInt(CategoryR);

        sessionManager = new SessionManager(this);
        // Glide loads the raw resource into the round image view off the main thread.
        Glide.with(this).load(R.raw.qureka).into(Qureka);


    // The configured count plus one gives the cycle length: ads_count - 1 design pages followed by
    // one ad page.
    int ads_count = sessionManager.getConfigDetails().getAdscount()+1;
        // With native ads on, every ads_count-th page (except the first) is an ad slot
        switch (Category) {
            case 1:
                int [] front=contants.front;
                // Number of design pages between two ad pages.
                int  frontlistloop_count =ads_count-1;
                // Number of ad slots to add, using integer division: 10 designs with 3 designs per
                // cycle gives 3 ads.
                int  frontlistAds = front.length /frontlistloop_count;
                // Counts the ads inserted so far; subtracting it from the page index i maps a page
                // back to its index in the design array.
                int  frontlistCount = 0;
               // Example with 10 designs and ads_count 4: i runs 0..12; i=0..3 give designs 0..3,
               // i=4 is an ad, i=5..7 give 4..6, i=8 an ad, i=9..11 give 7..9 and i=12 an ad, for
               // 13 pages in all.
               for (int i = 0; i < (front.length+frontlistAds); i++) {
                    if(SessionManager.ads_enabled)
                    {
                        if(SessionManager.native_enabled)
                        {
                            if (i % ads_count == 0) {
                                // i=0 also satisfies i % ads_count == 0, but the first page is
                                // always a design, so no ad leads the list.
                                if(i==0)
                                {
                                    frontlist.add(new DesignModel(front[i-frontlistCount], "front"));
                                }
                                else
                                {
                                    // Counted before the next design lookup so every later page
                                    // maps one array slot further back.
                                    frontlistCount++;
                                    frontlist.add(new DesignModel(1, "ads"));
                                }

                            }
                            else
                            {
                                // Stops the loop reading past the array when designs run out
                                // early: with 9 designs and ads_count 4, i=11 maps to index 9,
                                // which is skipped.
                                if(front.length>(i-frontlistCount))
                                {
                                    frontlist.add(new DesignModel(front[i-frontlistCount], "front"));
                                }


                            }
                        } else {
                            // Native ads off: no ad pages and the counter stays 0, so each page
                            // index equals its array index.
                            if(front.length>(i-frontlistCount))
                            {
                                frontlist.add(new DesignModel(front[i-frontlistCount], "front"));
                            }


                        }
                } else {

                        // Ads off entirely: same direct mapping; the extra frontlistAds iterations
                        // fail this check and add nothing.
                        if(front.length>(i-frontlistCount))
                        {
                            frontlist.add(new DesignModel(front[i-frontlistCount], "front"));
                        }


                    }
                }

                // The pager shows exactly this list, so page numbers used later index the same
                // entries.
                FullViewPagerAdapter adapter = new FullViewPagerAdapter(this,frontlist);
                viewPager.setAdapter(adapter);
                break;
            // Same interleaving as category 1 over the finger array. Only the "ads" tag is tested
            // in this class, so the differing tag strings on design entries do not change
            // behaviour here.
            case 2:
                int [] finger=contants.finger;
                int  fingerlistloop_count =ads_count-1;
                int  fingerListAds =finger.length /fingerlistloop_count;
                int  fingerListCount = 0;
                for (int i = 0; i < (finger.length+fingerListAds); i++) {
                    if(SessionManager.ads_enabled)
                    {
                        if(SessionManager.native_enabled)
                        {
                            if (i % ads_count == 0) {
                                if(i==0)
                                {
                                    fingerlist.add(new DesignModel(finger[i-fingerListCount], "finger"));
                                }
                                else
                                {
                                    fingerListCount++;
                                    fingerlist.add(new DesignModel(1, "ads"));
                                }

                            } else {
                                if(finger.length>(i-fingerListCount))
                                {
                                    fingerlist.add(new DesignModel(finger[i-fingerListCount], "front"));
                                }


                            }
                        } else {
                            if(finger.length>(i-fingerListCount))
                            {
                                fingerlist.add(new DesignModel(finger[i-fingerListCount], "front"));
                            }


                        }
                    } else {
                        if(finger.length>(i-fingerListCount))
                        {
                            fingerlist.add(new DesignModel(finger[i-fingerListCount], "front"));
                        }



                    }
                }

                  // adapter was declared in case 1; all cases of a switch share one scope, so
                  // later cases assign it instead of declaring it again.
                  adapter = new FullViewPagerAdapter(this,fingerlist);
                viewPager.setAdapter(adapter);
                break;
            // Same interleaving over the back array.
            case 3:
                int [] back=contants.back;
                int  backlistloop_count =ads_count-1;
                int  backListAds =back.length /backlistloop_count;
                int  backListCount = 0;
                for (int i = 0; i < (back.length+backListAds); i++) {
                    if(SessionManager.ads_enabled)
                    {
                        if(SessionManager.native_enabled)
                        {
                            if (i % ads_count == 0) {
                                if(i==0)
                                {
                                    backlist.add(new DesignModel(back[i-backListCount], "finger"));
                                }
                                else
                                {
                                    backListCount++;
                                    backlist.add(new DesignModel(1, "ads"));
                                }

                            } else {
                                if(back.length>(i-backListCount))
                                {
                                    backlist.add(new DesignModel(back[i-backListCount], "front"));
                                }


                            }
                        } else {
                            if(back.length>(i-backListCount))
                            {
                                backlist.add(new DesignModel(back[i-backListCount], "front"));
                            }


                        }
                    } else {
                        if(back.length>(i-backListCount))
                        {
                            backlist.add(new DesignModel(back[i-backListCount], "front"));
                        }



                    }
                }

                adapter = new FullViewPagerAdapter(this,backlist);
                viewPager.setAdapter(adapter);
                break;
            // Same interleaving over the wedding array.
            case 4:
                int [] wedding=contants.wedding;
                int  wedlistloop_count =ads_count -1;
                int  wedListAds =wedding.length /wedlistloop_count;
                int  wedListCount = 0;
                for (int i = 0; i < (wedding.length+wedListAds); i++) {
                    if(SessionManager.ads_enabled)
                    {
                        if(SessionManager.native_enabled)
                        {
                            if (i % ads_count == 0) {
                                if(i==0)
                                {
                                    wedlist.add(new DesignModel(wedding[i-wedListCount], "finger"));
                                }
                                else
                                {
                                    wedListCount++;
                                    wedlist.add(new DesignModel(1, "ads"));
                                }

                            } else {
                                if(wedding.length>(i-wedListCount))
                                {
                                    wedlist.add(new DesignModel(wedding[i-wedListCount], "front"));
                                }


                            }
                        } else {
                            if(wedding.length>(i-wedListCount))
                            {
                                wedlist.add(new DesignModel(wedding[i-wedListCount], "front"));
                            }



                        }
                    } else {
                        if(wedding.length>(i-wedListCount))
                        {
                            wedlist.add(new DesignModel(wedding[i-wedListCount], "front"));
                        }



                    }
                }

                adapter = new FullViewPagerAdapter(this,wedlist);
                viewPager.setAdapter(adapter);
                break;
            // Same interleaving over the arm array.
            case 5:
                int [] arm=contants.arm;
                int  armlistloop_count =ads_count -1;
                int  armListAds =arm.length /armlistloop_count;
                int  armListCount = 0;
                for (int i = 0; i < (arm.length+armListAds); i++) {
                    if(SessionManager.ads_enabled)
                    {
                        if(SessionManager.native_enabled)
                        {
                            if (i % ads_count==0) {
                                if(i==0)
                                {
                                    armlist.add(new DesignModel(arm[i-armListCount], "finger"));
                                }
                                else
                                {
                                    armListCount++;
                                    armlist.add(new DesignModel(1, "ads"));
                                }

                            } else {
                                if(arm.length>(i-armListCount))
                                {
                                    armlist.add(new DesignModel(arm[i-armListCount], "front"));
                                }


                            }
                        } else {
                            if(arm.length>(i-armListCount))
                            {
                                armlist.add(new DesignModel(arm[i-armListCount], "front"));
                            }



                        }
                    } else {
                        if(arm.length>(i-armListCount))
                        {
                            armlist.add(new DesignModel(arm[i-armListCount], "front"));
                        }


                    }
                }

                adapter = new FullViewPagerAdapter(this,armlist);
                viewPager.setAdapter(adapter);

                break;
            // Same interleaving over the foot array.
            case 6:
                int [] foot=contants.foot;
                int  footlistloop_count =ads_count -1;
                int  footListAds =foot.length /footlistloop_count;
                int  footListCount = 0;
                for (int i = 0; i < (foot.length+footListAds); i++) {
                    if(SessionManager.ads_enabled)
                    {
                        if(SessionManager.native_enabled)
                        {
                            if (i % ads_count==0) {
                                if(i==0)
                                {
                                    footlist.add(new DesignModel(foot[i-footListCount], "finger"));
                                }
                                else
                                {
                                    footListCount++;
                                    footlist.add(new DesignModel(1, "ads"));
                                }

                            } else {
                                if(foot.length>(i-footListCount))
                                {
                                    footlist.add(new DesignModel(foot[i-footListCount], "front"));
                                }


                            }
                        } else {
                            if(foot.length>(i-footListCount))
                            {
                                footlist.add(new DesignModel(foot[i-footListCount], "front"));
                            }



                        }
                    } else {
                        if(foot.length>(i-footListCount))
                        {
                            footlist.add(new DesignModel(foot[i-footListCount], "front"));
                        }



                    }
                }

                adapter = new FullViewPagerAdapter(this,footlist);
                viewPager.setAdapter(adapter);
                break;
            // Category 7 takes its pages from the int array returned by MyHelper.readdata, which
            // the save and share paths use as drawable resource ids. The six lists stay empty, and
            // the click handlers read the array again each time, so the current page must still
            // match what readdata returns at that moment.
            case 7:

                MyHelper myHelper = new MyHelper(FullActivity.this);
                int [] ids= myHelper.readdata(myHelper.getWritableDatabase(),this);
                // This adapter also receives the launching intent, unlike FullViewPagerAdapter.
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(ids, this, intent);
                viewPager.setAdapter(viewPagerAdapter);
                break;
            default:
                break;
        }

        // Runs after setAdapter because ViewPager ignores setCurrentItem while it has no adapter;
        // for an unknown category nothing is set and the call has no effect.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Category 7 falls to default, so its buttons always stay visible.
                switch (Category) {
                    case 1:
                        if (frontlist.get(position).getType().equalsIgnoreCase("ads")) {
                            SaveBtn.setVisibility(View.GONE);
                            ShareBtn.setVisibility(View.GONE);
                            FavBtn.setVisibility(View.GONE);

                        } else {
                            SaveBtn.setVisibility(View.VISIBLE);
                        ShareBtn.setVisibility(View.VISIBLE);
                        FavBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if (fingerlist.get(position).getType().equalsIgnoreCase("ads")) {
                            SaveBtn.setVisibility(View.GONE);
                            ShareBtn.setVisibility(View.GONE);
                            FavBtn.setVisibility(View.GONE);

                        } else {
                            SaveBtn.setVisibility(View.VISIBLE);
                            ShareBtn.setVisibility(View.VISIBLE);
                            FavBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        if (backlist.get(position).getType().equalsIgnoreCase("ads")) {
                            SaveBtn.setVisibility(View.GONE);
                            ShareBtn.setVisibility(View.GONE);
                            FavBtn.setVisibility(View.GONE);

                        } else {
                            SaveBtn.setVisibility(View.VISIBLE);
                            ShareBtn.setVisibility(View.VISIBLE);
                            FavBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        if (wedlist.get(position).getType().equalsIgnoreCase("ads")) {
                            SaveBtn.setVisibility(View.GONE);
                            ShareBtn.setVisibility(View.GONE);
                            FavBtn.setVisibility(View.GONE);

                        } else {
                            SaveBtn.setVisibility(View.VISIBLE);
                            ShareBtn.setVisibility(View.VISIBLE);
                            FavBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 5:
                        if (armlist.get(position).getType().equalsIgnoreCase("ads")) {
                            SaveBtn.setVisibility(View.GONE);
                            ShareBtn.setVisibility(View.GONE);
                            FavBtn.setVisibility(View.GONE);

                        } else {
                            SaveBtn.setVisibility(View.VISIBLE);
                            ShareBtn.setVisibility(View.VISIBLE);
                            FavBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 6:
                        if (footlist.get(position).getType().equalsIgnoreCase("ads")) {
                            SaveBtn.setVisibility(View.GONE);
                            ShareBtn.setVisibility(View.GONE);
                            FavBtn.setVisibility(View.GONE);

                        } else {
                            SaveBtn.setVisibility(View.VISIBLE);
                            ShareBtn.setVisibility(View.VISIBLE);
                            FavBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Creates empty lists for all six categories, even though onCreate fills only one of them.
     */
    private void initlists() {
        frontlist = new ArrayList<>();
        fingerlist = new ArrayList<>();
        backlist = new ArrayList<>();
        wedlist = new ArrayList<>();
        armlist = new ArrayList<>();
        footlist = new ArrayList<>();
    }


    //toolbar events
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The up arrow enabled in onCreate closes this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Pager index of the page on screen, used to look up the design in the active category's
        // data.
        int current;
        switch (v.getId())
        {
            case R.id.FavBtn:
                 // Reads the design id for the current page from the list matching Category into
                 // the imagename field.
                 current = viewPager.getCurrentItem();
                switch (Category) {
                    case 1:

                        imagename=frontlist.get(current).getDesign();
                      break;
                    case 2:
                        imagename=fingerlist.get(current).getDesign();
                        break;
                    case 3:
                        imagename=backlist.get(current).getDesign();
                        break;
                    case 4:
                        imagename=wedlist.get(current).getDesign();
                        break;
                    case 5:
                        imagename=armlist.get(current).getDesign();
                        break;
                    case 6:
                        imagename=footlist.get(current).getDesign();
                        break;
                    case 7:
                        MyHelper myHelper = new MyHelper(FullActivity.this);
                        SQLiteDatabase db = myHelper.getWritableDatabase();
                        // Favourites view: the id comes from a fresh readdata call, indexed by the
                        // current page.
                        int [] ids= myHelper.readdata(db,this);
                        imagename=ids[current];
                        break;
                    default:
                        break;
                }
            // Runs for every category; if Category matches no case, imagename keeps its earlier
            // value (0 before any favourite), and that value is inserted.
            MyHelper myHelper = new MyHelper(FullActivity.this);
            SQLiteDatabase db = myHelper.getWritableDatabase();
            myHelper.insertdata(imagename,db,this);

                break;
            case R.id.SaveBtn:
                // Saving either proceeds at once or waits for the permission dialog, whose result
                // is handled in onRequestPermissionsResult.
                checkpermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE);

                break;
            case R.id.ShareBtn:
                share();
                break;
            // Opens the parsed web address in whichever app handles ACTION_VIEW for it.
            case R.id.profile_image:
                Uri uri = Uri.parse("https://324.win.qureka.com/"); // missing 'http://' will cause crashed
                Intent intents = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intents);

                break;
        }
    }

    /**
     * If the permission is denied, it only starts the request and returns; otherwise it writes the
     * current design straight to the public Downloads folder.
     */
    private void checkpermission(String permission, int code) {
        if(ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_DENIED)
        {
            ActivityCompat.requestPermissions(this,new String[]{permission},code);
        }
        else
        {
            // Current page index, mapped through the Category lists (or the readdata array for 7)
            // to a drawable resource id; the drawable is cast to BitmapDrawable to get its Bitmap.
            int current=viewPager.getCurrentItem();
            switch (Category) {
                case 1:
                    int image=frontlist.get(current).getDesign();
                    drawable = (BitmapDrawable) getResources().getDrawable(image);
                    bitmap = drawable.getBitmap();
                    break;
                case 2:
                    int image2=fingerlist.get(current).getDesign();
                    drawable = (BitmapDrawable) getResources().getDrawable(image2);
                    bitmap = drawable.getBitmap();
                    break;
                case 3:
                    int image3=backlist.get(current).getDesign();
                    drawable = (BitmapDrawable) getResources().getDrawable(image3);
                    bitmap = drawable.getBitmap();
                    break;
                case 4:
                    int image4=wedlist.get(current).getDesign();
                    drawable = (BitmapDrawable) getResources().getDrawable(image4);
                    bitmap = drawable.getBitmap();
                    break;
                case 5:
                    int image5=armlist.get(current).getDesign();
                    drawable = (BitmapDrawable) getResources().getDrawable(image5);
                    bitmap = drawable.getBitmap();
                    break;
                case 6:
                    int image6=footlist.get(current).getDesign();
                    drawable = (BitmapDrawable) getResources().getDrawable(image6);
                    bitmap = drawable.getBitmap();
                    break;
                case 7:
                    MyHelper myHelper = new MyHelper(this);
                    int [] ids= myHelper.readdata(myHelper.getWritableDatabase(),this);
                    int image7=ids[current];
                    drawable = (BitmapDrawable) getResources().getDrawable(image7);
                    bitmap = drawable.getBitmap();
                    break;
                default:
                    break;
            }
            // Saves made with the permission already held go to Downloads; saves made right after
            // a grant go to the "Mehndi Design" folder in the callback below.
            File myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!myDir.exists()) {
                // mkdir creates only the last directory level, not missing parents.
                myDir.mkdir();
            }
            // File names are the current time in milliseconds plus ".jpg", so each save gets a new
            // name unless two happen in the same millisecond.
            String fname = String.format("%d.jpg", System.currentTimeMillis());
            File file = new File(myDir, fname);

                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality; flush and close must follow so all
                    // bytes reach the file before it is scanned.
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    sendBroadcast(intent);
                    Toast.makeText(this, "Image Saved Succesfully", Toast.LENGTH_SHORT).show();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // One permission was requested, so only the first result matters; an empty result
            // array is treated as not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Same page-to-bitmap lookup as in checkpermission.
                int current = viewPager.getCurrentItem();
                switch (Category) {
                    case 1:
                        int image = frontlist.get(current).getDesign();
                        drawable = (BitmapDrawable) getResources().getDrawable(image);
                        bitmap = drawable.getBitmap();
                        break;
                    case 2:
                        int image2 = fingerlist.get(current).getDesign();
                        drawable = (BitmapDrawable) getResources().getDrawable(image2);
                        bitmap = drawable.getBitmap();
                        break;
                    case 3:
                        int image3 = backlist.get(current).getDesign();
                        drawable = (BitmapDrawable) getResources().getDrawable(image3);
                        bitmap = drawable.getBitmap();
                        break;
                    case 4:
                        int image4 = wedlist.get(current).getDesign();
                        drawable = (BitmapDrawable) getResources().getDrawable(image4);
                        bitmap = drawable.getBitmap();
                        break;
                    case 5:
                        int image5 = armlist.get(current).getDesign();
                        drawable = (BitmapDrawable) getResources().getDrawable(image5);
                        bitmap = drawable.getBitmap();
                        break;
                    case 6:
                        int image6 = footlist.get(current).getDesign();
                        drawable = (BitmapDrawable) getResources().getDrawable(image6);
                        bitmap = drawable.getBitmap();
                        break;
                    case 7:
                        MyHelper myHelper = new MyHelper(this);
                        int[] ids = myHelper.readdata(myHelper.getWritableDatabase(), this);
                        int image7 = ids[current];
                        drawable = (BitmapDrawable) getResources().getDrawable(image7);
                        bitmap = drawable.getBitmap();
                        break;
                    default:
                        break;
                }
                // Target is a "Mehndi Design" folder at the root of external storage.
                File sd = Environment.getExternalStorageDirectory();
                File dest = new File(sd.getAbsolutePath() + "/Mehndi Design");
                // mkdirs creates any missing parents and does nothing if the folder already
                // exists.
                dest.mkdirs();
                String fname = String.format("%d.jpg", System.currentTimeMillis());
                File file = new File(dest, fname);
                // Same write, scan and toast sequence as the direct save path.
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    sendBroadcast(intent);
                    Toast.makeText(this, "Image Saved Succesfully", Toast.LENGTH_SHORT).show();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                // Denial only shows a toast; nothing is saved and the user must tap save again to
                // be asked.
                Toast.makeText(this, "Storage Permission Needed For this Feature", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the current design to a fixed cache file and sends it through a share chooser with a
     * content URI from FileProvider.
     */
    private void share() {

        // Same page-to-bitmap lookup as the save paths; case 1 passes the theme through
        // ResourcesCompat, the others use Resources directly.
        int current=viewPager.getCurrentItem();
        switch (Category) {
            case 1:
                int image=frontlist.get(current).getDesign();
                drawable = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(),image,getTheme());
                bitmap = drawable.getBitmap();
                break;
            case 2:
                int image2=fingerlist.get(current).getDesign();
                drawable = (BitmapDrawable) getResources().getDrawable(image2);
                bitmap = drawable.getBitmap();
                break;
            case 3:
                int image3=backlist.get(current).getDesign();
                drawable = (BitmapDrawable) getResources().getDrawable(image3);
                bitmap = drawable.getBitmap();
                break;
            case 4:
                int image4=wedlist.get(current).getDesign();
                drawable = (BitmapDrawable) getResources().getDrawable(image4);
                bitmap = drawable.getBitmap();
                break;
            case 5:
                int image5=armlist.get(current).getDesign();
                drawable = (BitmapDrawable) getResources().getDrawable(image5);
                bitmap = drawable.getBitmap();
                break;
            case 6:
                int image6=footlist.get(current).getDesign();
                drawable = (BitmapDrawable) getResources().getDrawable(image6);
                bitmap = drawable.getBitmap();
                break;
            case 7:
                MyHelper myHelper = new MyHelper(this);
                int [] ids= myHelper.readdata(myHelper.getWritableDatabase(),this);
                int image7=ids[current];
                drawable = (BitmapDrawable) getResources().getDrawable(image7);
                bitmap = drawable.getBitmap();
                break;
            default:
                break;
        }


        try {
            // Files go under an "images" folder in the app cache; the fixed name means each share
            // overwrites the previous one.
            File file = new File(getApplicationContext().getCacheDir(), "images");
            file.mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(file + "/image.jpg");
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File file = new File(getApplicationContext().getCacheDir(), "images");
        File imageFile = new File(file, "image.jpg");

        // FileProvider needs this authority to match a provider declared in the app manifest whose
        // paths cover the cache "images" folder.
        String authority = "com.dranenor.mehndidesign.fileprovider";

        // Turns the private cache file into a content URI that another app can open.
        Uri myImageFileUri = FileProvider.getUriForFile(getApplicationContext(), authority, imageFile);

        if (myImageFileUri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Gives the chosen receiving app read access to the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The provider reports the MIME type from the file extension, so image/jpeg here.
            share.setDataAndType(myImageFileUri, getContentResolver().getType(myImageFileUri));
            // Sends a text link along with the image stream.
            share.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.dranenor.mehndidesign");
            share.putExtra(Intent.EXTRA_STREAM, myImageFileUri);
            // The chooser lets the user pick the app to share with each time.
            startActivity(Intent.createChooser(share, "Share Via"));
        }

    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
