/*
 * Binds the detail fragment's recycler, title and carMoreBtn views, and routes clicks on
 * carMoreBtn and btnBack to carMoreBtnBtn and btnBackBtn through debouncing listeners. unbind
 * clears the three fields and detaches both listeners. It must run at most once, because it nulls
 * target and a second call throws IllegalStateException.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CarCricleDetailFragment_ViewBinding<T extends CarCricleDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Both click views are kept so that unbind can detach their listeners.
   */
  private View carMoreBtnView;

  private View btnBackView;

  @UiThread
  public CarCricleDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    View view;
    // carMoreBtn is both a field and a click target. The view is found once, cast to ImageView for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.carMoreBtn, "field 'carMoreBtn' and method 'carMoreBtnBtn'");
    target.carMoreBtn = Utils.castView(view, R.id.carMoreBtn, "field 'carMoreBtn'", ImageView.class);
    carMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carMoreBtnBtn(p0);
      }
    });
    // The same local variable is reused for the back button.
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
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.txtTitle = null;
    target.carMoreBtn = null;

    carMoreBtnView.setOnClickListener(null);
    carMoreBtnView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
