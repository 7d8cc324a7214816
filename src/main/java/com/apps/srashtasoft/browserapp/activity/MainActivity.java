/*
 * Hosts one web view that loads the configured start URL inside a small browser shell. onCreate
 * copies ad settings from string resources into Constants, picks the top or bottom banner
 * container and calls setWebView, whose client routes each link: offline to NoInternateActivity,
 * other schemes and store or WhatsApp links to other apps, and the rest in place. A rotating
 * toggle opens a bar for home, reload, back, side swap and opacity. Page touches drive banner
 * refreshes and staged full-screen ads, and request codes 100, 101 and 102 tie permission and
 * activity results back to fields.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.browserapp.R;
import com.apps.srashtasoft.browserapp.dialog.ExitFragmentDialog;
import com.apps.srashtasoft.browserapp.dialog.PageErrorDialog;
import com.apps.srashtasoft.browserapp.utils.Constants;
import com.apps.srashtasoft.browserapp.utils.OpacitySet;
import com.apps.srashtasoft.browserapp.utils.Utils;
import com.apps.srashtasoft.browserapp.webviewHelper.AdsHelper;
import com.apps.srashtasoft.browserapp.webviewHelper.MyWebClient;
import com.apps.srashtasoft.browserapp.webviewHelper.PermissionHelper;

import im.delight.android.webview.AdvancedWebView;

/**
 * The activity is the listener for both toggle rotations and for touches on the web view, so the
 * menu state and the ad counters live in its own fields.
 */
public class MainActivity extends AppCompatActivity implements Animation.AnimationListener, View.OnTouchListener {


    @BindView(R.id.xWebviewDetails)
    AdvancedWebView xWebviewDetails;
    @BindView(R.id.xRlMenu)
    RelativeLayout xRlMenu;
    @BindView(R.id.xErrorView)
    LinearLayout xErrorView;
    @BindView(R.id.reload)
    TextView reload;
    @BindView(R.id.xBtnReload)
    LinearLayout xBtnReload;
    @BindView(R.id.xReload)
    ImageView xReload;
    @BindView(R.id.xSwap)
    ImageView xSwap;
    @BindView(R.id.xHome)
    ImageButton xHome;
    @BindView(R.id.xBack)
    ImageButton xBack;
    @BindView(R.id.xPbLoader)
    ProgressBar xPbLoader;
    @BindView(R.id.xPbWebLoader)
    ProgressBar xPbWebLoader;
    @BindView(R.id.xAdViewLayout)
    LinearLayout xAdViewLayout;
    @BindView(R.id.xHotrizontal)
    LinearLayout xHotrizontal;
    @BindView(R.id.xImg)
    ImageView xImg;
    @BindView(R.id.xLLNavigation)
    LinearLayout xLLNavigation;
    @BindView(R.id.xll)
    LinearLayout xll;
    @BindView(R.id.xOpacity)
    ImageView xOpacity;
    @BindView(R.id.xLlAdView)
    LinearLayout xLlAdViewBottom;
    @BindView(R.id.xLlAdViewTop)
    LinearLayout xLlAdViewTop;
    @BindView(R.id.bottom_view)
    View bottom_view;
    @BindView(R.id.top_view)
    View top_view;


    /**
     * rotate turns the toggle icon from 0 to 45 degrees to open the menu, and rotate1 turns it
     * back from 45 to 0 to close it.
     */
    RotateAnimation rotate, rotate1;

    /**
     * True while the navigation menu is open; the toggle click flips it before starting an
     * animation, so onAnimationEnd reads the new state.
     */
    boolean animationTag = false;
    /**
     * Lets only the first in-app navigation through loadUrl log and show the page loader; it is
     * never set back to true.
     */
    boolean redirect = true;
    /**
     * Set when the offline screen is launched from link handling and cleared by result 102, so
     * repeated clicks while offline open only one offline screen.
     */
    boolean noInteranateFlag = false;
    /**
     * Gates the one-time work in onPageFinished: hiding the start loader, showing the toggle and
     * starting banner ads.
     */
    boolean firstTimeLoadApp = true;
    /**
     * True when a back press at the start of history may open the exit dialog; a 3-second
     * CountDownTimer holds it false between its ticks.
     */
    boolean doubleBack = true;
    /**
     * Keeps the page error dialog to one at a time; only reloadPageAgain clears it.
     */
    boolean errorPageShowing = false;
    /**
     * Which side the navigation bar and menu sit on; true means left.
     */
    boolean isleft = false;
    /**
     * isFisrtTime, isSecoundTime and everyTime mark the three stages of full-screen ads in
     * onTouch, and exactly one of them is true at a time.
     */
    boolean isFisrtTime = true;
    boolean isSecoundTime = false;
    boolean everyTime = false;
    /**
     * The banner container chosen from BANNER_BOTTOM; it is assigned only when online in onCreate
     * or on result 102, and showHideMenu and the ad calls use it.
     */
    LinearLayout adView;

    /**
     * The page to reload on retry and after the offline screen; set from the start URL and then
     * from each in-place load and each finished page.
     */
    String latestUrl = "";
    /**
     * origin and callback hold a pending geolocation request from setOrigin until the location
     * permission result (code 100) answers it.
     */
    String origin = "";

    private ValueCallback<Uri[]> filePathCallback;
    private GeolocationPermissions.Callback callback;
    /**
     * A download URL held while storage permission is asked for; the result for code 101 downloads
     * it and then empties it.
     */
    String downloadURl;

    /**
     * Current menu opacity on a 0 to 10 scale, passed to OpacitySet so it can start from the
     * present value; 10 means fully opaque.
     */
    int values=10;

    /**
     * Touch counters for the banner refresh and the full-screen ads; each is reset only when its
     * threshold matches.
     */
    int bannerClick=0;
    int fullScreenClicks=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        xPbLoader.setVisibility(View.VISIBLE);
        findViewById();


        // With no connection the page is not loaded here and no banner container is chosen; the
        // offline screen is opened, and result 102 does both later.
        if (Utils.hasInternateConnnect(MainActivity.this)) {
            setWebView(getResources().getString(R.string.URL));
            // BANNER_BOTTOM "0" puts the banner in the bottom container and hides the top one; any
            // other value does the reverse.
            if (getResources().getString(R.string.BANNER_BOTTOM).equals("0")){

                // BANNER_SIZE_FIX "0" lets the banner container size to its content instead of its
                // height from the layout.
                if (getResources().getString(R.string.BANNER_SIZE_FIX).equals("0")){
                    ((LinearLayout.LayoutParams) xLlAdViewBottom.getLayoutParams()).height =  LinearLayout.LayoutParams.WRAP_CONTENT;
                }

                adView = xLlAdViewBottom;
                bottom_view.setVisibility(View.VISIBLE);
                xLlAdViewTop.setVisibility(View.GONE);
                bottom_view.setBackgroundColor(Color.BLACK);
                top_view.setVisibility(View.GONE);

            }else {

                if (getResources().getString(R.string.BANNER_SIZE_FIX).equals("0")){
                    ((LinearLayout.LayoutParams) xLlAdViewTop.getLayoutParams()).height =  LinearLayout.LayoutParams.WRAP_CONTENT;
                }

                adView = xLlAdViewTop;
                bottom_view.setVisibility(View.GONE);
                top_view.setVisibility(View.VISIBLE);
                top_view.setBackgroundColor(Color.BLACK);
                xAdViewLayout.setVisibility(View.GONE);
            }

        } else {
            showNoInternateScreen();
        }

        // These thresholds are read in onTouch and must be numeric strings, since Integer.parseInt
        // throws on anything else. They are set after setWebView, but before any touch can reach
        // onTouch, because that method runs only when the user touches the page.
        Constants.ACTIVE_BANNER_PLATFORM = Integer.parseInt(getResources().getString(R.string.ACTIVE_BANNER_PLATFORM));
        Constants.ACTIVE_FULL_SCREEN_PLATFORM = Integer.parseInt(getResources().getString(R.string.ACTIVE_FULL_SCREEN_PLATFORM));

        Constants.FB_BANNER_CLICKS = Integer.parseInt(getResources().getString(R.string.FB_BANNER_CLICKS));

        Constants.FIRST_TIME_SHOW_CLICK = Integer.parseInt(getResources().getString(R.string.FIRST_TIME_SHOW_CLICK));
        Constants.SECOND_TIME_SHOW_CLICK = Integer.parseInt(getResources().getString(R.string.SECOND_TIME_SHOW_CLICK));
        Constants.EVERY_TIME_SHOW_CLICK = Integer.parseInt(getResources().getString(R.string.EVERY_TIME_SHOW_CLICK));

        // Set after setWebView because page loading is asynchronous, so the client's callbacks
        // that overwrite latestUrl arrive only after this line.
        latestUrl = getResources().getString(R.string.URL);

        // Both rotations pivot on the icon's centre, and setFillAfter keeps the icon at its end
        // angle so the open state stays visible.
        rotate = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate1 = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(300);
        rotate.setFillAfter(true);
        rotate1.setDuration(300);
        rotate1.setFillAfter(true);
        rotate.setAnimationListener(this);
        rotate1.setAnimationListener(this);

        // The toggle alternates open and close; the menu items change only when the 300 ms
        // rotation ends, in onAnimationEnd.
        xll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (animationTag) {
                    animationTag = false;
                    xImg.startAnimation(rotate1);
                } else {
                    animationTag = true;
                    xImg.startAnimation(rotate);
                }

            }
        });


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("##  onDestroy ");
        xWebviewDetails.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("##  onPause");
        // onResume is posted to the UI thread from a new thread, so it runs after onPause has
        // returned and the page resumes right after being paused.
        xWebviewDetails.onPause();
        new Thread() {
            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        xWebviewDetails.onResume();
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Wires the navigation buttons; despite its name it only sets click listeners on views that
     * ButterKnife has already bound.
     */
    private void findViewById() {

        xHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home reloads the configured start URL through setWebView, which sets up the view
                // again before loading.
                setWebView(getResources().getString(R.string.URL));
            }
        });

        xBtnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button on the error view is recoloured before reloading the last known
                // page.
                xBtnReload.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_white_bg));
                reload.setTextColor(getResources().getColor(R.color.colorAccent));
                setWebView(latestUrl);
            }
        });

        xReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWebView(latestUrl);
            }
        });

        xOpacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OpacitySet receives the current value and this activity, and changeOpacity is
                // the method here that applies an opacity value to the menu.
                OpacitySet opacitySet = new OpacitySet();
                opacitySet.setOpacity(values,MainActivity.this);
            }
        });

        xBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (xWebviewDetails.canGoBack()) {
                    xWebviewDetails.goBack();
                }
            }
        });

        xSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press flips the side and moves the bar and menu with moveLeft.
                if (isleft) {
                    isleft = false;
                    moveLeft(isleft);
                } else {
                    isleft = true;
                    moveLeft(isleft);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int inKeyCode, KeyEvent inEvent) {
        if (inEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (inKeyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (xWebviewDetails.canGoBack()) {
                        xWebviewDetails.goBack();
                    } else {
                        // On the first press the timer is started, but its ticks arrive later, so
                        // the check below still sees true and the exit dialog opens. Presses
                        // during the next three seconds find doubleBack false and do nothing.
                        if (doubleBack) {

                            new CountDownTimer(3000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    doubleBack = false;
                                }

                                @Override
                                public void onFinish() {
                                    doubleBack = true;
                                }
                            }.start();

                        }
                        if (doubleBack) {
                            FragmentManager fm = getSupportFragmentManager();
                            ExitFragmentDialog exitFragmentDialog = new ExitFragmentDialog();
                            exitFragmentDialog.show(fm, "Tag");
                        }
                    }

                    // Back is always consumed here, so the activity never closes straight from the
                    // key; leaving goes through ExitFragmentDialog.
                    return true;
            }
        }
        return super.onKeyDown(inKeyCode, inEvent);
    }

    /**
     * Sets up the view again on every call and installs a new client, then loads url. It is called
     * at start-up, for home, for retry, after the offline screen and from reloadPageAgain.
     */
    private void setWebView(String url) {
        System.out.println("## setWebView() method call");


        xWebviewDetails.getSettings().setJavaScriptEnabled(true);
        xWebviewDetails.getSettings().setLoadsImagesAutomatically(true);
        // A scale of 1 with overview mode and a wide viewport shows the page zoomed out to its
        // full width.
        xWebviewDetails.setInitialScale(1);
        xWebviewDetails.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        xWebviewDetails.getSettings().setLoadWithOverviewMode(true);
        xWebviewDetails.getSettings().setUseWideViewPort(true);

        xWebviewDetails.getSettings().setBuiltInZoomControls(false);
        xWebviewDetails.getSettings().setDisplayZoomControls(false);


        xWebviewDetails.getSettings().setDomStorageEnabled(true);
        xWebviewDetails.getSettings().setAllowFileAccess(true);
        xWebviewDetails.getSettings().setSavePassword(true);
        xWebviewDetails.getSettings().setAppCacheEnabled(true);

        xWebviewDetails.getSettings().setDomStorageEnabled(true);
        xWebviewDetails.getSettings().setGeolocationEnabled(true);
        xWebviewDetails.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
        xWebviewDetails.setVerticalScrollBarEnabled(false);

        // If storage permission is already granted the file downloads at once; otherwise the URL
        // waits in downloadURl for the result of request 101.
        xWebviewDetails.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
               downloadURl = url;
                if (new PermissionHelper().checkStoragePermission(MainActivity.this)) {
                    new Utils().downloadFile(url, MainActivity.this);
                }
            }
        });


        xWebviewDetails.setWebViewClient(new WebViewClient() {

            // Always returns true, so the view never navigates on its own. The checks run in
            // order: offline, non-http schemes, Play Store links, WhatsApp links, then a load in
            // place. Because "http" also matches "https", only web links reach the last three
            // checks.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (!Utils.hasInternateConnnect(MainActivity.this)) {
                    if (!noInteranateFlag) {
                        noInteranateFlag = true;
                        Intent intent = new Intent(MainActivity.this, NoInternateActivity.class);
                        intent.putExtra("FROM_MAIN_SCREEN", true);
                        startActivityForResult(intent, 102);

                    }
                } else if (!url.startsWith("http")) {
                    // Schemes such as tel: or mailto: go to whichever app handles them; when none
                    // does, the exception is only printed and the page stays where it is.
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (url.contains("play.google.com/store")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    // The store link first opens in a new document without history; if that fails,
                    // a plain view intent is tried.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                } else if (url.contains("whatsapp")) {
                    // api.whatsapp links open as a view intent; other WhatsApp links just launch
                    // the app. Without the app a toast is shown and the link is dropped.
                    if (new Utils().getInstalledApplication("com.whatsapp", MainActivity.this)) {

                        if (url.contains("api.whatsapp")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                            startActivity(intent);
                        }


                    } else {
                        Toast.makeText(MainActivity.this, " Whatsapp App Not Installed.", Toast.LENGTH_LONG).show();
                        return true;
                    }

                } else {
                    loadUrl(url);
                }
                return true;
            }

            // Loads in place and records the URL as latestUrl, so retry and the offline return
            // come back to it.
            private void loadUrl(String url) {
                if (redirect) {
                    System.out.println("## shouldOverrideUrlLoading URL : " + url);
                    redirect = false;
                    xPbWebLoader.setVisibility(View.VISIBLE);
                }
                xWebviewDetails.loadUrl(url);
                latestUrl = url;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                System.out.println("## Error : " + error.toString());
                super.onReceivedSslError(view, handler, error);
            }

            // In the WebViewClient base class, the newer onReceivedError overload below passes
            // main-frame errors on to this one through its super call, so the error dialog is
            // reached from there too.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                System.out.println("## Error123 : " + description.toString());
                super.onReceivedError(view, errorCode, description, failingUrl);
                xPbWebLoader.setVisibility(View.GONE);
                // Only one error dialog at a time; reloadPageAgain clears the flag.
                if (!errorPageShowing) {
                    errorPageShowing = true;
                    new PageErrorDialog().showDialog(MainActivity.this);
                }

            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                System.out.println("## Error : " + error.toString());
                super.onReceivedError(view, request, error);
                Log.d("WebError", error.toString());
                xPbWebLoader.setVisibility(View.GONE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("## onPageStarted URL : " + url);

                // A new page start hides the error view and shows the thin page loader, which
                // onPageCommitVisible or onPageFinished hide again.
                xErrorView.setVisibility(View.GONE);
                xPbWebLoader.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                System.out.println("## onPageCommitVisible URL : " + url);
                xPbWebLoader.setVisibility(View.GONE);
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("## onPageFinished URL = " + url);
                xPbWebLoader.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                xWebviewDetails.setVisibility(View.VISIBLE);
                // Recording the finished URL lets retry reload the page the view really ended on,
                // even after redirects.
                latestUrl = url;

                // Runs once, on the first finished load. Banner platform "3" hides every ad
                // container, and any other value starts ads in the chosen container.
                if (firstTimeLoadApp) {
                    firstTimeLoadApp = false;
                    xPbLoader.setVisibility(View.GONE);
                    xll.setVisibility(View.VISIBLE);

                    if (getResources().getString(R.string.ACTIVE_BANNER_PLATFORM).equals("3")) {
                        bottom_view.setVisibility(View.GONE);
                        xLlAdViewTop.setVisibility(View.GONE);
                        top_view.setVisibility(View.GONE);
                        xAdViewLayout.setVisibility(View.GONE);
                    }else {
                        AdsHelper.showAds(MainActivity.this,adView);
                    }

                }

            }
        });

        xWebviewDetails.setWebChromeClient(new MyWebClient(this));
        xWebviewDetails.loadUrl(url);
        xWebviewDetails.setOnTouchListener(this);

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // animationTag was already flipped by the toggle, so true here means the opening rotation
        // has ended and the menu items should appear.
        if (animationTag) {


            xReload.setVisibility(View.VISIBLE);
            xHome.setVisibility(View.VISIBLE);
            xSwap.setVisibility(View.VISIBLE);
            xLLNavigation.setVisibility(View.VISIBLE);

        } else {

            // INVISIBLE rather than GONE keeps the items' space in the layout while the menu is
            // closed.
            xReload.setVisibility(View.INVISIBLE);
            xSwap.setVisibility(View.INVISIBLE);
            xHome.setVisibility(View.INVISIBLE);

            xLLNavigation.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Maps the 0 to 10 scale to alpha, so for example 7 gives 0.7 on both the navigation bar and
     * the menu. It also stores the value for the next opacity dialog.
     */
    public void changeOpacity(int value) {

        values = value;
        float i = value / 10f;
        xLLNavigation.setAlpha(i);
        xRlMenu.setAlpha(i);

    }

    /**
     * Sets the thin page loader's progress; showing and hiding it is left to the page callbacks.
     */
    public void updatePageProgress(int newValue) {
        xPbWebLoader.setProgress(newValue);
    }

    /**
     * true aligns the bar and menu to the parent's left edge, and false to the right.
     */
    private void moveLeft(boolean swap) {
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) xLLNavigation.getLayoutParams();
        RelativeLayout.LayoutParams relativeParamMenu = (RelativeLayout.LayoutParams) xRlMenu.getLayoutParams();
        if (swap) {
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relativeParamMenu.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            // The opposite rule is removed only when the SDK is above JELLY_BEAN_MR1; on older
            // versions it stays set alongside the new one.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                relativeParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relativeParamMenu.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }

        } else {

            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relativeParamMenu.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                relativeParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                relativeParamMenu.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        // Setting the params again makes the views lay out with the changed rules.
        xLLNavigation.setLayoutParams(relativeParams);
        xRlMenu.setLayoutParams(relativeParamMenu);

    }

    // Counts touches on the page to decide when to refresh the banner and show full-screen ads.
    @Override
    public boolean onTouch(View v, MotionEvent event) {

       // Only ACTION_DOWN counts, so one tap or drag adds one. With FB_BANNER_CLICKS 5 the fifth
       // touch refreshes the banner and starts the count again, but only for banner platforms 1
       // and 2; for other platforms the count just keeps rising.
       if (event.getAction() == MotionEvent.ACTION_DOWN){
           bannerClick += 1;
           System.out.println("##bannerClick " + bannerClick);
          if (bannerClick == Constants.FB_BANNER_CLICKS && (Constants.ACTIVE_BANNER_PLATFORM == 1 || Constants.ACTIVE_BANNER_PLATFORM == 2)){
               bannerClick = 0;
               AdsHelper.showAds(MainActivity.this,adView);
           }

           fullScreenClicks += 1;

           System.out.println("##fullScreenClicks " + fullScreenClicks);

           // Three stages, each resetting the count. With thresholds 3, 5 and 7, the 3rd touch
           // shows the first ad, 5 touches later the second, then one every 7 touches. Only the
           // last stage passes true to showFullScreenAds.
           if (fullScreenClicks == Constants.FIRST_TIME_SHOW_CLICK && isFisrtTime){
               isFisrtTime = false;
               isSecoundTime = true;
               fullScreenClicks = 0;
               AdsHelper.showFullScreenAds(MainActivity.this,false);
           }else if (fullScreenClicks == Constants.SECOND_TIME_SHOW_CLICK && isSecoundTime){
               isSecoundTime = false;
               everyTime  = true;
               fullScreenClicks = 0;
               AdsHelper.showFullScreenAds(MainActivity.this,false);

           }else if (fullScreenClicks == Constants.EVERY_TIME_SHOW_CLICK && everyTime){
               AdsHelper.showFullScreenAds(MainActivity.this,true);
               fullScreenClicks = 0;
           }
       }


        // Returning false lets the web view still handle every touch normally.
        return false;
    }

    /**
     * Request 102 brings control back to onActivityResult when the offline screen ends, and that
     * reloads the page and chooses the banner container.
     */
    private void showNoInternateScreen() {
        Intent intent = new Intent(MainActivity.this, NoInternateActivity.class);
        intent.putExtra("FROM_MAIN_SCREEN", true);
        startActivityForResult(intent, 102);
    }

    /**
     * Hiding removes the banner. With the menu closed only the toggle is hidden; with it open the
     * bar and menu are hidden and the toggle stays. Showing reverses the same views. adView must
     * already be set, or the first line fails.
     */
    public void showHideMenu(boolean hide) {
            if (hide){
                adView.setVisibility(View.GONE);
                if (!animationTag){
                    xll.setVisibility(View.GONE);
                }else {
                    xLLNavigation.setVisibility(View.GONE);
                    xRlMenu.setVisibility(View.GONE);
                }
            }else {
                adView.setVisibility(View.VISIBLE);

                if (!animationTag){
                    xll.setVisibility(View.VISIBLE);
                }else {
                    xLLNavigation.setVisibility(View.VISIBLE);
                    xRlMenu.setVisibility(View.VISIBLE);
                }
            }

    }

    public void finishScreen() {
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // location permission
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
                Toast.makeText(this, "make sure your device gps location is on.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, " Allow Location Permission", Toast.LENGTH_LONG).show();
            }
        }
        // storage permission for downloads
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Utils().downloadFile(downloadURl, MainActivity.this);
                downloadURl = "";
            } else {
                Toast.makeText(this, " Allow  permission to download file.", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the image picker from pickFile. A cancelled pick passes null to the
        // page's callback, and the callback is then cleared so it is answered only once.
        if (requestCode == 101 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (null == filePathCallback) {
                    return;
                }
                if (data == null) {
                    if (filePathCallback != null) {
                        results = new Uri[]{Uri.parse("")};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }

        // Returning from the offline screen clears the launch guard, reloads the last page and
        // picks the banner container again. Unlike onCreate, this path does not change the
        // container's height.
        if (requestCode == 102) {
            noInteranateFlag = false;
            setWebView(latestUrl);
            if (getResources().getString(R.string.BANNER_BOTTOM).equals("0")){

                adView = xLlAdViewBottom;
                 bottom_view.setVisibility(View.VISIBLE);
                xLlAdViewTop.setVisibility(View.GONE);
                bottom_view.setBackgroundColor(Color.BLACK);
                top_view.setVisibility(View.GONE);

            }else {
                adView = xLlAdViewTop;
                bottom_view.setVisibility(View.GONE);
                top_view.setVisibility(View.VISIBLE);
                top_view.setBackgroundColor(Color.BLACK);
                xAdViewLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The page's file chooser callback is held until request 101 returns; the chooser offers image
     * pick apps only.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void pickFile(ValueCallback<Uri[]> filePath) {
        filePathCallback = filePath;
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(android.content.Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(i, "Select Picture"), 101);


    }

    /**
     * Goes back by reloading the entry before the current one. With 3 entries it loads index 1;
     * with one entry nothing happens and the error flag stays set.
     */
    public void reloadPageAgain() {
        if (xWebviewDetails.copyBackForwardList().getSize()>1) {
            int i = xWebviewDetails.copyBackForwardList().getSize() - 2;
            setWebView(xWebviewDetails.copyBackForwardList().getItemAtIndex(i).getUrl());
            errorPageShowing = false;
        }
    }

    /**
     * Must run before location permission is requested, because the result for code 100 invokes
     * this callback.
     */
    public void setOrigin(String origin, GeolocationPermissions.Callback callback) {
        this.origin = origin;
        this.callback = callback;

    }
}
