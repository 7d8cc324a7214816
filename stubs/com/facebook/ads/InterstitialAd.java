package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no network and no real
 * ad.
 * A full-screen ad that reports "loaded" on the main thread; show() draws nothing and reports that
 * it was displayed.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded(this);
        });
    }

    /**
     * Draws nothing and never reports dismissal, unlike the SDK, which opens a full-screen ad.
     */
    public void show() {
        adListener.onInterstitialDisplayed(this);
    }
}
