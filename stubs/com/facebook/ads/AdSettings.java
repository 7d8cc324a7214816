package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no network and no real
 * ad.
 */
public class AdSettings {

    /**
     * Empty here, unlike the SDK, which registers the device for test ads.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
