/*
 * Connects PersonInfoFragment to its inflated layout. The constructor looks up each view by id,
 * casts it, stores it in the target's field, and wires three click listeners to the fragment's
 * handler methods. It runs on the UI thread after inflation, because every lookup needs the view
 * to exist. unbind undoes this by clearing the fields and listeners, so the fragment stops holding
 * the views; it works once per binding.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class PersonInfoFragment_ViewBinding<T extends PersonInfoFragment> implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Holds the clickable view so unbind can remove its listener; the three fields belong to
     * sengLayout, attendLayout and btnBack, in that order.
     */
    private View view2131493511;
    private View view2131493513;
    private View view2131493038;

    @UiThread
    public PersonInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the layout or the view has another type, so a layout that drops one of
        // these ids fails at bind time.
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
        // sengLayout is both a field and a click target, so it is looked up untyped, kept for
        // unbind, and then cast for the field.
        view = Utils.findRequiredView(source, R.id.sengLayout, "field 'sengLayout' and method 'sengLayout'");
        target.sengLayout = Utils.castView(view, R.id.sengLayout, "field 'sengLayout'", LinearLayout.class);
        view2131493511 = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
        // handled, so rapid repeat taps reach sengLayout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sengLayout(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.attendLayout, "field 'attendLayout' and method 'attendLayout'");
        target.attendLayout = Utils.castView(view, R.id.attendLayout, "field 'attendLayout'", LinearLayout.class);
        view2131493513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attendLayout(p0);
            }
        });
        target.sendIcon = Utils.findRequiredViewAsType(source, R.id.sendIcon, "field 'sendIcon'", ImageView.class);
        target.attendIcon = Utils.findRequiredViewAsType(source, R.id.attendIcon, "field 'attendIcon'", ImageView.class);
        target.sendTv = Utils.findRequiredViewAsType(source, R.id.sendTv, "field 'sendTv'", TextView.class);
        target.addAttend = Utils.findRequiredViewAsType(source, R.id.addAttend, "field 'addAttend'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userlevelTv = Utils.findRequiredViewAsType(source, R.id.userlevelTv, "field 'userlevelTv'", TextView.class);
        target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signatureTv, "field 'signatureTv'", TextView.class);
        target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attentionTv, "field 'attentionTv'", TextView.class);
        target.fansTv = Utils.findRequiredViewAsType(source, R.id.fansTv, "field 'fansTv'", TextView.class);
        target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
        target.personTv = Utils.findRequiredViewAsType(source, R.id.personTv, "field 'personTv'", TextView.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'levelTv'", TextView.class);
        target.registerTv = Utils.findRequiredViewAsType(source, R.id.registerTv, "field 'registerTv'", TextView.class);
        // btnBack has a click handler but no field, so it is found without a cast.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
        view2131493038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBackBtn(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.userIcon = null;
        target.sengLayout = null;
        target.attendLayout = null;
        target.sendIcon = null;
        target.attendIcon = null;
        target.sendTv = null;
        target.addAttend = null;
        target.sexTv = null;
        target.userName = null;
        target.userlevelTv = null;
        target.signatureTv = null;
        target.attentionTv = null;
        target.fansTv = null;
        target.birthdayTv = null;
        target.cityTv = null;
        target.personTv = null;
        target.levelTv = null;
        target.registerTv = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the fragment.
        view2131493511.setOnClickListener(null);
        view2131493511 = null;
        view2131493513.setOnClickListener(null);
        view2131493513 = null;
        view2131493038.setOnClickListener(null);
        view2131493038 = null;

        this.target = null;
    }
}
