/*
 * Connects CarFriendNotifyFragment's fields to views in its inflated layout and routes clicks on
 * btnRight and btnBack to its handlers. unbind clears those fields and listeners.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.EmojTextView;

public class CarFriendNotifyFragment_ViewBinding<T extends CarFriendNotifyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  private View btnRightView;

  private View btnBackView;

  @UiThread
  public CarFriendNotifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", EmojTextView.class);
    View view;
    // btnRight is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'btnRight'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRight(p0);
      }
    });
    // btnBack only gets a click handler.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
  }

  /**
   * Throws if called again after the bindings are cleared, and nulls the fields and listeners so
   * no views are kept after release.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.textView = null;
    target.btnRight = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
