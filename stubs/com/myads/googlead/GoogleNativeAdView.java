// Stand-in for the ad network's native ad view, which is not rebuilt here: no ad ever loads, so
// the view stays empty and hides itself when asked to show.
package com.myads.googlead;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class GoogleNativeAdView extends FrameLayout {
    private Object nativeAd;

    public GoogleNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAdLoader(Activity activity, Object nativeAd, int adLayoutType) {
        this.nativeAd = nativeAd;
    }

    public void show() {
        setVisibility(nativeAd == null ? View.GONE : View.VISIBLE);
    }
}
