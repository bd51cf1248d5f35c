/*
 * Connects MineInfoFragment's layout to its fields and click handlers. The constructor looks up
 * each required view by id, assigns seven fields and attaches debounced click listeners on six
 * views that call the matching fragment methods. It keeps each clicked view so that unbind can
 * detach the listeners, and unbind then clears every field and reference.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.EmojEidtText;

/**
 * The target is held from construction until unbind and is cleared at the end of unbind.
 */
public class MineInfoFragment_ViewBinding<T extends MineInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131492990;

  private View view2131493227;

  private View view2131493038;

  private View view2131493474;

  private View view2131493475;

  private View view2131493276;

  @UiThread
  public MineInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout; icon
    // and confirm are both fields and click targets, so each is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'iconBtn'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    view2131492990 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconBtn(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131493227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EmojEidtText.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", EmojEidtText.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexLayout, "method 'sexLayoutBtn'");
    view2131493474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexLayoutBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthdayLayout, "method 'birthdayLayoutBtn'");
    view2131493475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdayLayoutBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityLayout, "method 'cityLayout'");
    view2131493276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.sexTv = null;
    target.birthdayTv = null;
    target.cityTv = null;
    target.confirm = null;
    target.nameTv = null;
    target.signTv = null;

    // Removing the listeners drops the fragment references held by the anonymous click listeners.
    view2131492990.setOnClickListener(null);
    view2131492990 = null;
    view2131493227.setOnClickListener(null);
    view2131493227 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493474.setOnClickListener(null);
    view2131493474 = null;
    view2131493475.setOnClickListener(null);
    view2131493475 = null;
    view2131493276.setOnClickListener(null);
    view2131493276 = null;

    this.target = null;
  }
}
