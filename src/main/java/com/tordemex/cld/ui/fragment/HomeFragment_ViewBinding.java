/*
 * Wires a HomeFragment to the views inside its root view and to their click handlers. The
 * constructor looks up four required views and stores them in the target's fields. It also
 * attaches debouncing click listeners that forward clicks on three views to the target's methods.
 * unbind must come after the constructor and may run only once: it nulls those fields, detaches
 * the listeners and finally clears the target, so a second call throws.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tordemex.cld.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each of the three view fields keeps a clicked view so unbind can later detach its listener;
   * they are filled in the order talkTv, btnRight, btnBack.
   */
  private View view2131296321;

  private View view2131296346;

  private View view2131296326;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws instead of returning null when the id is missing from source or the view
    // has another type; the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
    View view = Utils.findRequiredView(source, R.id.talkTv, "method 'setTalkTv'");
    view2131296321 = view;
    // Rapid repeat clicks are suppressed, so a quick double tap reaches setTalkTv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTalkTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'setbtnRight'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbtnRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag; it is cleared only at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;
    target.selectLayout = null;
    target.radioOne = null;

    // Listeners are removed before the references go, because each anonymous listener holds the
    // target and would keep it reachable through the view.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;

    this.target = null;
  }
}
