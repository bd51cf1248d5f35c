/*
 * Connects the fragment's annotated fields and click methods to the inflated view. The constructor
 * looks up each id, casts it to the field's type, and attaches debouncing listeners that call
 * confirm, getverCodeTv, btnBackBtn and agreeBtn. The four clicked views are kept so unbind() can
 * detach their listeners, after which all of the fragment's bound fields are null.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class BindPhoneFragment_ViewBinding<T extends BindPhoneFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry a click listener, held only so unbind() can clear it.
   */
  private View view2131493227;

  private View view2131493221;

  private View view2131493038;

  private View view2131493226;

  @UiThread
  public BindPhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the description string names the field in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.passwordOne = Utils.findRequiredViewAsType(source, R.id.passwordOne, "field 'passwordOne'", EditText.class);
    target.passwordTwo = Utils.findRequiredViewAsType(source, R.id.passwordTwo, "field 'passwordTwo'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // confirm is both a field and a click target, so the view is looked up once, cast for the
    // field and reused for the listener; getverCodeTv follows the same pattern.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131493227 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    target.argeeTv = Utils.findRequiredViewAsType(source, R.id.argeeTv, "field 'argeeTv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.getverCodeTv, "field 'getverCodeTv' and method 'getverCodeTv'");
    target.getverCodeTv = Utils.castView(view, R.id.getverCodeTv, "field 'getverCodeTv'", TextView.class);
    view2131493221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getverCodeTv(p0);
      }
    });
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", LinearLayout.class);
    // btnBack and agreeBtn have no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeBtn, "method 'agreeBtn'");
    view2131493226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.passwordOne = null;
    target.passwordTwo = null;
    target.code = null;
    target.confirm = null;
    target.argeeTv = null;
    target.getverCodeTv = null;
    target.passwordLayout = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous classes.
    view2131493227.setOnClickListener(null);
    view2131493227 = null;
    view2131493221.setOnClickListener(null);
    view2131493221 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493226.setOnClickListener(null);
    view2131493226 = null;

    this.target = null;
  }
}
