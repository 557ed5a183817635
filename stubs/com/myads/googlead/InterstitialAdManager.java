// Stand-in for the ad network's interstitial manager, which is not rebuilt here: no ad ever loads,
// so the closed callback runs at once.
package com.myads.googlead;

import android.app.Activity;

public class InterstitialAdManager {
    public interface OnAdClosedListener {
        void onAdClosed();
    }

    public void showAdIfAvailable(Activity activity, OnAdClosedListener onAdClosedListener) {
        onAdClosedListener.onAdClosed();
    }
}
