/*
 * Connects a TalkFragment to its inflated layout. The constructor finds each view under source by
 * id, casts it to its field type, stores it on the target and hooks four clickable views to target
 * methods. Those four click views are also kept here so unbind can detach their listeners. unbind
 * then nulls every field it set and the target reference, so it must run exactly once, after
 * construction.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.DotViewPager;
import com.tordemex.cld.ui.view.EmojEidtText;

public class TalkFragment_ViewBinding<T extends TalkFragment> implements Unbinder {
  protected T target;

  /**
   * Views kept only so unbind can clear their click listeners; btnBack and btnRight have no
   * matching field on the target.
   */
  private View addImgTvView;

  private View addVedioTvView;

  private View btnBackView;

  private View btnRightView;

  @UiThread
  public TalkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another type,
    // so the layout and the fragment fields must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRec, "field 'mRecyclerView'", RecyclerView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", DotViewPager.class);
    target.viewPageBg = Utils.findRequiredViewAsType(source, R.id.viewPageBg, "field 'viewPageBg'", ImageView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EmojEidtText.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addImgTv, "field 'addImgTv' and method 'addImgTv'");
    target.addImgTv = Utils.castView(view, R.id.addImgTv, "field 'addImgTv'", TextView.class);
    addImgTvView = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one, so a
    // double tap does not run addImgTv twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addImgTv(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addVedioTv, "field 'addVedioTv' and method 'addVedioTv'");
    target.addVedioTv = Utils.castView(view, R.id.addVedioTv, "field 'addVedioTv'", TextView.class);
    addVedioTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addVedioTv(clickedView);
      }
    });
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", RelativeLayout.class);
    target.vedioIcon = Utils.findRequiredViewAsType(source, R.id.vedioIcon, "field 'vedioIcon'", ImageView.class);
    // btnBack is bound only to a method, so the view is looked up without a cast and nothing is
    // assigned on the target.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'setBtnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setBtnBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'btnRight'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnRight(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.viewPage = null;
    target.viewPageBg = null;
    target.editView = null;
    target.selectLayout = null;
    target.addImgTv = null;
    target.addVedioTv = null;
    target.iconLayout = null;
    target.vedioIcon = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    addImgTvView.setOnClickListener(null);
    addImgTvView = null;
    addVedioTvView.setOnClickListener(null);
    addVedioTvView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    this.target = null;
  }
}
