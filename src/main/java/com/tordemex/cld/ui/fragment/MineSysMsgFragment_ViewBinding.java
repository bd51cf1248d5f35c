/*
 * Connects MineSysMsgFragment's annotated view fields to the views found by id in its inflated
 * layout and routes btnBack clicks to btnBackBtn. The constructor assigns every field through
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind sets
 * those fields back to null and removes the click listener, and it can run once per binding.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineSysMsgFragment_ViewBinding<T extends MineSysMsgFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View view2131493038;

  @UiThread
  public MineSysMsgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The mRecOne id is bound to the RelativeLayout container field mRecOneLayout, while the
    // XRecyclerView field mRecOne comes from swipe_target.
    target.mRecOneLayout = Utils.findRequiredViewAsType(source, R.id.mRecOne, "field 'mRecOneLayout'", RelativeLayout.class);
    target.mRecTwoLayout = Utils.findRequiredViewAsType(source, R.id.mRecTwo, "field 'mRecTwoLayout'", RelativeLayout.class);
    target.mRecOne = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecOne'", XRecyclerView.class);
    target.mRecTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_two, "field 'mRecTwo'", XRecyclerView.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radioTwo, "field 'radioTwo'", RadioButton.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
    target.emptyTvThree = Utils.findRequiredViewAsType(source, R.id.emptyTvThree, "field 'emptyTvThree'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling btnBackBtn.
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
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecOneLayout = null;
    target.mRecTwoLayout = null;
    target.mRecOne = null;
    target.mRecTwo = null;
    target.radioOne = null;
    target.radioTwo = null;
    target.selectLayout = null;
    target.emptyTvThree = null;

    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    this.target = null;
  }
}
