/*
 * Binds CarCitySelectFragment's view fields by id and its back button's click handler, and undoes
 * both on unbind. Each field uses a required lookup, so a layout without one of these ids fails at
 * bind time instead of leaving a null field. The back button gets no field on the fragment, so
 * this binding keeps its own reference to it. unbind nulls every field it set and removes the
 * listener. It can be called only once.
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

public class CarCitySelectFragment_ViewBinding<T extends CarCitySelectFragment> implements Unbinder {
  protected T target;

  private View btnBackView;

  @UiThread
  public CarCitySelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_two, "field 'mRecyclerViewTwo'", XRecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.myLetterListView = Utils.findRequiredViewAsType(source, R.id.myLetterListView, "field 'myLetterListView'", MyLetterListView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.mTvDialog, "field 'mTvDialog'", TextView.class);
    target.alphaLayout = Utils.findRequiredViewAsType(source, R.id.alphaLayout, "field 'alphaLayout'", LinearLayout.class);
    target.alphaTv = Utils.findRequiredViewAsType(source, R.id.alphaTv, "field 'alphaTv'", TextView.class);
    // The back button is looked up only to attach the click, with no field assignment.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    // Debounced listener that forwards the click to btnBackBtn.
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
    // A repeat call throws because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRecyclerViewTwo = null;
    target.listView = null;
    target.txtTitle = null;
    target.myLetterListView = null;
    target.mTvDialog = null;
    target.alphaLayout = null;
    target.alphaTv = null;

    // Removing the listener drops its hold on the fragment before the reference is discarded.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
