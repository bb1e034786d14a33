package com.dranenor.mehndidesign.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dranenor.mehndidesign.R;
import com.dranenor.mehndidesign.utils.SessionManager;

/**
 * The screen of a first launch. Its button marks the first launch done and opens the main screen.
 */
public class FirstActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        findViewById(R.id.startBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SpalshActivity routes later launches straight to MainActivity once this is set.
                new SessionManager(FirstActivity.this).setBooleanData("firsttime", true);
                startActivity(new Intent(FirstActivity.this, MainActivity.class));
                // Finishing keeps this screen off the back stack, so Back from MainActivity leaves
                // the app instead of returning to the first-launch screen.
                finish();
            }
        });
    }
}
