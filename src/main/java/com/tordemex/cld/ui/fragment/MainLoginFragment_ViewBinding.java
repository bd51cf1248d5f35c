/*
 * Connects MainLoginFragment's annotated fields and click handlers to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks up each id in source, assigns phone,
 * password, login, forgetPsw and argeeTv, and installs listeners that forward clicks to login,
 * forgetPsw, btnBackBtn, btnRight and agreeBtn. The clickable views are kept in fields so unbind
 * can detach their listeners.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class MainLoginFragment_ViewBinding<T extends MainLoginFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; it is the same view object as target.login.
   */
  private View loginView;

  private View forgetPswView;

  private View btnBackView;

  private View btnRightView;

  private View agreeBtnView;

  @UiThread
  public MainLoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails at bind time.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The login view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPsw, "field 'forgetPsw' and method 'forgetPsw'");
    target.forgetPsw = Utils.castView(view, R.id.forgetPsw, "field 'forgetPsw'", TextView.class);
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPsw(p0);
      }
    });
    target.argeeTv = Utils.findRequiredViewAsType(source, R.id.argeeTv, "field 'argeeTv'", CheckBox.class);
    // btnBack, btnRight and agreeBtn are bound only to methods, so no fragment field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'btnRight'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeBtn, "method 'agreeBtn'");
    agreeBtnView = view;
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
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the fragment from keeping the old views after its view is
    // destroyed.
    target.phone = null;
    target.password = null;
    target.login = null;
    target.forgetPsw = null;
    target.argeeTv = null;

    loginView.setOnClickListener(null);
    loginView = null;
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;

    this.target = null;
  }
}
