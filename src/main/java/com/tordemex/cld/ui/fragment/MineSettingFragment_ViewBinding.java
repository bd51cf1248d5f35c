/*
 * Connects the views of a MineSettingFragment layout to that fragment and sends their clicks back
 * into it, using ButterKnife's helpers. The constructor looks up each required view in the source
 * hierarchy and stores eight of them in the fragment's fields. It also attaches a debouncing click
 * listener to eleven views and keeps each of those views in a private field. unbind undoes this in
 * order: it nulls the fragment fields, detaches every listener, drops the kept views and clears
 * target last, so a second unbind fails.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class MineSettingFragment_ViewBinding<T extends MineSettingFragment> implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each of these private view fields holds one view that received a click listener. unbind uses
   * them to detach the listener without looking the view up again.
   */
  private View view2131493038;

  private View view2131493502;

  private View view2131493473;

  private View view2131493482;

  private View view2131493498;

  private View view2131493505;

  private View view2131493501;

  private View view2131493499;

  private View view2131493503;

  private View view2131493500;

  private View view2131493507;

  @UiThread
  public MineSettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A single scratch variable is reused for every clickable lookup, and each result is copied
    // into its own field before the variable is overwritten.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cacheTv, "field 'cacheTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    // One lookup serves both the field and the listener. If the id is absent from source, the call
    // throws, and the quoted description names the field and method in the message. castView then
    // checks that the view is a RelativeLayout before it is assigned.
    view = Utils.findRequiredView(source, R.id.infoTv, "field 'infoTv' and method 'infoTvBtn'");
    target.infoTv = Utils.castView(view, R.id.infoTv, "field 'infoTv'", RelativeLayout.class);
    view2131493473 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap normally reaches
    // infoTvBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoTvBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetPwdTv, "field 'resetPwdTv' and method 'resetPwdTvBtn'");
    target.resetPwdTv = Utils.castView(view, R.id.resetPwdTv, "field 'resetPwdTv'", RelativeLayout.class);
    view2131493498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPwdTvBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklistTv, "field 'blacklistTv' and method 'blacklistTvBtn'");
    target.blacklistTv = Utils.castView(view, R.id.blacklistTv, "field 'blacklistTv'", RelativeLayout.class);
    view2131493482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blacklistTvBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackTv, "field 'feedbackTv' and method 'feedbackTvBtn'");
    target.feedbackTv = Utils.castView(view, R.id.feedbackTv, "field 'feedbackTv'", RelativeLayout.class);
    view2131493499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackTvBtn(p0);
      }
    });
    // Unlike the four rows above, this view is bound as a TextView, and its click method has the
    // same name as the field.
    view = Utils.findRequiredView(source, R.id.outLoginTv, "field 'outLoginTv' and method 'outLoginTv'");
    target.outLoginTv = Utils.castView(view, R.id.outLoginTv, "field 'outLoginTv'", TextView.class);
    view2131493507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outLoginTv(p0);
      }
    });
    // From here on the views are bound only to methods, not to fragment fields. The fragment
    // therefore cannot reach them directly, but they are still required and still kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutTv, "method 'aboutTv'");
    view2131493501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpTv, "method 'helpTv'");
    view2131493500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementTv, "method 'agreementTv'");
    view2131493502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newLayout, "method 'newLayout'");
    view2131493503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cacheLayout, "method 'cacheLayout'");
    view2131493505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cacheLayout(p0);
      }
    });
  }

  /**
   * CallSuper means any subclass that overrides unbind must still call this version, or the
   * fragment fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.cacheTv = null;
    target.versionTv = null;
    target.infoTv = null;
    target.resetPwdTv = null;
    target.blacklistTv = null;
    target.feedbackTv = null;
    target.outLoginTv = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment can no longer call back into it.
    view2131493473.setOnClickListener(null);
    view2131493473 = null;
    view2131493498.setOnClickListener(null);
    view2131493498 = null;
    view2131493482.setOnClickListener(null);
    view2131493482 = null;
    view2131493499.setOnClickListener(null);
    view2131493499 = null;
    view2131493507.setOnClickListener(null);
    view2131493507 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493501.setOnClickListener(null);
    view2131493501 = null;
    view2131493500.setOnClickListener(null);
    view2131493500 = null;
    view2131493502.setOnClickListener(null);
    view2131493502 = null;
    view2131493503.setOnClickListener(null);
    view2131493503 = null;
    view2131493505.setOnClickListener(null);
    view2131493505 = null;

    // Clearing target is done last, so the guard above only trips after a complete unbind.
    this.target = null;
  }
}
