/*
 * Wires the views of a CreatCarFriendFragment layout into the fragment and routes five clicks to
 * its handler methods, using ButterKnife helpers. The constructor finds each view in source. It
 * stores the view in a field of target or in a private View field, and attaches a debouncing
 * listener that calls back into target. unbind later reverses all of it. The constructor must run
 * on the UI thread before the fragment reads those fields, and unbind may run only once.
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

public class CreatCarFriendFragment_ViewBinding<T extends CreatCarFriendFragment> implements Unbinder {
  protected T target;

  private View view2131493324;

  private View view2131493323;

  private View view2131493038;

  private View view2131493104;

  private View view2131493227;

  @UiThread
  public CreatCarFriendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if source lacks the id, and the description string is what the
    // error reports, so the layout must contain every id used here.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityTv, "field 'cityTv' and method 'cityTv'");
    target.cityTv = Utils.castView(view, R.id.cityTv, "field 'cityTv'", TextView.class);
    // cityTv is both a field and a click target; the View is also kept here so unbind can detach
    // its listener after target's field is nulled.
    view2131493324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityTv(p0);
      }
    });
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carTv, "field 'carTv' and method 'carTv'");
    target.carTv = Utils.castView(view, R.id.carTv, "field 'carTv'", TextView.class);
    view2131493323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carTv(p0);
      }
    });
    // btnBack, btnRight and confirm get handlers only and no target field, so these private View
    // fields are the only references the binding keeps to them.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'btnRight'");
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    view2131493227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.cityTv = null;
    target.typeTv = null;
    target.carTv = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the fragment reachable.
    view2131493324.setOnClickListener(null);
    view2131493324 = null;
    view2131493323.setOnClickListener(null);
    view2131493323 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131493227.setOnClickListener(null);
    view2131493227 = null;

    this.target = null;
  }
}
