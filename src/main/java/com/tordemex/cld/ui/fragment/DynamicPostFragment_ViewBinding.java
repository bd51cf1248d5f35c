/*
 * Connects a DynamicPostFragment to its layout. The list view and the empty view are looked up by
 * id and stored in the target's fields. The empty view also gets a debouncing click listener that
 * calls emptyTvBtn, and unbind clears all of these once.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DynamicPostFragment_ViewBinding<T extends DynamicPostFragment> implements Unbinder {
  protected T target;

  private View emptyTvView;

  @UiThread
  public DynamicPostFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecOne = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecOne'", XRecyclerView.class);

    View view;
    // One lookup serves both the field and the click handler, so the same view is cast and then
    // kept for unbind to detach.
    view = Utils.findRequiredView(source, R.id.emptyTv, "field 'emptyTv' and method 'emptyTvBtn'");
    target.emptyTv = Utils.castView(view, R.id.emptyTv, "field 'emptyTv'", LinearLayout.class);
    emptyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.emptyTvBtn(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecOne = null;
    target.emptyTv = null;
    emptyTvView.setOnClickListener(null);
    emptyTvView = null;

    this.target = null;
  }
}
