/*
 * Shows the int array returned by MyHelper.readdata in a two-column grid, with a banner ad when
 * the stored flag allows it. onCreate sets up the action bar, opens the database, tags the
 * screen's own intent with Category "7", and gives that intent and the array to MainAdapter. The
 * up arrow closes the screen.
 */
package com.dranenor.mehndidesign.Activities;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.mehndidesign.Adapters.MainAdapter;
import com.dranenor.mehndidesign.MyHelper;
import com.dranenor.mehndidesign.R;
import com.dranenor.mehndidesign.utils.AdmobAd;
import com.dranenor.mehndidesign.utils.SessionManager;

import java.util.Objects;

public class FavouriteActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favourite);
        setToolbar();
        LinearLayout adcontainer = findViewById(R.id.adcontainer1);

        sessionManager = new SessionManager(this);

        // Reads the persisted "adsenabled" value that SpalshActivity stores, not the static flag
        // DesignActivity uses, so it still holds in a process where the splash callback has not
        // run.
        if (sessionManager.getBooleanData("adsenabled"))
            new AdmobAd(FavouriteActivity.this).BannerAd(adcontainer,
                    FavouriteActivity.this, sessionManager.getConfigDetails().getBannerid());

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        Intent intent = getIntent();
        MyHelper myHelper = new MyHelper(this);
        SQLiteDatabase db = myHelper.getWritableDatabase();
        // Each element of fav becomes one item for MainAdapter; an empty array gives an empty
        // grid.
        int fav[] = myHelper.readdata(db,this);

        // Changes the activity's own intent, which the adapter receives next; any Category the
        // caller had set is replaced.
        intent.putExtra("Category","7");

        recyclerView.setAdapter(new MainAdapter(fav,this,intent));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void setToolbar() {
        // Throws NullPointerException if the theme supplies no action bar.
        ActionBar actionBar =Objects.requireNonNull(getSupportActionBar());
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#5B4729")));
        getSupportActionBar().setTitle("Favourite design");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
