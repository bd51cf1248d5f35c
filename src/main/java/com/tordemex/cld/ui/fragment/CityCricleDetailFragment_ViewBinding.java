/*
 * Binds CityCricleDetailFragment's list, title and two buttons to an inflated layout. The
 * constructor stores the views in the fragment's fields and routes clicks on the more and back
 * buttons to carMoreBtnBtn and btnBackBtn through debouncing listeners. unbind clears the fields,
 * detaches both listeners, and throws if it is called twice.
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

public class CityCricleDetailFragment_ViewBinding<T extends CityCricleDetailFragment> implements Unbinder {
  protected T target;

  private View carMoreBtnView;

  private View btnBackView;

  @UiThread
  public CityCricleDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // carMoreBtn is both a field and a click target: it is looked up once as a plain view, cast to
    // ImageView for the field, and kept uncast so that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.carMoreBtn, "field 'carMoreBtn' and method 'carMoreBtnBtn'");
    target.carMoreBtn = Utils.castView(view, R.id.carMoreBtn, "field 'carMoreBtn'", ImageView.class);
    carMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carMoreBtnBtn(v);
      }
    });

    // The view variable is reused for the back button, which has only a click handler and no
    // field.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackBtn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, a second call to unbind fails here before it touches any
    // views.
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
