/*
 * Connects the views in InvitFragment's layout to its fields and click methods. The constructor
 * looks up each view by id and stores it in the target's field. For each clickable view it
 * attaches a debouncing listener that forwards the click to the named method on the target. unbind
 * reverses all of this, and the private view fields exist only so that it can detach those
 * listeners. Create the binding on the UI thread after the layout is inflated, and call unbind
 * only once.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class InvitFragment_ViewBinding<T extends InvitFragment> implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131493351;

  private View view2131493352;

  private View view2131493355;

  private View view2131493356;

  private View view2131493357;

  private View view2131493038;

  private View view2131493227;

  private View view2131493360;

  @UiThread
  public InvitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the inflated layout has no view with
    // this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRec, "field 'mRecyclerView'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.vedioLayout = Utils.findRequiredViewAsType(source, R.id.vedioLayout, "field 'vedioLayout'", LinearLayout.class);
    target.vedioEdit = Utils.findRequiredViewAsType(source, R.id.vedioEdit, "field 'vedioEdit'", EditText.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", LinearLayout.class);
    // txtDraf is both a field and a click target, so the view is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txtDraf, "field 'txtDraf' and method 'txtDraf'");
    target.txtDraf = Utils.castView(view, R.id.txtDraf, "field 'txtDraf'", TextView.class);
    view2131493351 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap calls txtDraf once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtDraf(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtConfim, "field 'txtConfim' and method 'texCofimBtn'");
    target.txtConfim = Utils.castView(view, R.id.txtConfim, "field 'txtConfim'", TextView.class);
    view2131493352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.texCofimBtn(p0);
      }
    });
    // addOneTv, addOneImg, addOneVideo, btnBack, confirm and cancale are only click targets, and
    // the fragment gets no field for them.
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

  /**
   * Any override must call this method so that the listeners are still detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.txtTitle = null;
    target.vedioLayout = null;
    target.vedioEdit = null;
    target.hintLayout = null;
    target.txtDraf = null;
    target.txtConfim = null;

    // Removing each listener drops the view's reference to the target, so the old view no longer
    // keeps the fragment reachable.
    view2131493351.setOnClickListener(null);
    view2131493351 = null;
    view2131493352.setOnClickListener(null);
    view2131493352 = null;
    view2131493355.setOnClickListener(null);
    view2131493355 = null;
    view2131493356.setOnClickListener(null);
    view2131493356 = null;
    view2131493357.setOnClickListener(null);
    view2131493357 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493227.setOnClickListener(null);
    view2131493227 = null;
    view2131493360.setOnClickListener(null);
    view2131493360 = null;

    this.target = null;
  }
}
