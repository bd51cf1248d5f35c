/*
 * Binds the PhotoViewPager vp_myImg and the title into the fragment and sends back-button taps to
 * setBtnBack, a handler name that differs from the other bindings. unbind reverses this once.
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
import com.tordemex.cld.ui.view.PhotoViewPager;

/**
 * Binds the view fields of a MyImagerDetailFragment and wires its click handlers.
 */
public class MyImagerDetailFragment_ViewBinding<T extends MyImagerDetailFragment> implements Unbinder {
  protected T target;

  private View view_btnBack;

  @UiThread
  public MyImagerDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view must be a PhotoViewPager, not merely some other view, or the lookup throws
    // IllegalStateException naming vp_myImg.
    target.vp_myImg = Utils.findRequiredViewAsType(source, R.id.vp_myImg, "field 'vp_myImg'", PhotoViewPager.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'setBtnBack'");
    view_btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_myImg = null;
    target.txtTitle = null;

    // Clearing the click listener stops a late tap from reaching setBtnBack after the fragment's
    // views are gone.
    view_btnBack.setOnClickListener(null);
    view_btnBack = null;

    this.target = null;
  }
}
