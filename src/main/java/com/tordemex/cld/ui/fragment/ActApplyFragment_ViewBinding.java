/*
 * Binds ActApplyFragment's seven view fields from the inflated layout, wires its back and submit
 * buttons, and reverses all of this in unbind. The constructor looks up each view by id, and
 * ButterKnife throws if a required view is missing or has the wrong type. The two clickable views
 * are kept in fields so that unbind can detach their listeners. unbind clears the fragment's
 * fields, removes both listeners and drops the target, so calling it a second time throws.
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
import com.tordemex.cld.ui.view.EmojEidtText;

public class ActApplyFragment_ViewBinding<T extends ActApplyFragment> implements Unbinder {
    protected T target;

    /**
     * Views that have click listeners, kept only so unbind can remove those listeners later.
     */
    private View view2131493038;
    private View view2131493102;

    @UiThread
    public ActApplyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EmojEidtText.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
        target.childTv = Utils.findRequiredViewAsType(source, R.id.childTv, "field 'childTv'", TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", EmojEidtText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
        view2131493038 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive together, so one burst of taps
        // calls btnBackBtn only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBackBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "method 'login'");
        view2131493102 = view;
        // Clicks on the login view go to the fragment's login method, which sends the form.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a null here means bindings were already
        // cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.txtTitle = null;
        target.itemTitle = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.numTv = null;
        target.childTv = null;
        target.messageTv = null;


        // Listeners are removed before the view references are dropped, so the views no longer
        // point back to the fragment after unbind.
        view2131493038.setOnClickListener(null);
        view2131493038 = null;
        view2131493102.setOnClickListener(null);
        view2131493102 = null;

        this.target = null;
    }
}
