/*
 * Binds the six views of the car-select layout into a CreatCarSelectFragment's fields and sends
 * back-button clicks to btnBackBtn through a debouncing listener. The constructor must run before
 * the fragment uses those fields. unbind nulls them, detaches the listener, and throws if called a
 * second time.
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

public class CreatCarSelectFragment_ViewBinding<T extends CreatCarSelectFragment> implements Unbinder {
  protected T target;

  private View view2131493038;

  @UiThread
  public CreatCarSelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view is of another type, so the inflated
    // layout must supply all six.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_two, "field 'mRecyclerViewTwo'", XRecyclerView.class);
    target.myLetterListView = Utils.findRequiredViewAsType(source, R.id.myLetterListView, "field 'myLetterListView'", MyLetterListView.class);
    target.alphaLayout = Utils.findRequiredViewAsType(source, R.id.alphaLayout, "field 'alphaLayout'", LinearLayout.class);
    target.alphaTv = Utils.findRequiredViewAsType(source, R.id.alphaTv, "field 'alphaTv'", TextView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.mTvDialog, "field 'mTvDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    // btnBack has no field in target, so this View is kept only so unbind can detach its listener.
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

    target.listView = null;
    target.mRecyclerViewTwo = null;
    target.myLetterListView = null;
    target.alphaLayout = null;
    target.alphaTv = null;
    target.mTvDialog = null;

    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    // Nulling target marks the binding as spent; the check at the top of unbind relies on it.
    this.target = null;
  }
}
