/*
 * Binds CircleSelectFragment's views and two click handlers to an inflated layout. The constructor
 * finds nine views by id, casts each to its declared type and stores it in the fragment, then
 * routes back and right-button clicks to btnBackBtn and btnRight through debouncing listeners.
 * unbind nulls every field, detaches both listeners, and can run only once.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.FlowLayout;
import com.tordemex.cld.ui.view.MyLetterListViewTwo;

public class CircleSelectFragment_ViewBinding<T extends CircleSelectFragment> implements Unbinder {
  protected T target;

  private View btnBackView;

  private View btnRightView;

  @UiThread
  public CircleSelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has another type, and the quoted
    // text names the field in the error.
    target.cricleList = Utils.findRequiredViewAsType(source, R.id.cricleList, "field 'cricleList'", RecyclerView.class);
    // The field is filled from the cricleContent id, not from an id matching its own name.
    target.cricleListContent = Utils.findRequiredViewAsType(source, R.id.cricleContent, "field 'cricleListContent'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The letter bar here is the MyLetterListViewTwo type, so the fragment field must be declared
    // as that type.
    target.myLetterListView = Utils.findRequiredViewAsType(source, R.id.myLetterListView, "field 'myLetterListView'", MyLetterListViewTwo.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.mTvDialog, "field 'mTvDialog'", TextView.class);
    target.culdTv = Utils.findRequiredViewAsType(source, R.id.culdTv, "field 'culdTv'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
    target.itemEmpty = Utils.findRequiredViewAsType(source, R.id.itemEmpty, "field 'itemEmpty'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);

    View view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackBtn(v);
      }
    });

    // The local view variable is reused for the second button, and the button itself is kept in
    // its own field for unbind.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'btnRight'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRight(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cricleList = null;
    target.cricleListContent = null;
    target.listView = null;
    target.myLetterListView = null;
    target.mTvDialog = null;
    target.culdTv = null;
    target.itemTitle = null;
    target.itemEmpty = null;
    target.flowlayout = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // Both saved buttons lose their listeners, so clicks after unbinding do not reach the cleared
    // fragment.
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    this.target = null;
  }
}
