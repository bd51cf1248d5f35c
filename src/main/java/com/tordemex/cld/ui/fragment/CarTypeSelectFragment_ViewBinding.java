/*
 * Binds CarTypeSelectFragment's annotated views and its back-button handler to an inflated layout.
 * The constructor finds each view by id, casts it, and stores it in the fragment's fields, then
 * routes back clicks to btnBackBtn through a debouncing listener. unbind reverses all of this and
 * can succeed only once.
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

public class CarTypeSelectFragment_ViewBinding<T extends CarTypeSelectFragment> implements Unbinder {
  protected T target;

  private View btnBackView;

  @UiThread
  public CarTypeSelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type, and the quoted text names the field in the error.
    target.mRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_two, "field 'mRecyclerViewTwo'", XRecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.myLetterListView = Utils.findRequiredViewAsType(source, R.id.myLetterListView, "field 'myLetterListView'", MyLetterListView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.mTvDialog, "field 'mTvDialog'", TextView.class);
    target.alphaLayout = Utils.findRequiredViewAsType(source, R.id.alphaLayout, "field 'alphaLayout'", LinearLayout.class);
    target.alphaTv = Utils.findRequiredViewAsType(source, R.id.alphaTv, "field 'alphaTv'", TextView.class);

    View view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    // The back view is kept so that unbind can detach its listener after the fragment's fields are
    // cleared.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackBtn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewTwo = null;
    target.listView = null;
    target.txtTitle = null;
    target.myLetterListView = null;
    target.mTvDialog = null;
    target.alphaLayout = null;
    target.alphaTv = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
