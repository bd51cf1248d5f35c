/*
 * Binds AllTalkListFragment's recycler view, title and dot pager from the inflated layout, and
 * wires its right and back buttons to setbtnRight and btnBack. ButterKnife throws in the
 * constructor if a required view is missing or has the wrong type. unbind clears the fragment's
 * fields and both listeners, and a second call throws because target is cleared at the end of the
 * first.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.DotViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AllTalkListFragment_ViewBinding<T extends AllTalkListFragment> implements Unbinder {
    protected T target;

    /**
     * Views that have click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131493104;
    private View view2131493038;

    @UiThread
    public AllTalkListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", DotViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnRight, "method 'setbtnRight'");
        view2131493104 = view;
        // The debounced listener drops repeat taps that arrive together, so one burst posts a
        // single StartBrotherEvent.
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

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mRecyclerView = null;
        target.txtTitle = null;
        target.viewPage = null;


        // Listeners are detached before the references are dropped, so the views stop pointing
        // back to the fragment after unbind.
        view2131493104.setOnClickListener(null);
        view2131493104 = null;
        view2131493038.setOnClickListener(null);
        view2131493038 = null;

        this.target = null;
    }
}
