/*
 * Connects CoinRuleListFragment's three click methods to views in its layout and disconnects them
 * again. The constructor looks up postTv, essenceTv and btnBack as required views and sends each
 * click from them to the matching fragment method. unbind clears those listeners and references
 * and can only be called once.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class CoinRuleListFragment_ViewBinding<T extends CoinRuleListFragment> implements Unbinder {
  protected T target;

  private View postTvView;

  private View essenceTvView;

  private View btnBackView;

  @UiThread
  public CoinRuleListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout; the
    // text names the method that needs the view.
    view = Utils.findRequiredView(source, R.id.postTv, "method 'postTv'");
    postTvView = view;
    // The debouncing listener filters rapid repeat clicks, which keeps a double tap from posting
    // two StartBrotherEvents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.essenceTv, "method 'essenceTv'");
    essenceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.essenceTv(p0);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared at the end of unbind, so a second call fails here instead of working on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Removing the listeners releases the anonymous classes that hold target, so the views no
    // longer keep the fragment alive.
    postTvView.setOnClickListener(null);
    postTvView = null;
    essenceTvView.setOnClickListener(null);
    essenceTvView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    target = null;
  }
}
