/*
 * ButterKnife view binding for PlayCarFragment. The constructor finds the radio group and its
 * three buttons by id and stores them in the target's fields. It also attaches debounced click
 * listeners to btnRight and btnBack that forward to setbtnRight and btnBack. unbind clears those
 * fields and listeners, and may run only once.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class PlayCarFragment_ViewBinding<T extends PlayCarFragment> implements Unbinder {
  protected T target;

  private View btnRightView;

  private View btnBackView;

  @UiThread
  public PlayCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
    target.allBtn = Utils.findRequiredViewAsType(source, R.id.allBtn, "field 'allBtn'", RadioButton.class);
    target.essenceBtn = Utils.findRequiredViewAsType(source, R.id.essenceBtn, "field 'essenceBtn'", RadioButton.class);
    target.squareBtn = Utils.findRequiredViewAsType(source, R.id.squareBtn, "field 'squareBtn'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'setbtnRight'");
    btnRightView = view;
    // The debouncing listener passes the clicked view through to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbtnRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectLayout = null;
    target.allBtn = null;
    target.essenceBtn = null;
    target.squareBtn = null;

    // Detaching the listeners lets the views stop referencing the fragment through the anonymous
    // classes.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
