/*
 * Binds a CouponListFragment's recycler list field to its layout, and nulls it again in unbind; a
 * second unbind throws because target is already cleared.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the view fields of a CouponListFragment.
 */
public class CouponListFragment_ViewBinding<T extends CouponListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws, naming the field, if swipe_target is absent or is not an XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the field so the fragment no longer holds its old list view after unbinding.
    target.mRecyclerView = null;

    this.target = null;
  }
}
