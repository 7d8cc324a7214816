/*
 * Fills NoInternateActivity's two text-view fields from a layout and clears them on unbind. When
 * only the activity is given, the window's decor view is the lookup root. A missing view, or one
 * that is not a TextView, raises an exception naming the field.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.browserapp.R;

public class NoInternateActivity_ViewBinding implements Unbinder {
  private NoInternateActivity target;

  @UiThread
  public NoInternateActivity_ViewBinding(NoInternateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoInternateActivity_ViewBinding(NoInternateActivity target, View source) {
    this.target = target;

    target.imgOpenSetting = Utils.findRequiredViewAsType(source, R.id.imgOpenSetting, "field 'imgOpenSetting'", TextView.class);
    target.imgRecheck = Utils.findRequiredViewAsType(source, R.id.imgRecheck, "field 'imgRecheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoInternateActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOpenSetting = null;
    target.imgRecheck = null;
  }
}
