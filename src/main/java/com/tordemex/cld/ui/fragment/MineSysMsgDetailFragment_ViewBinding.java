/*
 * Connects MineSysMsgDetailFragment's fields and click handlers to its layout, using ButterKnife's
 * helpers. The constructor fills thirteen fragment fields from the source hierarchy and gives four
 * views debouncing click listeners that call itemIcon, cancelTv, confirmTv and btnBackBtn. unbind
 * nulls those thirteen fields, detaches the four listeners, drops the kept views and clears
 * target, after which another unbind throws.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class MineSysMsgDetailFragment_ViewBinding<T extends MineSysMsgDetailFragment> implements Unbinder {
  /**
   * The fragment receiving the bindings. It is set to null by unbind and checked there to reject a
   * second call.
   */
  protected T target;

  /**
   * These four private fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131493109;

  private View view2131493116;

  private View view2131493311;

  private View view2131493038;

  @UiThread
  public MineSysMsgDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: if an id is missing from source, the call throws with the
    // quoted description, before the fragment is used.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.pendingLayout = Utils.findRequiredViewAsType(source, R.id.pendingLayout, "field 'pendingLayout'", LinearLayout.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", LinearLayout.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.auditLayout, "field 'auditLayout'", RelativeLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    // itemIcon is both a field and a click target, so a single lookup is cast to ImageView and
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.itemIcon, "field 'itemIcon' and method 'itemIcon'");
    target.itemIcon = Utils.castView(view, R.id.itemIcon, "field 'itemIcon'", ImageView.class);
    view2131493109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemIcon(p0);
      }
    });
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
    target.itemAtten = Utils.findRequiredViewAsType(source, R.id.itemAtten, "field 'itemAtten'", TextView.class);
    target.itemFans = Utils.findRequiredViewAsType(source, R.id.itemFans, "field 'itemFans'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.postTv = Utils.findRequiredViewAsType(source, R.id.postTv, "field 'postTv'", TextView.class);
    target.postStatueTv = Utils.findRequiredViewAsType(source, R.id.postStatueTv, "field 'postStatueTv'", TextView.class);
    // cancelTv and confirmTv are bound only to methods. The fragment reaches them only through
    // these clicks, which call initTwoData with "2" or "1".
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'cancelTv'");
    view2131493116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmTv, "method 'confirmTv'");
    view2131493311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmTv(p0);
      }
    });
    // btnBack is also bound only to a method, and its click ends up in the fragment's back
    // handling.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
  }

  /**
   * Overrides of unbind must call this version because of CallSuper. Without it, fields and
   * listeners would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nothing is cleared if the bindings were already removed; the call fails immediately instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.pendingLayout = null;
    target.msgLayout = null;
    target.auditLayout = null;
    target.timeTv = null;
    target.contentTv = null;
    target.itemIcon = null;
    target.itemTitle = null;
    target.itemAtten = null;
    target.itemFans = null;
    target.signTv = null;
    target.postTv = null;
    target.postStatueTv = null;

    // Detaching each listener before dropping its reference keeps the views from calling back into
    // the fragment after unbind.
    view2131493109.setOnClickListener(null);
    view2131493109 = null;
    view2131493116.setOnClickListener(null);
    view2131493116 = null;
    view2131493311.setOnClickListener(null);
    view2131493311 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    // target is cleared last, so the guard only trips after every field and listener has been
    // released.
    this.target = null;
  }
}
