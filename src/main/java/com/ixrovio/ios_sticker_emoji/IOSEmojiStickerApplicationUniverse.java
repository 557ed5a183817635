package com.ixrovio.ios_sticker_emoji;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.myads.googlead.InterstitialAdManager;

/**
 * Initialises Fresco before any layout inflates a SimpleDraweeView, and holds the one interstitial
 * manager that the screens share.
 */
public class IOSEmojiStickerApplicationUniverse extends Application {
    private InterstitialAdManager interstitialAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        interstitialAdManager = new InterstitialAdManager();
    }

    public InterstitialAdManager getInterstitialAdManager() {
        return interstitialAdManager;
    }
}
