/*
 * Assigns ShopDetailFragment's gLayout field from the inflated layout, and unbind clears it again.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.GraphicDetailsLayout;

public class ShopDetailFragment_ViewBinding<T extends ShopDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a GraphicDetailsLayout.
    target.gLayout = Utils.findRequiredViewAsType(source, R.id.gLayout, "field 'gLayout'", GraphicDetailsLayout.class);
  }

  /**
   * Nulls gLayout and target. A second call hits the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.gLayout = null;

    this.target = null;
  }
}
