/*
 * ButterKnife view binding for PlayCarEssenceFragment. The constructor looks up the required views
 * by id, stores the pager and tab layout in the target's fields, and attaches debounced click
 * listeners that forward to moreBtn and setTalkTv. unbind undoes all of this.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tordemex.cld.R;

public class PlayCarEssenceFragment_ViewBinding<T extends PlayCarEssenceFragment> implements Unbinder {
  protected T target;

  private View moreBtnView;

  private View talkTvView;

  @UiThread
  public PlayCarEssenceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.moreBtn, "method 'moreBtn'");
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.talkTv, "method 'setTalkTv'");
    talkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTalkTv(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reach the fragment.
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    talkTvView.setOnClickListener(null);
    talkTvView = null;

    this.target = null;
  }
}
