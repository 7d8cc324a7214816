package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no network and no real
 * ad.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
