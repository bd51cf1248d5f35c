/*
 * Wires a debouncing click listener on the btnBack view to ShopDetailSpFragment.btnBack, and
 * unbind removes it again.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class ShopDetailSpFragment_ViewBinding<T extends ShopDetailSpFragment> implements Unbinder {
  protected T target;

  private View btnBackView;

  @UiThread
  public ShopDetailSpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks btnBack. The view is kept only so unbind can detach
    // the listener.
    View view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  /**
   * Detaches the listener and clears target, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
