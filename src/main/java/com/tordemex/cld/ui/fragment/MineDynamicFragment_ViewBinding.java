/*
 * Looks up the fragment's bound views by id in the inflated layout and assigns them to its fields.
 * It also routes clicks on the back button to btnBackBtn, and unbind reverses all of it.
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

public class MineDynamicFragment_ViewBinding<T extends MineDynamicFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button view so that unbind can remove its click listener.
   */
  private View view2131493038;

  @UiThread
  public MineDynamicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The mRecOne id holds
    // the RelativeLayout, while swipe_target holds the XRecyclerView.
    target.mRecOneLayout = Utils.findRequiredViewAsType(source, R.id.mRecOne, "field 'mRecOneLayout'", RelativeLayout.class);
    target.mRecTwoLayout = Utils.findRequiredViewAsType(source, R.id.mRecTwo, "field 'mRecTwoLayout'", RelativeLayout.class);
    target.mRecOne = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecOne'", XRecyclerView.class);
    target.mRecTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_two, "field 'mRecTwo'", XRecyclerView.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.emptyTvTwo = Utils.findRequiredViewAsType(source, R.id.emptyTvTwo, "field 'emptyTvTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    // A debouncing listener, so taps in close succession do not each call btnBackBtn.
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
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecOneLayout = null;
    target.mRecTwoLayout = null;
    target.mRecOne = null;
    target.mRecTwo = null;
    target.radioOne = null;
    target.selectLayout = null;
    target.emptyTv = null;
    target.emptyTvTwo = null;

    // Detaches the click listener so the button no longer refers to the fragment.
    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    this.target = null;
  }
}
