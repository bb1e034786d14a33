package com.dranenor.mehndidesign.Adapters;

import android.content.Context;
import android.content.Intent;

import com.dranenor.mehndidesign.model.DesignModel;

/**
 * The favourites grid: a cell per kept design, opening FullActivity at its position.
 */
public class MainAdapter extends DesignAdapter {

    public MainAdapter(int[] ids, Context context, Intent intent) {
        // No unit id is needed: favourites all have type "favourite", so no cell is an ad.
        super(context, DesignModel.favourites(ids), intent, null);
    }
}
