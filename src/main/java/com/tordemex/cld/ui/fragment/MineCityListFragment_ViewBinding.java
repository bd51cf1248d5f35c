/*
 * Binds the city list fragment's layout views to the target's fields and sends back-button clicks
 * to its btnBackBtn method. unbind undoes this. The constructor must run once with the inflated
 * layout before the fragment uses those fields. unbind may run only once, because a second call
 * throws.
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

public class MineCityListFragment_ViewBinding<T extends MineCityListFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button after binding so unbind can take its click listener off once the target
   * is released.
   */
  private View view2131493038;

  @UiThread
  public MineCityListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails at bind time
    // instead of leaving a null field to fail later.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_two, "field 'mRecyclerViewTwo'", XRecyclerView.class);
    target.alphaLayout = Utils.findRequiredViewAsType(source, R.id.alphaLayout, "field 'alphaLayout'", LinearLayout.class);
    target.alphaTv = Utils.findRequiredViewAsType(source, R.id.alphaTv, "field 'alphaTv'", TextView.class);
    target.myLetterListView = Utils.findRequiredViewAsType(source, R.id.myLetterListView, "field 'myLetterListView'", MyLetterListView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.mTvDialog, "field 'mTvDialog'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // btnBackBtn.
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
    // The target field doubles as the bound flag: it is null only after unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.listView = null;
    target.mRecyclerViewTwo = null;
    target.alphaLayout = null;
    target.alphaTv = null;
    target.myLetterListView = null;
    target.mTvDialog = null;
    target.txtTitle = null;

    // Removing the listener first stops the button from still calling into a fragment whose fields
    // are now null.
    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    this.target = null;
  }
}
