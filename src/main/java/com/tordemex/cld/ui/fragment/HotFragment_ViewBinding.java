/*
 * Binds HotFragment's views and clicks. The constructor looks up four required views by id and
 * stores them in the target's fields. It also attaches debouncing click listeners that forward
 * btnRight and btnBack taps to setbtnRight and btnBack. It keeps those two button views so unbind
 * can detach their listeners, clear the target's fields and drop the target.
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

public class HotFragment_ViewBinding<T extends HotFragment> implements Unbinder {
  protected T target;

  /**
   * This holds the btnRight view so unbind can remove its click listener.
   */
  private View view2131493104;

  /**
   * This holds the btnBack view for the same reason.
   */
  private View view2131493038;

  @UiThread
  public HotFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'setbtnRight'");
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbtnRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;
    target.selectLayout = null;
    target.radioOne = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the fragment.
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    this.target = null;
  }
}
