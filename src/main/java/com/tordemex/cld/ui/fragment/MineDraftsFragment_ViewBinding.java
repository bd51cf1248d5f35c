/*
 * Binds MineDraftsFragment's recycler, title, empty text and back button, and undoes it in unbind.
 * The constructor fills the three view fields from the root and sends debounced btnBack clicks to
 * btnBackBtn. unbind clears the fields and the listener, after which the fragment's view fields
 * read null.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineDraftsFragment_ViewBinding<T extends MineDraftsFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the listener it set.
     */
    private View view2131493038;

    @UiThread
    public MineDraftsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
        view2131493038 = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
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
        // Throws on a second call because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.txtTitle = null;
        target.emptyTv = null;

        view2131493038.setOnClickListener(null);
        view2131493038 = null;

        this.target = null;
    }
}
