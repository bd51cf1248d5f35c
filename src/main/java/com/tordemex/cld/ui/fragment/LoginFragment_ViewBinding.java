/*
 * Connects LoginFragment's topIcon field and four click handlers to views in the inflated layout,
 * and unbind releases them. The clickable views are held in fields so their listeners can be
 * removed later, and each click passes through DebouncingOnClickListener before it reaches the
 * fragment.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View btnRightView;

  private View weixinLoginView;

  private View phoneTvView;

  private View touristTvView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // topIcon is the only bound field, and it has no click handler, so no view reference is kept
    // for it.
    target.topIcon = Utils.findRequiredViewAsType(source, R.id.topIcon, "field 'topIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'btnRight'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRight(p0);
      }
    });
    // Routes to the weixinLogin(View) overload, which starts authorization, not the no-argument
    // method that posts to the server.
    view = Utils.findRequiredView(source, R.id.weixinLogin, "method 'weixinLogin'");
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneTv, "method 'phoneTv'");
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.touristTv, "method 'touristTv'");
    touristTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touristTv(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topIcon = null;

    // Clears each listener before dropping its view so later clicks cannot reach a released
    // fragment.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
    touristTvView.setOnClickListener(null);
    touristTvView = null;

    this.target = null;
  }
}
