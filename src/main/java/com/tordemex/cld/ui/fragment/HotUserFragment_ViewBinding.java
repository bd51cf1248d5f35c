/*
 * Binds a HotUserFragment's recycler list and empty-state text fields to its layout, and releases
 * them in unbind. The constructor needs the inflated root view, and only the first unbind call
 * succeeds.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the view fields of a HotUserFragment.
 */
public class HotUserFragment_ViewBinding<T extends HotUserFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotUserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing or the view type differs from the field
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing both fields releases the views so the fragment does not keep its old layout alive.
    target.mRecyclerView = null;
    target.emptyTv = null;

    this.target = null;
  }
}
