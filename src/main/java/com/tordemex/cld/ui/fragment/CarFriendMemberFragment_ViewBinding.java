/*
 * Connects CarFriendMemberFragment's annotated fields to views in its inflated layout and routes
 * clicks on six views to its handler methods. unbind undoes both steps. Three views (setMamager,
 * delMamager, delMemberr) serve as both a field and a click target. Three (btnBack, searchTv,
 * searchTvOne) only get a click handler.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CarFriendMemberFragment_ViewBinding<T extends CarFriendMemberFragment> implements Unbinder {
  protected T target;

  /**
   * Views that received a listener are kept so unbind can detach each one.
   */
  private View setMamagerView;

  private View delMamagerView;

  private View delMemberrView;

  private View btnBackView;

  private View searchTvView;

  private View searchTvOneView;

  @UiThread
  public CarFriendMemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the layout lacks the id or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", TextView.class);
    target.editViewOne = Utils.findRequiredViewAsType(source, R.id.editViewOne, "field 'editViewOne'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.mamangeLayout = Utils.findRequiredViewAsType(source, R.id.mamangeLayout, "field 'mamangeLayout'", LinearLayout.class);
    target.uesrLayout = Utils.findRequiredViewAsType(source, R.id.uesrLayout, "field 'uesrLayout'", LinearLayout.class);
    // The same local is reused for each view that gets a click handler.
    View view;
    view = Utils.findRequiredView(source, R.id.setMamager, "field 'setMamager' and method 'setMamager'");
    target.setMamager = Utils.castView(view, R.id.setMamager, "field 'setMamager'", TextView.class);
    setMamagerView = view;
    // Each handler forwards the clicked view to the fragment method of the same name and ignores
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMamager(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delMamager, "field 'delMamager' and method 'delMamager'");
    target.delMamager = Utils.castView(view, R.id.delMamager, "field 'delMamager'", TextView.class);
    delMamagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delMamager(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delMemberr, "field 'delMemberr' and method 'delMemberr'");
    target.delMemberr = Utils.castView(view, R.id.delMemberr, "field 'delMemberr'", TextView.class);
    delMemberrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delMemberr(p0);
      }
    });
    // btnBack is only a click target, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'searchTv'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTvOne, "method 'searchTvOne'");
    searchTvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTvOne(p0);
      }
    });
  }

  /**
   * A second call throws, because target is already null.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views after they are released.
    target.mRecyclerView = null;
    target.txtTitle = null;
    target.editView = null;
    target.editViewOne = null;
    target.emptyTv = null;
    target.mamangeLayout = null;
    target.uesrLayout = null;
    target.setMamager = null;
    target.delMamager = null;
    target.delMemberr = null;

    // Listeners capture target, so they are removed before the stored views are dropped.
    setMamagerView.setOnClickListener(null);
    setMamagerView = null;
    delMamagerView.setOnClickListener(null);
    delMamagerView = null;
    delMemberrView.setOnClickListener(null);
    delMemberrView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    searchTvOneView.setOnClickListener(null);
    searchTvOneView = null;

    this.target = null;
  }
}
