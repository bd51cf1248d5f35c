/*
 * Connects CouponDetailFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches debouncing click listeners that
 * forward to the fragment's click methods. It must run after the layout is inflated, which the
 * fragment does through ButterKnife.bind in onCreateView. unbind reverses every step, clearing the
 * fragment's fields and detaching each listener, and it may be called only once.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class CouponDetailFragment_ViewBinding<T extends CouponDetailFragment> implements Unbinder {
    /**
     * Non-null while the binding is live; unbind clears it, and a second unbind throws because of
     * that.
     */
    protected T target;

    /**
     * Holds the confirmTv view so unbind can detach its listener.
     */
    private View view2131493311;

    /**
     * Holds the addrTv view so unbind can detach its listener.
     */
    private View view2131493316;

    /**
     * Holds the phoneTv view so unbind can detach its listener.
     */
    private View view2131493098;

    /**
     * Holds the btnBack view so unbind can detach its listener.
     */
    private View view2131493038;

    /**
     * Holds the moreLayout view so unbind can detach its listener.
     */
    private View view2131493144;

    @UiThread
    public CouponDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here, using the quoted description in the
        // error.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.coupNameTv = Utils.findRequiredViewAsType(source, R.id.coupNameTv, "field 'coupNameTv'", TextView.class);
        View view;
        // confirmTv is both a field and a click target, so it is looked up once, then cast for the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'confirmTv'");
        target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
        view2131493311 = view;
        // The debouncing listener drops rapid repeated clicks, so the dialog or request behind
        // each handler is not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmTv(p0);
            }
        });
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        target.conditionTv = Utils.findRequiredViewAsType(source, R.id.conditionTv, "field 'conditionTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
        target.shopAdr = Utils.findRequiredViewAsType(source, R.id.shopAdr, "field 'shopAdr'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        // addrTv, phoneTv, btnBack and moreLayout only receive clicks, so no field of the fragment
        // is set for them.
        view = Utils.findRequiredView(source, R.id.addrTv, "method 'addrTv'");
        view2131493316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addrTv(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phoneTv, "method 'phoneTv'");
        view2131493098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phoneTv(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
        view2131493038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBackBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moreLayout, "method 'moreLayout'");
        view2131493144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreLayout(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the fragment's view fields so they no longer point at the destroyed layout.
        target.nameTv = null;
        target.coupNameTv = null;
        target.confirmTv = null;
        target.contentTv = null;
        target.conditionTv = null;
        target.timeTv = null;
        target.shopName = null;
        target.shopAdr = null;
        target.webView = null;
        target.icon = null;

        // Removing each listener drops the views' references back to the fragment before the
        // stored views are cleared.
        view2131493311.setOnClickListener(null);
        view2131493311 = null;
        view2131493316.setOnClickListener(null);
        view2131493316 = null;
        view2131493098.setOnClickListener(null);
        view2131493098 = null;
        view2131493038.setOnClickListener(null);
        view2131493038 = null;
        view2131493144.setOnClickListener(null);
        view2131493144 = null;

        this.target = null;
    }
}
