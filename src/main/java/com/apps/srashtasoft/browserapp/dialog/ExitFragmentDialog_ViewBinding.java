/*
 * Binds ExitFragmentDialog's rating bar and three text views under a root view that the caller
 * passes in. Clicks on each of the three text views go to the dialog's single onViewClicked
 * method. That method receives the clicked view, so it must tell the three apart by id. The
 * clicked views are also kept here, so unbind can remove their listeners after clearing the
 * dialog's fields.
 */
package com.apps.srashtasoft.browserapp.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.srashtasoft.browserapp.R;

public class ExitFragmentDialog_ViewBinding implements Unbinder {
  private ExitFragmentDialog target;

  private View txtShareView;

  private View txtNoView;

  private View txtYesView;

  @UiThread
  public ExitFragmentDialog_ViewBinding(final ExitFragmentDialog target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'txt_share' and method 'onViewClicked'");
    target.txt_share = Utils.castView(view, R.id.txt_share, "field 'txt_share'", TextView.class);
    txtShareView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id txt_no fills the field xTvCancel, and the error text names that field.
    view = Utils.findRequiredView(source, R.id.txt_no, "field 'xTvCancel' and method 'onViewClicked'");
    target.xTvCancel = Utils.castView(view, R.id.txt_no, "field 'xTvCancel'", TextView.class);
    txtNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_yes, "field 'txt_yes' and method 'onViewClicked'");
    target.txt_yes = Utils.castView(view, R.id.txt_yes, "field 'txt_yes'", TextView.class);
    txtYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.txt_share = null;
    target.xTvCancel = null;
    target.txt_yes = null;

    // The listeners hold a reference to the dialog, so they are removed to keep these views from
    // holding it after unbind.
    txtShareView.setOnClickListener(null);
    txtShareView = null;
    txtNoView.setOnClickListener(null);
    txtNoView = null;
    txtYesView.setOnClickListener(null);
    txtYesView = null;
  }
}
