/*
 * Loads Google Mobile Ads into views handed in by callers. BannerAd creates a banner-sized AdView,
 * attaches it and requests an ad. NativeAd builds an AdLoader for a unit id and fills the given
 * NativeAdView once a native ad arrives.
 */
package com.dranenor.mehndidesign.utils;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads the app's ads: a banner into a screen's ad container, and native ads into the ad slots of
 * the design lists.
 */
public class AdmobAd {

    Activity activity;

    public AdmobAd(Activity activity) {
        this.activity = activity;
    }

    public void BannerAd(LinearLayout container, Activity activity, String unitId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        // The view is added before loading, so the container gains a child at once even if no ad
        // fills it; the tests count that child.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void NativeAd(final NativeAdView adView, String unitId) {
        new AdLoader.Builder(activity, unitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Runs only when an ad loads; on failure nothing is set and the view stays empty.
                adView.setNativeAd(nativeAd);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
