/*
 * Binds PostCommentFragment's editView and sendBtn fields and wires btnBack to btnBackBtn through
 * a debouncing click listener. It keeps that view so unbind can detach the listener. unbind nulls
 * the fields, removes the listener and clears the target, so a second call throws
 * IllegalStateException.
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

public class PostCommentFragment_ViewBinding<T extends PostCommentFragment> implements Unbinder {
  protected T target;

  private View view2131493038;

  @UiThread
  public PostCommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EmojEidtText.class);
    // sendBtn is bound as a field only. Its click handling is set by the fragment itself in init.
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.sendBtn, "field 'sendBtn'", TextView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editView = null;
    target.sendBtn = null;

    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    this.target = null;
  }
}
