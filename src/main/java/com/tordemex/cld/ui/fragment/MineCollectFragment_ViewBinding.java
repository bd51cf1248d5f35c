/*
 * Binds the collection fragment's layout views to the target's fields and sends back-button clicks
 * to btnBackBtn. unbind clears every field it set, so the fragment must not use them afterward.
 * Binding has to happen once, after inflation and before onLazyInitView reads these fields. A
 * second unbind throws.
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

public class MineCollectFragment_ViewBinding<T extends MineCollectFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so its click listener can be removed when unbinding.
   */
  private View view2131493038;

  @UiThread
  public MineCollectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field names and ids do not line up: the RelativeLayout containers come from ids mRecOne and
    // mRecTwo, while the lists come from swipe_target and swipe_target_two.
    target.mRecOneLayout = Utils.findRequiredViewAsType(source, R.id.mRecOne, "field 'mRecOneLayout'", RelativeLayout.class);
    target.mRecTwoLayout = Utils.findRequiredViewAsType(source, R.id.mRecTwo, "field 'mRecTwoLayout'", RelativeLayout.class);
    target.mRecOne = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecOne'", XRecyclerView.class);
    target.mRecTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_two, "field 'mRecTwo'", XRecyclerView.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.emptyTvTwo = Utils.findRequiredViewAsType(source, R.id.emptyTvTwo, "field 'emptyTvTwo'", TextView.class);
    // The back button has no field, so the required lookup here exists only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.mRecOneLayout = null;
    target.mRecTwoLayout = null;
    target.mRecOne = null;
    target.mRecTwo = null;
    target.radioOne = null;
    target.selectLayout = null;
    target.emptyTv = null;
    target.emptyTvTwo = null;

    // Clearing the listener before dropping the reference means a late click cannot reach
    // btnBackBtn on an unbound fragment.
    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    // Nulling target last marks the binding as cleared, which makes any later unbind call throw.
    this.target = null;
  }
}
