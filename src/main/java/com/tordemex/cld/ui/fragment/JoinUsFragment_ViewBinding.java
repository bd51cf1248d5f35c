/*
 * Connects JoinUsFragment's view fields and click handlers to views in the inflated layout, and
 * unbind undoes this. Every view that has a click handler is also kept in a private field so
 * unbind can clear its listener. Each click goes through DebouncingOnClickListener, which drops
 * closely repeated clicks before calling the fragment's method.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class JoinUsFragment_ViewBinding<T extends JoinUsFragment> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  private View sexTvView;

  private View cityTvView;

  private View carTvView;

  private View btnBackView;

  private View nextView;

  @UiThread
  public JoinUsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, with a message that names the
    // field and method bound to it.
    view = Utils.findRequiredView(source, R.id.sexTv, "field 'sexTv' and method 'sexTv'");
    target.sexTv = Utils.castView(view, R.id.sexTv, "field 'sexTv'", TextView.class);
    sexTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexTv(p0);
      }
    });
    // phoneTv has no click handler, so only the field is set and no view reference is kept.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cityTv, "field 'cityTv' and method 'cityTv'");
    target.cityTv = Utils.castView(view, R.id.cityTv, "field 'cityTv'", TextView.class);
    cityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carTv, "field 'carTv' and method 'carTv'");
    target.carTv = Utils.castView(view, R.id.carTv, "field 'carTv'", TextView.class);
    carTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carTv(p0);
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
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sexTv = null;
    target.phoneTv = null;
    target.cityTv = null;
    target.carTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    sexTvView.setOnClickListener(null);
    sexTvView = null;
    cityTvView.setOnClickListener(null);
    cityTvView = null;
    carTvView.setOnClickListener(null);
    carTvView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
