/*
 * Connects InvitListFragment's layout to its fields and click methods. It puts the drag-sortable
 * listView and the title, video and hint views into fields. It then wires eight views to click
 * methods through debouncing listeners and keeps each of those views so unbind can detach it.
 * Compared with InvitFragment's binding, a DragSortListView takes the place of the RecyclerView,
 * and txtDraf and txtConfim are click targets only, not fields. Create it on the UI thread after
 * inflation and unbind it once.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.dslv.DragSortListView;

public class InvitListFragment_ViewBinding<T extends InvitListFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so that unbind can clear its listener.
   */
  private View view2131493355;

  private View view2131493356;

  private View view2131493357;

  private View view2131493038;

  private View view2131493352;

  private View view2131493351;

  private View view2131493227;

  private View view2131493360;

  @UiThread
  public InvitListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup casts to DragSortListView, so the listView field must be declared as that class
    // or a supertype of it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", DragSortListView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.vedioLayout = Utils.findRequiredViewAsType(source, R.id.vedioLayout, "field 'vedioLayout'", LinearLayout.class);
    target.vedioEdit = Utils.findRequiredViewAsType(source, R.id.vedioEdit, "field 'vedioEdit'", EditText.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", LinearLayout.class);
    // Every id here is required, so a layout that lacks one of them fails at construction with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.addOneTv, "method 'addOneTv'");
    view2131493355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOneTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addOneImg, "method 'addOneImg'");
    view2131493356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOneImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addOneVideo, "method 'addOneVideo'");
    view2131493357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOneVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    // Only a listener is attached here, so the fragment never holds a reference to the txtConfim
    // or txtDraf views.
    view = Utils.findRequiredView(source, R.id.txtConfim, "method 'texCofimBtn'");
    view2131493352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.texCofimBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDraf, "method 'txtDraf'");
    view2131493351 = view;
    // Repeat clicks that arrive before the previous one is handled are dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtDraf(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirmBtn'");
    view2131493227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancale, "method 'cancaleBtn'");
    view2131493360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancaleBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the five fields assigned in the constructor are cleared, because the click-only views
    // were never stored on the target.
    target.listView = null;
    target.txtTitle = null;
    target.vedioLayout = null;
    target.vedioEdit = null;
    target.hintLayout = null;

    // Removing the listeners drops each view's reference to the target, so old views no longer
    // keep the fragment reachable.
    view2131493355.setOnClickListener(null);
    view2131493355 = null;
    view2131493356.setOnClickListener(null);
    view2131493356 = null;
    view2131493357.setOnClickListener(null);
    view2131493357 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493352.setOnClickListener(null);
    view2131493352 = null;
    view2131493351.setOnClickListener(null);
    view2131493351 = null;
    view2131493227.setOnClickListener(null);
    view2131493227 = null;
    view2131493360.setOnClickListener(null);
    view2131493360 = null;

    this.target = null;
  }
}
