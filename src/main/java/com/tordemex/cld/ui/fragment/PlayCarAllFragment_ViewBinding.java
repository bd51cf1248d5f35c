/*
 * Binds PlayCarAllFragment's pager and tab layout fields, and routes clicks on moreBtn and talkTv
 * to its moreBtn and setTalkTv methods. unbind clears both fields and both listeners, and works
 * only once per binding.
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

public class PlayCarAllFragment_ViewBinding<T extends PlayCarAllFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listeners; the first belongs to moreBtn, the second to talkTv.
     */
    private View view2131493453;
    private View view2131493337;

    @UiThread
    public PlayCarAllFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException at bind time if the layout lacks viewPage or tabLayout, or
        // holds them with another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        view = Utils.findRequiredView(source, R.id.moreBtn, "method 'moreBtn'");
        view2131493453 = view;
        // Debounced, so rapid repeat taps call moreBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.talkTv, "method 'setTalkTv'");
        view2131493337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTalkTv(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.tabLayout = null;

        view2131493453.setOnClickListener(null);
        view2131493453 = null;
        view2131493337.setOnClickListener(null);
        view2131493337 = null;

        this.target = null;
    }
}
