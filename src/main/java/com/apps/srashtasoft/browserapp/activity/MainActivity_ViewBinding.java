/*
 * Connects MainActivity's view fields to the views of a layout and later clears them. The
 * one-argument constructor uses the activity window's decor view as the root, so the content view
 * must already be set. The two-argument constructor looks up each id under the given root and
 * casts the view to the field's type. If a view is missing or of another type, it stops with an
 * exception naming the field. unbind nulls every field it set, and it may run only once per
 * binding.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.browserapp.R;

import im.delight.android.webview.AdvancedWebView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Delegating here makes the lookup cover the whole window rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.xWebviewDetails = Utils.findRequiredViewAsType(source, R.id.xWebviewDetails, "field 'xWebviewDetails'", AdvancedWebView.class);
    target.xPbWebLoader = Utils.findRequiredViewAsType(source, R.id.xPbWebLoader, "field 'xPbWebLoader'", ProgressBar.class);
    target.xPbLoader = Utils.findRequiredViewAsType(source, R.id.xPbLoader, "field 'xPbLoader'", ProgressBar.class);
    // The bottom ad container field takes the view with id xLlAdView, not an id spelled like the
    // field, so renaming either id means changing this line too.
    target.xLlAdViewBottom = Utils.findRequiredViewAsType(source, R.id.xLlAdView, "field 'xLlAdViewBottom'", LinearLayout.class);
    target.xLlAdViewTop = Utils.findRequiredViewAsType(source, R.id.xLlAdViewTop, "field 'xLlAdViewTop'", LinearLayout.class);
    target.xll = Utils.findRequiredViewAsType(source, R.id.xll, "field 'xll'", LinearLayout.class);
    target.xRlMenu = Utils.findRequiredViewAsType(source, R.id.xRlMenu, "field 'xRlMenu'", RelativeLayout.class);
    target.xLLNavigation = Utils.findRequiredViewAsType(source, R.id.xLLNavigation, "field 'xLLNavigation'", LinearLayout.class);
    target.xErrorView = Utils.findRequiredViewAsType(source, R.id.xErrorView, "field 'xErrorView'", LinearLayout.class);
    target.xBtnReload = Utils.findRequiredViewAsType(source, R.id.xBtnReload, "field 'xBtnReload'", LinearLayout.class);
    target.xHome = Utils.findRequiredViewAsType(source, R.id.xHome, "field 'xHome'", ImageButton.class);
    target.xBack = Utils.findRequiredViewAsType(source, R.id.xBack, "field 'xBack'", ImageButton.class);
    // These two fields are plain View, so no cast is made and a view of any type with these ids is
    // accepted.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
    target.xImg = Utils.findRequiredViewAsType(source, R.id.xImg, "field 'xImg'", ImageView.class);
    target.xReload = Utils.findRequiredViewAsType(source, R.id.xReload, "field 'xReload'", ImageView.class);
    target.xOpacity = Utils.findRequiredViewAsType(source, R.id.xOpacity, "field 'xOpacity'", ImageView.class);
    target.xSwap = Utils.findRequiredViewAsType(source, R.id.xSwap, "field 'xSwap'", ImageView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", TextView.class);
    target.xAdViewLayout = Utils.findRequiredViewAsType(source, R.id.xAdViewLayout, "field 'xAdViewLayout'", LinearLayout.class);
    target.xHotrizontal = Utils.findRequiredViewAsType(source, R.id.xHotrizontal, "field 'xHotrizontal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind on the same binding fails here, because the next line has already dropped
    // the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    // Using one of these fields after this point gives a NullPointerException.
    target.xWebviewDetails = null;
    target.xPbWebLoader = null;
    target.xPbLoader = null;
    target.xLlAdViewBottom = null;
    target.xLlAdViewTop = null;
    target.xll = null;
    target.xRlMenu = null;
    target.xLLNavigation = null;
    target.xErrorView = null;
    target.xBtnReload = null;
    target.xHome = null;
    target.xBack = null;
    target.top_view = null;
    target.bottom_view = null;
    target.xImg = null;
    target.xReload = null;
    target.xOpacity = null;
    target.xSwap = null;
    target.reload = null;
    target.xAdViewLayout = null;
    target.xHotrizontal = null;
  }
}
