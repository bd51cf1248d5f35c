/*
 * Binds a CityOrCityCricleFragment's list and title fields to views in its layout, and connects
 * the back button to btnBackBtn; unbind clears the fields, the listener and target. The
 * constructor must get the fragment's root view, and only the first unbind succeeds.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the view fields of a CityOrCityCricleFragment and wires its click handlers.
 */
public class CityOrCityCricleFragment_ViewBinding<T extends CityOrCityCricleFragment> implements Unbinder {
  protected T target;

  private View view_btnBack;

  @UiThread
  public CityOrCityCricleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this throw, with 'mRecyclerView' in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // Kept in a field so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view_btnBack = view;
    // The debouncing listener lets a fast double tap reach btnBackBtn only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.txtTitle = null;

    // Detaching the listener breaks the button's link to target, so the fragment can be freed even
    // if the view survives.
    view_btnBack.setOnClickListener(null);
    view_btnBack = null;

    this.target = null;
  }
}
