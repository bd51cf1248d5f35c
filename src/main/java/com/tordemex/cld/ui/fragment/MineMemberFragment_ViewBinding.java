/*
 * Connects MineMemberFragment's title, card-number and coupon text views to its layout, and routes
 * clicks on the back button, coupon row and card icon to btnBack, conpuonLayout and icon. Each
 * click goes through a debouncing listener. unbind nulls the three fields, detaches all three
 * listeners and may run only once.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class MineMemberFragment_ViewBinding<T extends MineMemberFragment> implements Unbinder {
  protected T target;

  private View btnBackView;

  private View conpuonLayoutView;

  private View iconView;

  @UiThread
  public MineMemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.conpuonTv = Utils.findRequiredViewAsType(source, R.id.conpuonTv, "field 'conpuonTv'", TextView.class);
    // The three clickable views have no fields in the fragment; they are kept here so unbind can
    // remove their listeners.
    View view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conpuonLayout, "method 'conpuonLayout'");
    conpuonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conpuonLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon, "method 'icon'");
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icon(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.numTv = null;
    target.conpuonTv = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a path back
    // to the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    conpuonLayoutView.setOnClickListener(null);
    conpuonLayoutView = null;
    iconView.setOnClickListener(null);
    iconView = null;

    this.target = null;
  }
}
