/*
 * Connects MineCommentFragment's annotated view fields and its back-button click method to views
 * in its inflated layout, and clears those links again in unbind. The constructor finds each
 * required view by id and type; unbind nulls the fields and detaches the click listener.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineCommentFragment_ViewBinding<T extends MineCommentFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-button view so that unbind can remove its click listener.
   */
  private View view2131493038;

  @UiThread
  public MineCommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radioTwo, "field 'radioTwo'", RadioButton.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    // The debouncing listener forwards clicks to btnBackBtn and drops extra clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.selectLayout = null;
    target.radioOne = null;
    target.radioTwo = null;
    target.emptyTv = null;

    // Detaching the listener drops the view's reference to the fragment before both fields are
    // released.
    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    this.target = null;
  }
}
