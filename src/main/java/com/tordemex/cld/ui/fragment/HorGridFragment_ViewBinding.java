/*
 * Binds a HorGridFragment's recycler list and its RadioGroup field to views in its layout, and
 * nulls both in unbind; calling unbind again throws, because target is cleared at the end.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the view fields of a HorGridFragment.
 */
public class HorGridFragment_ViewBinding<T extends HorGridFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HorGridFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws, naming the field, if swipe_target is absent or is not an XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
    // selectLayout must be a RadioGroup in the layout, or binding throws here.
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.selectLayout = null;

    this.target = null;
  }
}
