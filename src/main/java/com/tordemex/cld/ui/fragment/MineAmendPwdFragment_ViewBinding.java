/*
 * Binds MineAmendPwdFragment's three EditText fields and its confirm view to the inflated layout.
 * Clicks on confirm and btnBack are routed through debouncing listeners to confirmBtn and
 * btnBackBtn. unbind clears the fields, detaches both listeners and drops the target; a second
 * call throws.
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

public class MineAmendPwdFragment_ViewBinding<T extends MineAmendPwdFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; it is the same view object as target.confirm.
   */
  private View confirmView;

  private View btnBackView;

  @UiThread
  public MineAmendPwdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, so a layout mismatch fails at
    // bind time.
    target.curPwd = Utils.findRequiredViewAsType(source, R.id.curPwd, "field 'curPwd'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.newPwd, "field 'newPwd'", EditText.class);
    target.newPwdTwo = Utils.findRequiredViewAsType(source, R.id.newPwdTwo, "field 'newPwdTwo'", EditText.class);
    // confirm is both a field and a click target, so it is found once, cast for the field and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirmBtn'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmBtn(p0);
      }
    });
    // btnBack is bound only to a method, so the fragment gets no field for it.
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
    // Guards against a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.curPwd = null;
    target.newPwd = null;
    target.newPwdTwo = null;
    target.confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
