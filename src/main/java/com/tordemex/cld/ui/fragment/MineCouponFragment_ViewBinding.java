/*
 * Fills the fragment's pager and tab strip from the inflated view and routes back-button taps to
 * btnBack. unbind clears the fields, the listener and target in turn; a null target marks the
 * binding as spent.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds the view fields of a MineCouponFragment and wires its click handlers.
 */
public class MineCouponFragment_ViewBinding<T extends MineCouponFragment> implements Unbinder {
  protected T target;

  private View view_btnBack;

  @UiThread
  public MineCouponFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view_btnBack = view;
    // DebouncingOnClickListener ignores further taps until the frame after one has been handled,
    // so a double tap does not run btnBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    view_btnBack.setOnClickListener(null);
    view_btnBack = null;

    this.target = null;
  }
}
