/*
 * Connects MinePostListFragment to its inflated layout. The constructor looks up six required
 * views by id with type checks and stores them in the fragment's fields. It also gives the back
 * and search views debouncing click listeners that call the fragment's handlers. unbind clears
 * those fields, removes both listeners and drops the target, so a second call throws.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MinePostListFragment_ViewBinding<T extends MinePostListFragment> implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  protected T target;

  /**
   * Only the two clickable views are kept, because unbind needs them to remove their listeners.
   */
  private View btnBackView;

  private View invitSearchView;

  @UiThread
  public MinePostListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type; the string
    // names the field in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radioTwo, "field 'radioTwo'", RadioButton.class);
    target.invitEdit = Utils.findRequiredViewAsType(source, R.id.invitEdit, "field 'invitEdit'", EditText.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitSearch, "method 'invitSearch'");
    invitSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitSearch(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the fragment drop its view references.
    target.mRecyclerView = null;
    target.selectLayout = null;
    target.radioOne = null;
    target.radioTwo = null;
    target.invitEdit = null;
    target.emptyTv = null;

    // Removing the listeners stops clicks on these views from calling into the fragment after
    // unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    invitSearchView.setOnClickListener(null);
    invitSearchView = null;

    this.target = null;
  }
}
