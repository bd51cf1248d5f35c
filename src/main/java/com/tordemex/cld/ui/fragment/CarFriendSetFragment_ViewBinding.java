/*
 * Connects CarFriendSetFragment to its inflated layout. The constructor finds each required view
 * by id, assigns the two TextView fields on the fragment, and attaches click listeners that
 * forward to the fragment's handler methods. Each clickable view is also kept in a field, so
 * unbind can detach its listener and drop every reference, after which this object holds nothing.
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

public class CarFriendSetFragment_ViewBinding<T extends CarFriendSetFragment> implements Unbinder {
  protected T target;

  private View actTvView;

  private View btnBackView;

  private View noticeTvView;

  private View memberTvView;

  private View ruleTvView;

  @UiThread
  public CarFriendSetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // actTv is both a bound field and a click target, so one lookup serves both; the description
    // string names both uses in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.actTv, "field 'actTv' and method 'actTv'");
    target.actTv = Utils.castView(view, R.id.actTv, "field 'actTv'", TextView.class);
    actTvView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a fast double
    // tap does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeTv, "method 'noticeTv'");
    noticeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noticeTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberTv, "method 'resetPwdTvBtn'");
    memberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPwdTvBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruleTv, "method 'ruleTv'");
    ruleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ruleTv(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.actTv = null;

    // Listeners are cleared before the view references are dropped, so the views no longer reach
    // the fragment through the anonymous listeners.
    actTvView.setOnClickListener(null);
    actTvView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    noticeTvView.setOnClickListener(null);
    noticeTvView = null;
    memberTvView.setOnClickListener(null);
    memberTvView = null;
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;

    this.target = null;
  }
}
