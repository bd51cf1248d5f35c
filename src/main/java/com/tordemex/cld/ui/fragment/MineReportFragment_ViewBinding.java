/*
 * Binds a plain ListView from listview and the title text to the fragment and routes back-button
 * taps to btnBackBtn, then undoes all three in unbind, which may run once.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

/**
 * Binds the view fields of a MineReportFragment and wires its click handlers.
 */
public class MineReportFragment_ViewBinding<T extends MineReportFragment> implements Unbinder {
  protected T target;

  private View view_btnBack;

  @UiThread
  public MineReportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup id is lowercase listview while the field is listView; findRequiredViewAsType also
    // checks that the view is a ListView and throws otherwise.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view_btnBack = view;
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
    // A null target means unbind already ran, so the call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.txtTitle = null;

    view_btnBack.setOnClickListener(null);
    view_btnBack = null;

    this.target = null;
  }
}
