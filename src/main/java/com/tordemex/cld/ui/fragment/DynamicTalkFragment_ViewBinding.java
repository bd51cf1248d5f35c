/*
 * Connects a DynamicTalkFragment to its layout. The list view is stored in mRecTwo. The empty view
 * is stored in emptyTvTwo and wired to emptyTvBtn through a debouncing click listener. unbind
 * clears the fields and the listener and can run only once.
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

public class DynamicTalkFragment_ViewBinding<T extends DynamicTalkFragment> implements Unbinder {
  protected T target;

  private View emptyTvView;

  @UiThread
  public DynamicTalkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecTwo'", XRecyclerView.class);

    View view;
    // The single view serves as both field and click target. It is the only view kept for unbind,
    // since mRecTwo has no listener.
    view = Utils.findRequiredView(source, R.id.emptyTv, "field 'emptyTvTwo' and method 'emptyTvBtn'");
    target.emptyTvTwo = Utils.castView(view, R.id.emptyTv, "field 'emptyTvTwo'", LinearLayout.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecTwo = null;
    target.emptyTvTwo = null;
    emptyTvView.setOnClickListener(null);
    emptyTvView = null;

    this.target = null;
  }
}
