package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no network and no real ad.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Ignores the id, unlike the SDK, which sends that device test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
