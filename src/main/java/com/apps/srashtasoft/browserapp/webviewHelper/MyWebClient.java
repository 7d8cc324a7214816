/*
 * Handles the chrome events of a WebView hosted by MainActivity: it passes on load progress,
 * answers page requests for microphone and location access, switches the window to fullscreen
 * video, and hands file choosing to the activity. The stored context is cast to MainActivity for
 * nearly every action, so it must be one. onProgressChanged records the current URL for
 * onShowCustomView. The fullscreen state is saved in onShowCustomView and restored and cleared in
 * onHideCustomView, so a hide must follow each show.
 */
package com.apps.srashtasoft.browserapp.webviewHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.apps.srashtasoft.browserapp.R;
import com.apps.srashtasoft.browserapp.activity.MainActivity;

public class MyWebClient extends WebChromeClient {
    /**
     * The fullscreen view attached to the decor view; null when not in fullscreen.
     */
    private View mCustomView;
    private Context context;
    /**
     * Requested on entering fullscreen, then switched to portrait, so leaving fullscreen requests
     * portrait, after which it is reset to landscape. Trace: enter asks for landscape, exit asks
     * for portrait, and the next enter asks for landscape again.
     */
    private int mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    private CustomViewCallback mCustomViewCallback;
    /**
     * Decor view UI flags saved before going fullscreen and restored when leaving.
     */
    private int mOriginalSystemUiVisibility;
    /**
     * Refreshed on every progress event; it holds the page URL that onShowCustomView tests.
     */
    private String url;
    private PermissionRequest myrequest;

    public MyWebClient(Context context) {
        this.context = context;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ((MainActivity) context).updatePageProgress(newProgress);
        url = view.getUrl();
    }

    /**
     * Only the first requested resource is checked, and only a microphone request that the app
     * already holds the audio permission for reaches the user; anything else is denied. For
     * example, a request for video then audio is denied, because index 0 is the video resource.
     */
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        myrequest = request;
        if (request.getResources().length > 0) {
            String access = request.getResources()[0];
            if (access.contains("AUDIO_CAPTURE")) {
                if (new PermissionHelper().checkAudioPermission(context)) {
                    askUser(request.getOrigin() + " wants to use your microphone.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                            } else {
                                request.deny();
                            }
                        }
                    });
                    // Returning leaves the request pending until the dialog answers, instead of
                    // reaching the deny below.
                    return;
                }
            }
        }
        myrequest.deny();
    }

    // Asks the user whether a page may use a device feature; answer is told which button was tapped.
    private void askUser(String message, DialogInterface.OnClickListener answer) {
        // The dialog cannot be dismissed, so the user must pick a button; both buttons share one
        // listener, which tells them apart by the which argument.
        new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton("Allow", answer).setNegativeButton("Block", answer).show();
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // With no context, returning null leaves WebView to use its default poster.
        if (context == null) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.attr.buttonSize);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The menu change is posted to the UI thread from a new thread, so it runs after this
        // method rather than inside it.
        new Thread() {
            public void run() {
                ((MainActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) context).showHideMenu(true);
                    }
                });
            }
        }.start();
        if (url.contains("https://www.instagram.com/"))
            mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // If a fullscreen view is already showing, it is torn down and the new view is refused by
        // reporting it hidden at once.
        if (mCustomView != null) {
            onHideCustomView();
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        // Saved before the flags below overwrite them.
        mOriginalSystemUiVisibility = ((MainActivity) context).getWindow().getDecorView().getSystemUiVisibility();

        ((MainActivity) context).setRequestedOrientation(mOriginalOrientation);

        mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        mCustomViewCallback = callback;
        ((FrameLayout) ((MainActivity) context).getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ((MainActivity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void onHideCustomView() {
        new Thread() {
            public void run() {
                ((MainActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) context).showHideMenu(false);
                    }
                });
            }
        }.start();
        ((FrameLayout) ((MainActivity) context).getWindow().getDecorView()).removeView(this.mCustomView);
        this.mCustomView = null;
        ((MainActivity) context).getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
        ((MainActivity) context).setRequestedOrientation(this.mOriginalOrientation);
        mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // Tells WebView the fullscreen view is gone; the callback is non-null only after
        // onShowCustomView has run.
        this.mCustomViewCallback.onCustomViewHidden();
        this.mCustomViewCallback = null;
    }

    /**
     * When the app holds the location permission the user is asked, and the answer is passed on
     * with retain set to false, so it is not remembered; otherwise MainActivity receives the
     * origin and callback.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        if (new PermissionHelper().checkLocationPermission(context)) {
            askUser(origin + " wants to use your location.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                }
            });
        } else {
            ((MainActivity) context).setOrigin(origin, callback);

        }
    }

    /**
     * Returning true tells WebView the chooser is handled and that filePathCallback will be called
     * by MainActivity.
     */
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

        ((MainActivity) context).pickFile(filePathCallback);
        return true;
    }
}
