/*
 * Connects SearchFragment to its inflated layout. The constructor runs from ButterKnife.bind and
 * assigns each view field by id; a missing id or wrong type makes the required lookups throw. The
 * star, back and topic views get debouncing click listeners that call the fragment's handler
 * methods. Those three views are kept here so unbind can detach their listeners and reverse every
 * field assignment.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.FlowLayout;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear this view's listener; the same applies to the two fields below.
   */
  private View starBtnView;

  private View btnBackView;

  private View topicIconView;

  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", FlowLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.searhLayout = Utils.findRequiredViewAsType(source, R.id.searhLayout, "field 'searhLayout'", LinearLayout.class);
    // Fetched once untyped because the view serves both as a field and as a click target. castView
    // then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.starBtn, "field 'starBtn' and method 'starBtn'");
    target.starBtn = Utils.castView(view, R.id.starBtn, "field 'starBtn'", TextView.class);
    starBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.starBtn(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    // The back view is not stored on the fragment; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topicIcon, "method 'topicIcon'");
    topicIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicIcon(p0);
      }
    });
  }

  /**
   * Nulls every view field on the fragment and detaches the three listeners. Because target is
   * cleared at the end, a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mFlowlayout = null;
    target.topLayout = null;
    target.searhLayout = null;
    target.starBtn = null;
    target.txtTitle = null;
    target.viewPager = null;
    target.tabLayout = null;

    starBtnView.setOnClickListener(null);
    starBtnView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    topicIconView.setOnClickListener(null);
    topicIconView = null;

    this.target = null;
  }
}
