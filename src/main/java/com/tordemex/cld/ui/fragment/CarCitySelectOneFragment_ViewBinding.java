/*
 * Connects the picker fragment's view fields and its back button to the inflated layout, and
 * undoes this in unbind. The constructor looks up each required view by id and type, assigns it to
 * the fragment, and wires btnBack to btnBackBtn. unbind nulls those fields, removes the listener
 * and clears target, so a second unbind throws IllegalStateException.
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

public class CarCitySelectOneFragment_ViewBinding<T extends CarCitySelectOneFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View btnBackView;

  @UiThread
  public CarCitySelectOneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing from the
    // layout or the view has the wrong type.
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
    // DebouncingOnClickListener collapses rapid repeated clicks into one call.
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
    // Because target is nulled at the end of unbind, this check makes a second call fail.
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
