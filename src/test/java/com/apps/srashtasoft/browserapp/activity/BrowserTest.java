/*
 * Robolectric tests that drive MainActivity through the WebViewClient and WebChromeClient it
 * installs, calling their callbacks directly instead of loading real pages. launch builds a fresh
 * activity before each test, and visit adds history so that back navigation has pages to return
 * to. The main looper only runs posted and delayed work when idle is called, so tests idle after
 * clicks that start animations, fragment transactions or ad callbacks. Several tests overwrite
 * static Constants fields to set ad thresholds and platforms.
 */
package com.apps.srashtasoft.browserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.apps.srashtasoft.browserapp.R;
import com.apps.srashtasoft.browserapp.dialog.ExitFragmentDialog;
import com.apps.srashtasoft.browserapp.utils.Constants;
import com.apps.srashtasoft.browserapp.webviewHelper.AdsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * All five are set again by launch before each test, so no test sees another's activity or web
     * history.
     */
    MainActivity activity;
    WebView web;
    ShadowWebView shadowWeb;
    WebViewClient client;
    WebChromeClient chrome;

    @Before
    public void launch() {
        // setup runs create, start and resume, so by now the activity has registered its clients
        // and started loading its home page.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = activity.xWebviewDetails;
        shadowWeb = shadowOf(web);
        client = shadowWeb.getWebViewClient();
        chrome = shadowWeb.getWebChromeClient();
    }

    /**
     * Each URL goes through the activity's routing and is then pushed onto the shadow's history,
     * so the last URL becomes current. For example, visit(a, b) leaves b current with a one step
     * back.
     */
    void visit(String... urls) {
        for (String url : urls) {
            client.shouldOverrideUrlLoading(web, url);
            shadowWeb.pushEntryToHistory(url);
        }
    }

    /**
     * Runs every main-looper task due within the given time; idle(0) runs only the tasks already
     * due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void linksRouteByScheme() {
        // An https link is loaded by the activity itself, which returns true and records the URL
        // in latestUrl.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://site.example/a"));
        assertEquals("https://site.example/a", shadowWeb.getLastLoadedUrl());
        assertEquals("https://site.example/a", activity.latestUrl);

        // A tel: link is not loaded; it is handed to another app through an ACTION_VIEW intent.
        client.shouldOverrideUrlLoading(web, "tel:123");
        Intent tel = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tel.getAction());
        assertEquals("tel:123", tel.getDataString());

        client.shouldOverrideUrlLoading(web, "https://play.google.com/store/apps/details?id=x");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Store links open outside the browser with NO_HISTORY set.
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        // With no WhatsApp app installed, only a toast appears and the last loaded page stays a.
        client.shouldOverrideUrlLoading(web, "https://api.whatsapp.com/send?phone=1");
        assertEquals(" Whatsapp App Not Installed.", ShadowToast.getTextOfLatestToast());
        assertEquals("https://site.example/a", shadowWeb.getLastLoadedUrl());
    }

    @Test
    public void pageFeedbackShowsLoadersThenMenuButton() {
        // Starting a page shows the web loader and hides the error view, and progress then feeds
        // that loader.
        client.onPageStarted(web, "https://site.example/a", null);
        assertEquals(View.VISIBLE, activity.xPbWebLoader.getVisibility());
        assertEquals(View.GONE, activity.xErrorView.getVisibility());
        chrome.onProgressChanged(web, 40);
        assertEquals(40, activity.xPbWebLoader.getProgress());

        // The menu button stays hidden until the first page has finished loading.
        assertEquals(View.GONE, activity.xll.getVisibility());
        client.onPageFinished(web, "https://site.example/a");
        assertEquals(View.GONE, activity.xPbWebLoader.getVisibility());
        assertEquals(View.GONE, activity.xPbLoader.getVisibility());
        assertEquals(View.VISIBLE, activity.xll.getVisibility());
    }

    @Test
    public void pageErrorDialogShowsOnceAndReloadsPreviousPage() {
        // Visiting a and then b gives the error a page behind it; the error is reported for a.
        visit("https://site.example/a", "https://site.example/b");
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://site.example/a");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A second error while the dialog is up does not stack another dialog, so only one has
        // ever been shown.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://site.example/a");
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Reload loads a again and clears errorPageShowing, but the dialog closes only after a
        // delay, which 2100 ms covers.
        dialog.findViewById(R.id.xBtnReload).performClick();
        assertEquals("https://site.example/a", shadowWeb.getLastLoadedUrl());
        assertFalse(activity.errorPageShowing);
        idle(2100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuButtonTogglesMenu() {
        client.onPageFinished(web, "https://site.example/a");
        activity.xll.performClick();
        // 400 ms lets the menu animation end before visibility is checked.
        idle(400);
        assertEquals(View.VISIBLE, activity.xReload.getVisibility());
        assertEquals(View.VISIBLE, activity.xHome.getVisibility());
        assertEquals(View.VISIBLE, activity.xSwap.getVisibility());
        assertEquals(View.VISIBLE, activity.xLLNavigation.getVisibility());
        activity.xll.performClick();
        idle(400);
        // Closing the menu makes its items INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.xReload.getVisibility());
        assertEquals(View.INVISIBLE, activity.xLLNavigation.getVisibility());
    }

    @Test
    public void navigationButtonsLoadAndMove() {
        // After visit(b, a), Home loads the home URL, but Reload then returns to a rather than to
        // the page Home just loaded, and xBtnReload does the same.
        visit("https://site.example/b", "https://site.example/a");
        activity.xHome.performClick();
        assertEquals(activity.getString(R.string.URL), shadowWeb.getLastLoadedUrl());
        activity.xReload.performClick();
        assertEquals("https://site.example/a", shadowWeb.getLastLoadedUrl());
        activity.xHome.performClick();
        activity.xBtnReload.performClick();
        assertEquals("https://site.example/a", shadowWeb.getLastLoadedUrl());

        activity.xBack.performClick();
        assertEquals(1, shadowWeb.getGoBackInvocations());

        // Each Swap click moves the controls to the other side: the first aligns the menu left,
        // the second aligns the navigation right.
        activity.xSwap.performClick();
        int[] rules = ((RelativeLayout.LayoutParams) activity.xRlMenu.getLayoutParams()).getRules();
        assertNotEquals(0, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        activity.xSwap.performClick();
        rules = ((RelativeLayout.LayoutParams) activity.xLLNavigation.getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertNotEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
    }

    @Test
    public void opacitySeekBarSetsMenuAlpha() {
        // The opacity seek bar starts at 10, and its progress divided by 10 becomes the alpha of
        // the menu and navigation, so 5 gives 0.5.
        activity.xOpacity.performClick();
        SeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.seekbar);
        assertEquals(10, seekBar.getProgress());
        seekBar.setProgress(5);
        assertEquals(0.5f, activity.xRlMenu.getAlpha(), 0f);
        assertEquals(0.5f, activity.xLLNavigation.getAlpha(), 0f);
    }

    @Test
    public void backGoesBackThenAsksToExit() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        visit("https://site.example/a", "https://site.example/b");
        // With an earlier page in history, back moves the WebView back rather than offering to
        // exit.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowWeb.getGoBackInvocations());

        // The next back press shows the exit dialog instead.
        ExitFragmentDialog exit = showExitDialog(activity, () -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        exit.getView().findViewById(R.id.txt_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.allsocialbrowser"));
        idle(10);
        ((RatingBar) exit.getView().findViewById(R.id.ratingBar)).setRating(5);
        // Any rating opens the same store URL that sharing sends.
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), shadowOf(activity).getNextStartedActivity().getDataString());
        exit.getView().findViewById(R.id.txt_no).performClick();
        idle(10);
        assertFalse(exit.isAdded());

        idle(3100);
        exit = showExitDialog(activity, () -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // In MainActivity, yes finishes the activity through finishScreen.
        exit.getView().findViewById(R.id.txt_yes).performClick();
        assertTrue(activity.isFinishing());

        // NoInternateActivity also shows the dialog on back; yes there takes the finishAffinity
        // branch.
        NoInternateActivity noInternet = Robolectric.buildActivity(NoInternateActivity.class).setup().get();
        exit = showExitDialog(noInternet, noInternet::onBackPressed);
        idle(10);
        exit.getView().findViewById(R.id.txt_yes).performClick();
        assertTrue(noInternet.isFinishing());
    }

    /**
     * Runs the back action and idles so the fragment transaction commits, then finds the dialog by
     * the tag "Tag". If no dialog was shown, the lookup gives null and the next line throws.
     */
    static ExitFragmentDialog showExitDialog(FragmentActivity activity, Runnable back) {
        back.run();
        idle(10);
        ExitFragmentDialog exit = (ExitFragmentDialog) activity.getSupportFragmentManager().findFragmentByTag("Tag");
        assertTrue(exit.getDialog().isShowing());
        return exit;
    }

    @Test
    public void fileChooserReturnsPickedImageOrNothing() {
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        chrome.onShowFileChooser(web, picked::set, null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/1")));
        assertEquals(Uri.parse("content://images/1"), picked.get()[0]);

        chrome.onShowFileChooser(web, picked::set, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled pick passes null to the callback, clearing what the first pick left.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(picked.get());
    }

    @Test
    public void fullScreenVideoCoversWindowAndRestoresMenu() throws InterruptedException {
        // The first page is finished and fully loaded first, so the menu is visible before the
        // video takes over.
        client.onPageFinished(web, activity.getString(R.string.URL));
        chrome.onProgressChanged(web, 100);
        View video = new View(activity);
        boolean[] hidden = {false};
        // Showing the video adds it to the window's decor view and forces landscape; hiding it
        // removes the video, calls its callback and brings the ads and menu back.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertEquals(decor, video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The ad's visibility changes only after the call returns, so the test polls instead of
        // asserting at once.
        waitForMainThread(() -> activity.adView.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.xll.getVisibility());

        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        waitForMainThread(() -> activity.adView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.xll.getVisibility());
    }

    /**
     * Polls up to 200 times with a 10 ms real sleep, about 2 seconds, running due main-looper
     * tasks on each pass; the final assert fails if the condition never became true.
     */
    static void waitForMainThread(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void downloadQueuesWithStoragePermissionElseAsks() {
        ShadowApplication app = shadowOf(activity.getApplication());
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        DownloadListener listener = shadowWeb.getDownloadListener();
        // With storage granted, the file is queued at once, saved under the URL's last segment
        // f.pdf, and a toast confirms it.
        app.grantPermissions(storage);
        listener.onDownloadStart("https://site.example/f.pdf", "", "", "application/pdf", 1);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("f.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getLastPathSegment());
        assertEquals("file downloading", ShadowToast.getTextOfLatestToast());

        // Without the permission, nothing is queued and code 101 is requested. A granted result
        // then queues that pending file, making two requests, and a denied result shows a toast.
        app.denyPermissions(storage);
        listener.onDownloadStart("https://site.example/g.pdf", "", "", "application/pdf", 1);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, shadowOf(downloads).getRequestCount());
        activity.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(" Allow  permission to download file.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the given button of the newest alert dialog and runs whatever that click posted.
     */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void pageLocationIsGrantedWhenUserAllowsOrAfterAsking() {
        ShadowApplication app = shadowOf(activity.getApplication());
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        boolean[] allowed = {false};
        app.grantPermissions(location);
        // Even with location held, the page gets no answer until the user replies: positive allows
        // it and negative refuses it.
        chrome.onGeolocationPermissionsShowPrompt("https://site.example", (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(allowed[0]);
        chrome.onGeolocationPermissionsShowPrompt("https://site.example", (origin, allow, retain) -> allowed[0] = allow);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(allowed[0]);

        allowed[0] = false;
        app.denyPermissions(location);
        // Without the permission, code 100 is requested and the page waits. A granted result then
        // allows the pending origin, while an empty result array ends in a toast.
        chrome.onGeolocationPermissionsShowPrompt("https://site.example", (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(100, location, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(allowed[0]);
        activity.onRequestPermissionsResult(100, location, new int[0]);
        assertEquals(" Allow Location Permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageMicrophoneIsGrantedOnlyWithRecordAudioWhenUserAllows() {
        List<String> granted = new ArrayList<>();
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://site.example"); }
            public String[] getResources() { return new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] resources) { granted.addAll(Arrays.asList(resources)); }
            public void deny() { }
        };
        // Without RECORD_AUDIO, the page's request leads only to a system request for that
        // permission and nothing is granted.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        chrome.onPermissionRequest(request);
        assertTrue(granted.isEmpty());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chrome.onPermissionRequest(request);
        assertTrue(granted.isEmpty());
        // Once the permission is held, the capture resource is granted only after the user accepts
        // the app's dialog.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PermissionRequest.RESOURCE_AUDIO_CAPTURE, granted.get(0));
    }

    /**
     * Each ACTION_DOWN sent to the WebView counts as one touch for the ad counters; idle(0) then
     * runs the work those touches posted.
     */
    void touch(int times) {
        for (int i = 0; i < times; i++) {
            web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
        idle(0);
    }

    @Test
    public void bannerFillsAfterFirstPageAndTouchesRefreshItAndShowFullScreenAd() {
        // The first finished page adds a banner, and idling delivers the posted onAdLoaded.
        client.onPageFinished(web, activity.getString(R.string.URL));
        idle(0);
        View banner = activity.xLlAdViewBottom.getChildAt(0);
        assertTrue(banner instanceof com.facebook.ads.AdView);

        // System.out is swapped to capture the load message and is put back in finally, so later
        // tests still print even if touch throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Reaching FIRST_TIME_SHOW_CLICK touches shows the loading toast and starts an
            // interstitial load.
            touch(Constants.FIRST_TIME_SHOW_CLICK);
        } finally {
            System.setOut(out);
        }
        assertEquals("please wait ad is loading.", ShadowToast.getTextOfLatestToast());
        assertTrue(printed.toString().contains("Interstitial Ads  Load"));

        // One touch short of FB_BANNER_CLICKS keeps the banner, and the next touch replaces it,
        // still one child. With the 30 that launch sets, touch 29 keeps it and touch 30 swaps it.
        touch(Constants.FB_BANNER_CLICKS - Constants.FIRST_TIME_SHOW_CLICK - 1);
        assertEquals(banner, activity.xLlAdViewBottom.getChildAt(0));
        touch(1);
        assertEquals(1, activity.xLlAdViewBottom.getChildCount());
        assertNotEquals(banner, activity.xLlAdViewBottom.getChildAt(0));
    }

    @Test
    public void platformTwoAlternatesNetworksAndPlatformThreeStaysQuiet() {
        // Platform 2 alternates the banner networks: two calls give one of each, and each call
        // leaves a single child.
        Constants.ACTIVE_BANNER_PLATFORM = 2;
        AdsHelper.showAds(activity, activity.xLlAdViewBottom);
        boolean facebookFirst = activity.xLlAdViewBottom.getChildAt(0) instanceof com.facebook.ads.AdView;
        AdsHelper.showAds(activity, activity.xLlAdViewBottom);
        assertEquals(1, activity.xLlAdViewBottom.getChildCount());
        assertEquals(!facebookFirst, activity.xLlAdViewBottom.getChildAt(0) instanceof com.facebook.ads.AdView);

        Constants.ACTIVE_FULL_SCREEN_PLATFORM = 2;
        // Full-screen platform 2 flips CURRENT_FULL_AD between FB and AD_MOB on every call.
        Constants.CURRENT_FULL_AD = "FB";
        AdsHelper.showFullScreenAds(activity, true);
        assertEquals("AD_MOB", Constants.CURRENT_FULL_AD);
        AdsHelper.showFullScreenAds(activity, true);
        assertEquals("FB", Constants.CURRENT_FULL_AD);
        idle(0);

        // Platform 3 shows no full-screen ad and no toast.
        Constants.ACTIVE_FULL_SCREEN_PLATFORM = 3;
        ShadowToast.reset();
        AdsHelper.showFullScreenAds(activity, true);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void fullScreenAdThresholdsFollowFirstSecondThenEvery() {
        // Each entry of toastsAfter is the toast count after that touch. With 2, 3 and 4, the
        // first toast comes at touch 2, the second 3 touches later at 5, and then one every 4
        // touches, at 9 and 13.
        Constants.FIRST_TIME_SHOW_CLICK = 2;
        Constants.SECOND_TIME_SHOW_CLICK = 3;
        Constants.EVERY_TIME_SHOW_CLICK = 4;
        int[] toastsAfter = {0, 0, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4};
        for (int i = 1; i < toastsAfter.length; i++) {
            touch(1);
            assertEquals("after touch " + i, toastsAfter[i], ShadowToast.shownToastCount());
        }
    }
}
