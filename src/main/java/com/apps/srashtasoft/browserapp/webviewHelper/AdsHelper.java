/*
 * Picks the ad network that fills a banner slot or shows a full-screen ad, using the platform
 * switches in Constants. showAds clears the given layout and adds an AdMob or Facebook banner
 * view; in mode 2 it alternates between the two, with Constants.CURRENT_BANNER_AD recording which
 * network was used last. showFullScreenAds does the same for interstitials through
 * Constants.CURRENT_FULL_AD. Each interstitial loader shows its ad from its own load callback. The
 * methods share state only through those Constants fields.
 */
package com.apps.srashtasoft.browserapp.webviewHelper;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.apps.srashtasoft.browserapp.R;
import com.apps.srashtasoft.browserapp.utils.Constants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Has no fields, so every call builds new ad objects and keeps no reference to them after
 * returning.
 */
public class AdsHelper {

    /**
     * Adds a standard-size AdMob banner to the layout at full width and wrap-content height, then
     * starts the request; the view is already in the layout while the ad loads.
     */
    private static void loadAdmobBanner(final Activity context, LinearLayout layout) {
        final AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(context.getResources().getString(R.string.ADMOB_BANNER_ID));

        AdRequest.Builder builder = new AdRequest.Builder();
        // The Mobile Ads SDK marks requests from this device as test requests.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Only a load failure does anything here, and it only prints a line; the other callbacks
        // just call super.
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                System.out.println("## FaceBook Banner Fail To Load");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });

        layout.addView(mAdView, params);
        mAdView.loadAd(builder.build());
    }

    /**
     * Builds a new interstitial on each call and shows it from onAdLoaded, so the ad appears as
     * soon as it arrives instead of being cached for later.
     */
    private static void loadAdmobInterstitial(final Activity cntx) {
        final InterstitialAd interstitialAd = new InterstitialAd(cntx);

        interstitialAd.setAdUnitId(cntx.getResources().getString(R.string.ADMOB_INTERSTITIAL_ID));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                // show is called only once the ad reports itself loaded.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                System.out.println("## AdMob Banner Fail To Load");
            }
        });
    }

    /**
     * Adds a Facebook banner 50dp tall to the layout with the layout's default parameters, then
     * starts the request.
     */
    private static void loadFacebookBanner(Activity context, LinearLayout layout) {
        com.facebook.ads.AdView mAdView = new com.facebook.ads.AdView(context, context.getResources().getString(R.string.FACEBOOK_BANNER_ID), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        layout.addView(mAdView);
        // AdSettings is static, so this test-device setting applies to every later Facebook
        // request in the process.
        AdSettings.addTestDevice("50d28724-aaa2-4554-9b11-7eb48a3910d8");
        // Every callback is empty, so load errors and clicks have no effect here.
        mAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        mAdView.loadAd();
    }

    /**
     * Works like the AdMob interstitial loader: it creates a new ad each call and shows it from
     * onAdLoaded.
     */
    private static void loadFacebookInterstitial(Activity context) {
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, context.getResources().getString(R.string.FACEBOOK_INTERSTITIAL_ID));
        AdSettings.addTestDevice("50d28724-aaa2-4554-9b11-7eb48a3910d8");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                System.out.println("#### Faceboon Interstitial Ads  Load");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failure is only printed with the SDK's message; nothing is retried.
                System.out.println("#### Faceboon Interstitial Ads Fail to Load" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }


    /**
     * Mode 0 always uses AdMob, mode 1 always Facebook, and mode 2 alternates; any other mode
     * leaves the layout cleared and empty. For example, in mode 2 with CURRENT_BANNER_AD "FB",
     * this call loads AdMob and stores "AD_MOB", and the next call loads Facebook.
     */
    public static void showAds(final Activity cntx, LinearLayout layout) {
        // Clearing first makes repeated calls replace the banner instead of stacking new ones.
        if (layout != null) layout.removeAllViews();
        if (Constants.ACTIVE_BANNER_PLATFORM == 0) {
            loadAdmobBanner(cntx, layout);
            Constants.CURRENT_BANNER_AD = "AD_MOB";
        } else if (Constants.ACTIVE_BANNER_PLATFORM == 1) {
            loadFacebookBanner(cntx, layout);
            Constants.CURRENT_BANNER_AD = "FB";
        } else if (Constants.ACTIVE_BANNER_PLATFORM == 2) {
            // CURRENT_BANNER_AD must be non-null because equals is called on it; any value other
            // than "FB" selects Facebook.
            if (Constants.CURRENT_BANNER_AD.equals("FB")) {
                loadAdmobBanner(cntx, layout);
                Constants.CURRENT_BANNER_AD = "AD_MOB";
            } else {
                loadFacebookBanner(cntx, layout);
                Constants.CURRENT_BANNER_AD = "FB";
            }
        }
    }

    /**
     * Mode 3 skips the loading toast; modes 0 to 2 choose the interstitial network the same way
     * showAds chooses banners.
     */
    public static void showFullScreenAds(final Activity cntx, boolean isAutomatic) {
        if (Constants.ACTIVE_FULL_SCREEN_PLATFORM != 3) {
            Toast.makeText(cntx, "please wait ad is loading.", Toast.LENGTH_LONG).show();
        }
        if (Constants.ACTIVE_FULL_SCREEN_PLATFORM == 0) {
            loadAdmobInterstitial(cntx);
        } else if (Constants.ACTIVE_FULL_SCREEN_PLATFORM == 1) {
            loadFacebookInterstitial(cntx);
        } else if (Constants.ACTIVE_FULL_SCREEN_PLATFORM == 2) {
            // Only automatic calls alternate networks and update CURRENT_FULL_AD. Other calls
            // always use Facebook and leave the rotation state unchanged.
            if (isAutomatic) {
                if (Constants.CURRENT_FULL_AD.equals("FB")) {
                    loadAdmobInterstitial(cntx);
                    Constants.CURRENT_FULL_AD = "AD_MOB";
                } else {
                    loadFacebookInterstitial(cntx);
                    Constants.CURRENT_FULL_AD = "FB";
                }
            } else {
                loadFacebookInterstitial(cntx);
            }
        }
    }
}
