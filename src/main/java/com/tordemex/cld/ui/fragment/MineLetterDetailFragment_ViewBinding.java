/*
 * Connects MineLetterDetailFragment to its inflated layout and undoes that connection in unbind.
 * The constructor looks up four required views by id and stores them in the fragment's fields, and
 * it attaches debouncing click listeners that call sendBtn and btnBackBtn. unbind nulls those
 * fields, detaches both listeners and can run only once.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class MineLetterDetailFragment_ViewBinding<T extends MineLetterDetailFragment> implements Unbinder {
  protected T target;

  private View sendBtnView;

  private View btnBackView;

  @UiThread
  public MineLetterDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EditText.class);
    // One lookup serves both as the sendBtn field and as the target of the sendBtn click handler.
    View view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'sendBtn'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBtn(p0);
      }
    });
    // btnBack has no field in the fragment; the view is kept here only so unbind can remove its
    // listener.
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
    // target is nulled at the end of unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.txtTitle = null;
    target.editView = null;
    target.sendBtn = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the fragment.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
