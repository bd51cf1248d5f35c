/*
 * Connects a FeedBackFragment to its layout. The edit box and the right button are stored in the
 * target. Through debouncing listeners, clicks on the right button call postBtn and clicks on the
 * back button call btnBackBtn. unbind nulls the fields, detaches both listeners and refuses a
 * second call.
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

public class FeedBackFragment_ViewBinding<T extends FeedBackFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listeners; btnBack has no field on the fragment.
   */
  private View postBtnView;
  private View btnBackView;

  @UiThread
  public FeedBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EmojEidtText.class);

    View view;
    // One lookup serves as both the field and the click target for the right button.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'postBtn'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", TextView.class);
    postBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.postBtn(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnBackBtn(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editView = null;
    target.btnRight = null;
    postBtnView.setOnClickListener(null);
    postBtnView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
