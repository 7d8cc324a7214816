/*
 * Checks two launches of MainActivity. Online, it loads the home URL with JavaScript on, shows its
 * page loader, sets the ad thresholds and puts the banner at the bottom. Offline, it loads nothing
 * and starts NoInternateActivity for result; that screen stays open until a recheck finds a
 * network, and then its result makes MainActivity load the home page.
 */
package com.apps.srashtasoft.browserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;

import com.apps.srashtasoft.browserapp.R;
import com.apps.srashtasoft.browserapp.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Starts the app: run alone, this is the app launched in its host. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchLoadsHomePageAndPlacesBannerAtBottom() {
        // Zeroed first, so the later asserts show that launch itself sets 30 and 200.
        Constants.FB_BANNER_CLICKS = 0;
        Constants.EVERY_TIME_SHOW_CLICK = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(activity.getString(R.string.URL), shadowOf(activity.xWebviewDetails).getLastLoadedUrl());
        assertTrue(activity.xWebviewDetails.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, activity.xPbLoader.getVisibility());
        assertEquals(30, Constants.FB_BANNER_CLICKS);
        assertEquals(200, Constants.EVERY_TIME_SHOW_CLICK);
        // The bottom container is the one used for ads, and the top one stays hidden.
        assertSame(activity.xLlAdViewBottom, activity.adView);
        assertEquals(View.GONE, activity.xLlAdViewTop.getVisibility());
    }

    @Test
    public void offlineLaunchOpensNoInternetScreenUntilOnline() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities offline = ShadowNetworkCapabilities.newInstance();
        // Capabilities with no transport make the active network count as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), offline);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null means no page was loaded while offline.
        assertEquals(null, shadowOf(main.xWebviewDetails).getLastLoadedUrl());
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NoInternateActivity.class.getName(), started.intent.getComponent().getClassName());

        // Built from the intent MainActivity started, so the screen runs as MainActivity launched
        // it.
        NoInternateActivity screen = Robolectric.buildActivity(NoInternateActivity.class, started.intent).setup().get();
        screen.imgRecheck.performClick();
        // While still offline, a recheck leaves the screen open.
        assertFalse(screen.isFinishing());
        screen.imgOpenSetting.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // Adding a Wi-Fi transport to the same capabilities object lets the next recheck see a
        // connection.
        shadowOf(offline).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        screen.imgRecheck.performClick();
        assertTrue(screen.isFinishing());
        // The two activities were built apart, so the test hands the screen's result code and data
        // to MainActivity itself.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(main.getString(R.string.URL), shadowOf(main.xWebviewDetails).getLastLoadedUrl());
        assertSame(main.xLlAdViewBottom, main.adView);
    }
}
