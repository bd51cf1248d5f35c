/*
 * Connects a PostActFragment to its inflated layout. The constructor finds four text views and
 * writes them into the target's fields, then attaches debouncing click listeners to eleven views,
 * each forwarding to one handler method on the target. Each clickable view is also kept in a
 * private field so unbind can detach its listener without looking it up again. unbind clears the
 * target's fields and those listeners and then drops the target, so a second call finds target
 * null and throws IllegalStateException.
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

public class PostActFragment_ViewBinding<T extends PostActFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the ten like it keep each view that got a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131493507;

  private View view2131493038;

  private View view2131493473;

  private View view2131493498;

  private View view2131493482;

  private View view2131493499;

  private View view2131493501;

  private View view2131493500;

  private View view2131493502;

  private View view2131493503;

  private View view2131493505;

  @UiThread
  public PostActFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cacheTv, "field 'cacheTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    // outLoginTv is both a bound field and a click target. It is found once as a plain View, cast
    // for the field, and the same view is then reused for the listener.
    view = Utils.findRequiredView(source, R.id.outLoginTv, "field 'outLoginTv' and method 'outLoginTv'");
    target.outLoginTv = Utils.castView(view, R.id.outLoginTv, "field 'outLoginTv'", TextView.class);
    view2131493507 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls the handler once. Each anonymous listener captures the final
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outLoginTv(p0);
      }
    });
    // btnBack and the views after it are click targets only, so no field on the target is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoTv, "method 'infoTvBtn'");
    view2131493473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoTvBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetPwdTv, "method 'resetPwdTvBtn'");
    view2131493498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPwdTvBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklistTv, "method 'blacklistTvBtn'");
    view2131493482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blacklistTvBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackTv, "method 'feedbackTvBtn'");
    view2131493499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackTvBtn(p0);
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

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.cacheTv = null;
    target.versionTv = null;
    target.outLoginTv = null;

    // Removing the listeners lets the views stop referencing the anonymous listeners, which hold
    // the fragment. The view references are dropped as well.
    view2131493507.setOnClickListener(null);
    view2131493507 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493473.setOnClickListener(null);
    view2131493473 = null;
    view2131493498.setOnClickListener(null);
    view2131493498 = null;
    view2131493482.setOnClickListener(null);
    view2131493482 = null;
    view2131493499.setOnClickListener(null);
    view2131493499 = null;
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

    // Clearing the target last means any later unbind call fails at the check above.
    this.target = null;
  }
}
