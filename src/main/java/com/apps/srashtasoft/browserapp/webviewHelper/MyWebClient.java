package com.apps.srashtasoft.browserapp.webviewHelper;

import android.content.Context;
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
    private View mCustomView;
    private Context context;
    private int mOriginalOrientation = 0;
    private CustomViewCallback mCustomViewCallback;
    private int mOriginalSystemUiVisibility;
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

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        myrequest = request;
        if (request.getResources().length > 0) {
            String access = request.getResources()[0];
            if (access.contains("AUDIO_CAPTURE")) {
                if (new PermissionHelper().checkAudioPermission(context)) {
                    myrequest.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                }
            }
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (context == null) {
            return null;
        }
        return BitmapFactory.decodeResource(((MainActivity) context).getApplicationContext().getResources(), R.attr.buttonSize);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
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
        if (mCustomView != null) {
            onHideCustomView();
            return;
        }
        mCustomView = view;
        mOriginalSystemUiVisibility = ((MainActivity) context).getWindow().getDecorView().getSystemUiVisibility();

        ((MainActivity) context).setRequestedOrientation(mOriginalOrientation);

        mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        mCustomViewCallback = callback;
        ((FrameLayout) ((MainActivity) context).getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(-1, -1));
        ((MainActivity) context).getWindow().getDecorView().setSystemUiVisibility(3846);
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
        this.mCustomViewCallback.onCustomViewHidden();
        this.mCustomViewCallback = null;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (new PermissionHelper().checkLocationPermission(context)) {
            callback.invoke(origin, true, false);
        } else {
            ((MainActivity) context).setOrigin(origin, callback);

        }
    }

    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

        ((MainActivity) context).pickFile(filePathCallback);
        return true;
    }
}
