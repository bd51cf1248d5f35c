/*
 * Connects a CarSelectOneFragment to its brand list, sub-brand recycler, letter bar, pinned header
 * and dialog text. Back button clicks go through a debouncing listener to btnBackBtn. unbind nulls
 * those fields, removes the click listener and clears the target. A second unbind throws
 * IllegalStateException.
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

public class CarSelectOneFragment_ViewBinding<T extends CarSelectOneFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131493038;

  /**
   * Must run on the UI thread. Every id must exist in source with the expected type, or the lookup
   * throws with a message naming the field.
   */
  @UiThread
  public CarSelectOneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_two, "field 'mRecyclerViewTwo'", XRecyclerView.class);
    target.myLetterListView = Utils.findRequiredViewAsType(source, R.id.myLetterListView, "field 'myLetterListView'", MyLetterListView.class);
    target.alphaLayout = Utils.findRequiredViewAsType(source, R.id.alphaLayout, "field 'alphaLayout'", LinearLayout.class);
    target.alphaTv = Utils.findRequiredViewAsType(source, R.id.alphaTv, "field 'alphaTv'", TextView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.mTvDialog, "field 'mTvDialog'", TextView.class);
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

    target.listView = null;
    target.mRecyclerViewTwo = null;
    target.myLetterListView = null;
    target.alphaLayout = null;
    target.alphaTv = null;
    target.mTvDialog = null;

    // Removing the listener releases the view's reference to the fragment.
    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    this.target = null;
  }
}
