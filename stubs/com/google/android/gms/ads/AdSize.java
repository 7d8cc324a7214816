package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no network and no real ad.
 */
public final class AdSize {

    /**
     * Holds no dimensions, unlike the SDK's 320 by 50 dp BANNER.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
