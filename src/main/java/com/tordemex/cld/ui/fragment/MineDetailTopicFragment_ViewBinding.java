/*
 * Binds MineDetailTopicFragment's annotated views and its back-button click, and clears them
 * again. The constructor looks up each required view under the given root and writes it into the
 * target's fields, then routes btnBack clicks to btnBackBtn. unbind nulls those fields, detaches
 * the click listener and drops the target.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineDetailTopicFragment_ViewBinding<T extends MineDetailTopicFragment> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the click listener set in the constructor.
     */
    private View view2131493038;

    @UiThread
    public MineDetailTopicFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
        target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
        target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
        target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radioTwo, "field 'radioTwo'", RadioButton.class);
        target.radioThree = Utils.findRequiredViewAsType(source, R.id.radioThree, "field 'radioThree'", RadioButton.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
        // The description strings name the field or method in the error ButterKnife raises when an
        // id is absent from the layout.
        view2131493038 = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
        // The debouncing listener filters rapid repeat clicks before calling btnBackBtn.
        view2131493038.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBackBtn(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so unbind must run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.selectLayout = null;
        target.radioOne = null;
        target.radioTwo = null;
        target.radioThree = null;
        target.emptyTv = null;

        view2131493038.setOnClickListener(null);
        view2131493038 = null;

        this.target = null;
    }
}
