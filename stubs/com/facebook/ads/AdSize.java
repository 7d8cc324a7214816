package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no network and no real
 * ad.
 */
public final class AdSize {

    /**
     * Holds no dimensions, unlike the SDK's 50 dp banner size.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
