/*
 * Holds app-wide settings as public static fields: ad unit ids, the server base URL, banner
 * placement, which ad platforms are active, and click-count thresholds. None of the fields is
 * final, so any code can change them at runtime and every reader then sees the new value.
 */
package com.apps.srashtasoft.browserapp.utils;

public class Constants {

    public static String ADMOB_APP_ID = "ca-app-pub-XXXXXXXX~XXXXXXXXXXX";
    public static String ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String ADMOB_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    public static String FACEBOOK_BANNER_ID = "YOUR_FACEBOOK_BANNER_ID";
    public static String FACEBOOK_INTERSTITIAL_ID = "YOUR_FACEBOOK_INTERSTITIAL_ID";

    public static String BASE_URL = "https://app-server.example/new/";
    public static boolean BANNER_BOTTOM = true;

    public static int ACTIVE_BANNER_PLATFORM = 1;
    public static int ACTIVE_FULL_SCREEN_PLATFORM = 2;

    public static int FB_BANNER_CLICKS = 30;
    public static String CURRENT_BANNER_AD = "AD_MOB";
    public static String CURRENT_FULL_AD = "AD_MOB";
    public static int FIRST_TIME_SHOW_CLICK = 10;
    public static int SECOND_TIME_SHOW_CLICK = 80;
    public static int EVERY_TIME_SHOW_CLICK = 200;


}
