// Stand-in for the ad SDK's native ad view (see README: stubs/): it shows a plain "Ad" placeholder.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class NativeAdView extends TextView {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Ignored here, unlike the SDK's NativeAdView.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
