/*
 * Binds a CarFriendEditNotifyFragment to its layout with ButterKnife. It sets the confirm and
 * editView fields and sends debounced taps on confirm and the back button to the fragment's
 * confirm and btnBackBtn methods. unbind clears those fields and listeners and may run only once.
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
import com.tordemex.cld.ui.view.EmojEidtText;

public class CarFriendEditNotifyFragment_ViewBinding<T extends CarFriendEditNotifyFragment> implements Unbinder {
  protected T target;

  private View confirmView;

  private View btnBackView;

  @UiThread
  public CarFriendEditNotifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The confirm view is looked up once and used both as the fragment's field, after castView
    // checks its type, and as the click target, so a missing id fails for both.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EmojEidtText.class);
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
    // Calling unbind again after the fields are cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm = null;
    target.editView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
