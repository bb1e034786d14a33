package com.dranenor.mehndidesign.Adapters;

import android.content.Context;
import android.content.Intent;

import com.dranenor.mehndidesign.model.DesignModel;

/**
 * The pages of the full view over the favourites: a page per kept design.
 */
public class ViewPagerAdapter extends FullViewPagerAdapter {

    public ViewPagerAdapter(int[] ids, Context context, Intent intent) {
        // Favourites all have type "favourite", so every page is a design, never an ad.
        super(context, DesignModel.favourites(ids));
    }
}
