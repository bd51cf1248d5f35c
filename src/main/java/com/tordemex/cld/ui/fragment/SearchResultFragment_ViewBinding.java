/*
 * Connects SearchResultFragment to its inflated layout. The required lookups assign the view
 * fields by id and throw on a missing id or wrong type. The star and back views get debouncing
 * click listeners that call the fragment's handlers. Both views are kept so unbind can detach
 * their listeners after nulling the fields.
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

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear this view's listener.
   */
  private View starBtnView;

  private View btnBackView;

  @UiThread
  public SearchResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.searhLayout = Utils.findRequiredViewAsType(source, R.id.searhLayout, "field 'searhLayout'", LinearLayout.class);
    // Fetched once because the view is both a field and a click target. castView checks that it is
    // a TextView.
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
    // Only the listener is wired; the back view is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
  }

  /**
   * Reverses the constructor. Because target is nulled last, a repeated call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.searhLayout = null;
    target.starBtn = null;
    target.txtTitle = null;
    target.viewPager = null;
    target.tabLayout = null;

    starBtnView.setOnClickListener(null);
    starBtnView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
