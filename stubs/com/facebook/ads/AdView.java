package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no network and no real
 * ad.
 * A banner is an empty view that reports "loaded" on the main thread, as the real SDK answers later.
 */
public class AdView extends View implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always reports loaded and never onError, unlike the SDK, which fetches an ad and may fail.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded(this);
        });
    }
}
