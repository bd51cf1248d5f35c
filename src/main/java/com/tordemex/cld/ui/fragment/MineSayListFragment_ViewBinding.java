/*
 * Connects MineSayListFragment to its layout. The constructor finds four required views by id and
 * stores them in the fragment's fields. It also attaches debouncing click listeners to the back
 * and search buttons, which call btnBackBtn and invitSearch. unbind reverses this: it nulls the
 * fields, detaches both listeners and drops the target, so a second call throws.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineSayListFragment_ViewBinding<T extends MineSayListFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131493038;

  /**
   * Holds the search button so unbind can remove its click listener.
   */
  private View view2131493414;

  @UiThread
  public MineSayListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.invitEdit = Utils.findRequiredViewAsType(source, R.id.invitEdit, "field 'invitEdit'", EditText.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitSearch, "method 'invitSearch'");
    view2131493414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.txtTitle = null;
    target.invitEdit = null;
    target.emptyTv = null;

    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493414.setOnClickListener(null);
    view2131493414 = null;

    this.target = null;
  }
}
