/*
 * Supplies ViewPager pages from a DesignModel list. instantiateItem builds each page on demand:
 * either an inflated ads_item view filled with a native ad, or a plain ImageView of the drawable.
 * It adds the page to the container and returns the view itself as the page key. destroyItem
 * removes that same view, and isViewFromObject compares by identity, which works because key and
 * view are one object.
 */
package com.dranenor.mehndidesign.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dranenor.mehndidesign.R;
import com.dranenor.mehndidesign.model.DesignModel;
import com.dranenor.mehndidesign.utils.AdmobAd;
import com.dranenor.mehndidesign.utils.SessionManager;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

/**
 * The pages of the full view: a design's image, or for an "ads" entry a native ad.
 */
public class FullViewPagerAdapter extends PagerAdapter {

    Context context;
    List<DesignModel> list;

    public FullViewPagerAdapter(Context context, List<DesignModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page;
        // Ad slots keep their list index, so page positions equal list positions, slots included.
        if (list.get(position).getType().equalsIgnoreCase("ads")) {
            page = LayoutInflater.from(context).inflate(R.layout.ads_item, container, false);
            // the ad pages of every category use the first native unit id of the stored settings
            new AdmobAd((Activity) context).NativeAd((NativeAdView) page,
                    new SessionManager(context).getConfigDetails().getNative_front());
        } else {
            // Design pages are ImageViews built in code rather than inflated from a layout.
            ImageView image = new ImageView(context);
            image.setImageResource(list.get(position).getDesign());
            page = image;
        }
        // The pager expects instantiateItem to attach the view itself; a page returned without
        // being added would not be shown.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
