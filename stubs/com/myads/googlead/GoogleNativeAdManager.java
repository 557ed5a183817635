// Stand-in for the ad network's native ad manager, which is not rebuilt here: no ad ever loads.
package com.myads.googlead;

public class GoogleNativeAdManager {
    private static final GoogleNativeAdManager instance = new GoogleNativeAdManager();

    public static GoogleNativeAdManager getInstacenative() {
        return instance;
    }

    /** The loaded native ad; none ever loads, so it is always null. */
    public Object getNativeAd() {
        return null;
    }
}
