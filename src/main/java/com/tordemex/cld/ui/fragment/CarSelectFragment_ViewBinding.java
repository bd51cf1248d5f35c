/*
 * Connects a CarSelectFragment to the views of its layout and undoes that connection on unbind.
 * The constructor looks up each view in the given root by id, checks its type and stores it in the
 * matching field of the target. A click on the back button goes through a debouncing listener to
 * target.btnBackBtn. The binding keeps the target and the back button, so unbind can clear the
 * fields, remove the listener and drop both references. A second unbind throws.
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

public class CarSelectFragment_ViewBinding<T extends CarSelectFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * The back button view, kept only so unbind can remove its click listener.
   */
  private View view2131493038;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType throws if the id is missing from source
   * or the view has another type, and the message names the field. So the layout must contain
   * every id used below.
   */
  @UiThread
  public CarSelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listViewOne = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listViewOne'", ListView.class);
    target.mRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_two, "field 'mRecyclerViewTwo'", XRecyclerView.class);
    target.listViewTwo = Utils.findRequiredViewAsType(source, R.id.swipe_target_three, "field 'listViewTwo'", ListView.class);
    target.mRecyclerViewFour = Utils.findRequiredViewAsType(source, R.id.swipe_target_four, "field 'mRecyclerViewFour'", XRecyclerView.class);
    // The id swipe_targetFour is not swipe_target_four. The first fills mRecyclerViewFive and the
    // second fills mRecyclerViewFour.
    target.mRecyclerViewFive = Utils.findRequiredViewAsType(source, R.id.swipe_targetFour, "field 'mRecyclerViewFive'", XRecyclerView.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radioTwo, "field 'radioTwo'", TextView.class);
    target.carLayout = Utils.findRequiredViewAsType(source, R.id.carLayout, "field 'carLayout'", LinearLayout.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'cityLayout'", LinearLayout.class);
    target.myLetterListView = Utils.findRequiredViewAsType(source, R.id.myLetterListView, "field 'myLetterListView'", MyLetterListView.class);
    target.myLetterListViewTwo = Utils.findRequiredViewAsType(source, R.id.myLetterListViewTwo, "field 'myLetterListViewTwo'", MyLetterListView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.mTvDialog, "field 'mTvDialog'", TextView.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layoutOne, "field 'layoutOne'", LinearLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layoutTwo, "field 'layoutTwo'", LinearLayout.class);
    target.alphaLayoutOne = Utils.findRequiredViewAsType(source, R.id.alphaLayoutOne, "field 'alphaLayoutOne'", LinearLayout.class);
    target.alphaTvOne = Utils.findRequiredViewAsType(source, R.id.alphaTvOne, "field 'alphaTvOne'", TextView.class);
    target.alphaLayoutTwo = Utils.findRequiredViewAsType(source, R.id.alphaLayoutTwo, "field 'alphaLayoutTwo'", LinearLayout.class);
    target.alphaTvTwo = Utils.findRequiredViewAsType(source, R.id.alphaTvTwo, "field 'alphaTvTwo'", TextView.class);
    // The back button is looked up without a type check, because it only needs setOnClickListener.
    // The description string names the method in any failure message.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    // The debouncing listener ignores clicks that come right after an earlier one, so a quick
    // double tap calls btnBackBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the fragment no longer holds views after its view is gone. Throws
   * IllegalStateException if the bindings were already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listViewOne = null;
    target.mRecyclerViewTwo = null;
    target.listViewTwo = null;
    target.mRecyclerViewFour = null;
    target.mRecyclerViewFive = null;
    target.radioOne = null;
    target.emptyTv = null;
    target.radioTwo = null;
    target.carLayout = null;
    target.cityLayout = null;
    target.myLetterListView = null;
    target.myLetterListViewTwo = null;
    target.mTvDialog = null;
    target.layoutOne = null;
    target.layoutTwo = null;
    target.alphaLayoutOne = null;
    target.alphaTvOne = null;
    target.alphaLayoutTwo = null;
    target.alphaTvTwo = null;

    // Removing the listener drops the reference to target that the view held through the anonymous
    // click listener.
    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    this.target = null;
  }
}
