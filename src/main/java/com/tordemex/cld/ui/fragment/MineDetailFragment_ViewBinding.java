/*
 * Binds MineDetailFragment's annotated fields to views found under the given root view, and routes
 * clicks on ten views to the fragment's handler methods. Each click view is kept in its own
 * private field so unbind can remove its listener. unbind then nulls the fragment's view fields
 * and throws if it is called a second time.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.ui.view.MyListView;

/**
 * Generic in T, so a subclass of the fragment is bound with the same code; target is held until
 * unbind.
 */
public class MineDetailFragment_ViewBinding<T extends MineDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one clicked view only so that unbind can detach its listener.
   */
  private View view2131493384;

  private View view2131493385;

  private View view2131493450;

  private View view2131493038;

  private View view2131493406;

  private View view2131493358;

  private View view2131493424;

  private View view2131493452;

  private View view2131493428;

  private View view2131493453;

  @UiThread
  public MineDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.redIcon = Utils.findRequiredViewAsType(source, R.id.redIcon, "field 'redIcon'", ImageView.class);
    target.userlevel = Utils.findRequiredViewAsType(source, R.id.userlevel, "field 'userlevel'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field type, stored
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.attentionTv, "field 'attentionTv' and method 'attentionTv'");
    target.attentionTv = Utils.castView(view, R.id.attentionTv, "field 'attentionTv'", TextView.class);
    view2131493384 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been released on
    // a later main-thread pass, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.attentionTv(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fansTv, "field 'fansTv' and method 'fansTv'");
    target.fansTv = Utils.castView(view, R.id.fansTv, "field 'fansTv'", TextView.class);
    view2131493385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fansTv(clickedView);
      }
    });
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signatureTv, "field 'signatureTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attentionBtn, "field 'attentionBtn' and method 'attentionBtn'");
    target.attentionBtn = Utils.castView(view, R.id.attentionBtn, "field 'attentionBtn'", TextView.class);
    view2131493450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.attentionBtn(clickedView);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
    target.invitList = Utils.findRequiredViewAsType(source, R.id.invitList, "field 'invitList'", MyListView.class);
    target.vedioList = Utils.findRequiredViewAsType(source, R.id.vedioList, "field 'vedioList'", MyListView.class);
    target.liveStreamList = Utils.findRequiredViewAsType(source, R.id.liveStreamList, "field 'liveStreamList'", MyGridView.class);
    target.invitationBtn = Utils.findRequiredViewAsType(source, R.id.invitationBtn, "field 'invitationBtn'", TextView.class);
    target.vedioBtn = Utils.findRequiredViewAsType(source, R.id.vedioBtn, "field 'vedioBtn'", TextView.class);
    target.liveStreamBtn = Utils.findRequiredViewAsType(source, R.id.liveStreamBtn, "field 'liveStreamBtn'", TextView.class);
    // btnBack and the views below have handlers but no fragment field, so the found view is kept
    // only in the private field for unbind.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBackBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.postLayout, "method 'postLayout'");
    view2131493406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.postLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vedioLayout, "method 'vedioLayout'");
    view2131493358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.vedioLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveStreamLayout, "method 'liveStreamLayout'");
    view2131493424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.liveStreamLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.letterBtn, "method 'letterBtn'");
    view2131493452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.letterBtn(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewardBtn, "method 'rewardBtn'");
    view2131493428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rewardBtn(clickedView);
      }
    });
    // This binds the moreBtn inside the fragment layout; the footer button with the same id gets
    // its own listener in initTopciView.
    view = Utils.findRequiredView(source, R.id.moreBtn, "method 'moreBtn'");
    view2131493453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moreBtn(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the view tree be released while the fragment instance lives on.
    target.icon = null;
    target.redIcon = null;
    target.userlevel = null;
    target.userName = null;
    target.attentionTv = null;
    target.fansTv = null;
    target.signatureTv = null;
    target.attentionBtn = null;
    target.selectLayout = null;
    target.radioOne = null;
    target.invitList = null;
    target.vedioList = null;
    target.liveStreamList = null;
    target.invitationBtn = null;
    target.vedioBtn = null;
    target.liveStreamBtn = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    view2131493384.setOnClickListener(null);
    view2131493384 = null;
    view2131493385.setOnClickListener(null);
    view2131493385 = null;
    view2131493450.setOnClickListener(null);
    view2131493450 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493406.setOnClickListener(null);
    view2131493406 = null;
    view2131493358.setOnClickListener(null);
    view2131493358 = null;
    view2131493424.setOnClickListener(null);
    view2131493424 = null;
    view2131493452.setOnClickListener(null);
    view2131493452 = null;
    view2131493428.setOnClickListener(null);
    view2131493428 = null;
    view2131493453.setOnClickListener(null);
    view2131493453 = null;

    this.target = null;
  }
}
