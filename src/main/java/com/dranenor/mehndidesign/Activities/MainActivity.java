/*
 * Sets up the category screen. Every child of the categories container is tagged with its
 * one-based position as a string and uses this activity as its click listener. onClick then builds
 * the DesignActivity intent from the tapped view's tag alone.
 */
package com.dranenor.mehndidesign.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dranenor.mehndidesign.R;

/**
 * The main screen: a button per category, each opening DesignActivity with its number.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // the buttons stand in category order, 1 to 6
        ViewGroup categories = findViewById(R.id.categories);
        // The tag is the child index plus one, so the third child sends "3". Adding or reordering
        // children in the layout changes which category each button opens.
        for (int i = 0; i < categories.getChildCount(); i++) {
            categories.getChildAt(i).setTag(String.valueOf(i + 1));
            categories.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MainActivity.this, DesignActivity.class);
        // The String cast holds because onCreate sets every tag as a String.
        intent.putExtra("Category", (String) v.getTag());
        startActivity(intent);
    }
}
