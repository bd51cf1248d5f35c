/*
 * Connects a CreaytCitySelectFragment to its inflated layout. The constructor looks up seven views
 * by id and stores each one in a field of the target. It also gives the back button a click
 * listener that calls btnBackBtn. unbind reverses this by clearing the fields and the listener, so
 * the fragment no longer holds the views, and it can run only once per binding.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.MyLetterListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CreaytCitySelectFragment_ViewBinding<T extends CreaytCitySelectFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener, since the back button has no field on the
   * fragment.
   */
  private View btnBackView;

  @UiThread
  public CreaytCitySelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if source has no view with that id or the view
    // has another type, so a layout mismatch shows up here rather than as a later null field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_two, "field 'mRecyclerViewTwo'", XRecyclerView.class);
    target.alphaLayout = Utils.findRequiredViewAsType(source, R.id.alphaLayout, "field 'alphaLayout'", LinearLayout.class);
    target.alphaTv = Utils.findRequiredViewAsType(source, R.id.alphaTv, "field 'alphaTv'", TextView.class);
    target.myLetterListView = Utils.findRequiredViewAsType(source, R.id.myLetterListView, "field 'myLetterListView'", MyLetterListView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.mTvDialog, "field 'mTvDialog'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    // The debouncing listener drops taps that come too close together, so a double tap calls
    // btnBackBtn once.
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

    target.listView = null;
    target.mRecyclerViewTwo = null;
    target.alphaLayout = null;
    target.alphaTv = null;
    target.myLetterListView = null;
    target.mTvDialog = null;
    target.txtTitle = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
