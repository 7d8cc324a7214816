package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no network and no real ad.
 * Callbacks of an ad; each does nothing unless overridden.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
