/*
 * Connects ForgetPswFragment to its inflated layout. The constructor finds each required view by
 * id, casts it into the fragment's fields, and wires three click listeners to the fragment's
 * handlers; unbind reverses all of it. The view2131493221, view2131493227 and view2131493038
 * fields keep the clickable views so their listeners can be removed later.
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

public class ForgetPswFragment_ViewBinding<T extends ForgetPswFragment> implements Unbinder {
  protected T target;

  private View view2131493221;

  private View view2131493227;

  private View view2131493038;

  @UiThread
  public ForgetPswFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field named in the message if the id is absent or has
    // the wrong type, so a layout mismatch surfaces at bind time.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.passwordOne = Utils.findRequiredViewAsType(source, R.id.passwordOne, "field 'passwordOne'", EditText.class);
    target.passwordTwo = Utils.findRequiredViewAsType(source, R.id.passwordTwo, "field 'passwordTwo'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getverCodeTv, "field 'getverCodeTv' and method 'getverCodeTv'");
    target.getverCodeTv = Utils.castView(view, R.id.getverCodeTv, "field 'getverCodeTv'", TextView.class);
    view2131493221 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been let
    // through on the main thread. Together with isOpen, this limits duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getverCodeTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131493227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // The back button gets only a listener and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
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
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.passwordOne = null;
    target.passwordTwo = null;
    target.code = null;
    target.getverCodeTv = null;
    target.confirm = null;

    // Removing the listeners drops their references to target before the stored views are
    // released.
    view2131493221.setOnClickListener(null);
    view2131493221 = null;
    view2131493227.setOnClickListener(null);
    view2131493227 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    this.target = null;
  }
}
