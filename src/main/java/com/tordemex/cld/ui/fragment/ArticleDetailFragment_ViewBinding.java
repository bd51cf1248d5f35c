/*
 * Looks up the views of a fragment's layout inside a given root view, stores 19 of them in the
 * fragment's fields and attaches click listeners to 14 views, each forwarding its click to one
 * method on the fragment. The constructor does all of this at once and keeps every clicked view in
 * a private field. unbind later reverses both steps, nulling the fragment's fields and detaching
 * the 14 listeners. The calls must come in that order and unbind only once, because a second call
 * finds target already null and throws.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.PhotoViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 文 章 详 情
 */
public class ArticleDetailFragment_ViewBinding<T extends ArticleDetailFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled and whose click methods are called; unbind sets it to null,
     * which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these fields holds one view that received a click listener, so unbind can detach
     * exactly those listeners later; views bound only as fields, such as the recycler view, have
     * no entry here.
     */
    private View view2131493038;
    private View view2131493138;
    private View view2131493141;
    private View view2131493145;
    private View view2131493146;
    private View view2131493114;
    private View view2131493147;
    private View view2131493148;
    private View view2131493149;
    private View view2131493151;
    private View view2131493139;
    private View view2131493152;
    private View view2131493143;
    private View view2131493156;

    @UiThread
    public ArticleDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", XRecyclerView.class);
        // Reused for each clickable view so the same object can be both cast into a field and
        // given a listener.
        View view;
        // The quoted text names the field and the method and is used only in the exception message
        // when the view is missing.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackBtn'");
        // castView checks the found view against the field's type, here ImageButton, before it is
        // assigned.
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        view2131493038 = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself after the
        // previous one, so rapid repeat taps are filtered rather than each calling btnBackBtn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, so the fragment method receives the button
                // itself.
                target.btnBackBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.starBtn, "field 'starBtn' and method 'starBtn'");
        target.starBtn = Utils.castView(view, R.id.starBtn, "field 'starBtn'", ImageButton.class);
        view2131493138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.starBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commentBtn, "field 'commentBtn' and method 'commentBtn'");
        target.commentBtn = Utils.castView(view, R.id.commentBtn, "field 'commentBtn'", TextView.class);
        view2131493141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commentBtn(p0);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deleteTv, "field 'deleteTv' and method 'deleteTv'");
        target.deleteTv = Utils.castView(view, R.id.deleteTv, "field 'deleteTv'", LinearLayout.class);
        view2131493145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteTv(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editTv, "field 'editTv' and method 'editTv'");
        target.editTv = Utils.castView(view, R.id.editTv, "field 'editTv'", LinearLayout.class);
        view2131493146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editTv(p0);
            }
        });
        target.noListTv = Utils.findRequiredViewAsType(source, R.id.noListTv, "field 'noListTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reportTv, "field 'reportTv' and method 'reportTvBtn'");
        target.reportTv = Utils.castView(view, R.id.reportTv, "field 'reportTv'", LinearLayout.class);
        view2131493114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reportTvBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.essenceTv, "field 'essenceTv' and method 'essenceTvBtn'");
        target.essenceTv = Utils.castView(view, R.id.essenceTv, "field 'essenceTv'", LinearLayout.class);
        view2131493147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.essenceTvBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.colesEssenceTv, "field 'colesEssenceTv' and method 'colesEssenceTvBtn'");
        target.colesEssenceTv = Utils.castView(view, R.id.colesEssenceTv, "field 'colesEssenceTv'", LinearLayout.class);
        view2131493148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.colesEssenceTvBtn(p0);
            }
        });
        // topTv is bound as a plain field, while the neighbouring topTvLayout carries the click
        // handler.
        target.topTv = Utils.findRequiredViewAsType(source, R.id.topTv, "field 'topTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.topTvLayout, "field 'topTvLayout' and method 'topTvLayoutBtn'");
        target.topTvLayout = Utils.castView(view, R.id.topTvLayout, "field 'topTvLayout'", LinearLayout.class);
        view2131493149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topTvLayoutBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moveTv, "field 'moveTv' and method 'moveTvBtn'");
        target.moveTv = Utils.castView(view, R.id.moveTv, "field 'moveTv'", LinearLayout.class);
        view2131493151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moveTvBtn(p0);
            }
        });
        target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
        target.imgOpenLayout = Utils.findRequiredViewAsType(source, R.id.imgOpenLayout, "field 'imgOpenLayout'", RelativeLayout.class);
        target.txtTitleTwo = Utils.findRequiredViewAsType(source, R.id.txtTitleTwo, "field 'txtTitleTwo'", TextView.class);
        target.vp_myImg = Utils.findRequiredViewAsType(source, R.id.vp_myImg, "field 'vp_myImg'", PhotoViewPager.class);
        target.video_fullView = Utils.findRequiredViewAsType(source, R.id.video_fullView, "field 'video_fullView'", FrameLayout.class);
        // From here on the views only get a listener: the fragment has no field for them, so the
        // private view field is the only reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.moreTv, "method 'moreTv'");
        view2131493139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreTv(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancleTv, "method 'cancleTvBtn'");
        view2131493152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancleTvBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareBtn, "method 'shareBtn'");
        view2131493143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBackTwo, "method 'btnBackTwo'");
        view2131493156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBackTwo(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind reaches this with target already null and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment's fields drops its references to the layout's views, so they can
        // be released once the view hierarchy goes away.
        target.mRecyclerView = null;
        target.btnBack = null;
        target.starBtn = null;
        target.commentBtn = null;
        target.txtTitle = null;
        target.deleteTv = null;
        target.editTv = null;
        target.noListTv = null;
        target.reportTv = null;
        target.essenceTv = null;
        target.colesEssenceTv = null;
        target.topTv = null;
        target.topTvLayout = null;
        target.moveTv = null;
        target.moreLayout = null;
        target.imgOpenLayout = null;
        target.txtTitleTwo = null;
        target.vp_myImg = null;
        target.video_fullView = null;

        // Each listener is an anonymous class holding the fragment, so removing it from the view
        // breaks the link from the view back to the fragment; the field is then cleared too.
        view2131493038.setOnClickListener(null);
        view2131493038 = null;
        view2131493138.setOnClickListener(null);
        view2131493138 = null;
        view2131493141.setOnClickListener(null);
        view2131493141 = null;
        view2131493145.setOnClickListener(null);
        view2131493145 = null;
        view2131493146.setOnClickListener(null);
        view2131493146 = null;
        view2131493114.setOnClickListener(null);
        view2131493114 = null;
        view2131493147.setOnClickListener(null);
        view2131493147 = null;
        view2131493148.setOnClickListener(null);
        view2131493148 = null;
        view2131493149.setOnClickListener(null);
        view2131493149 = null;
        view2131493151.setOnClickListener(null);
        view2131493151 = null;
        view2131493139.setOnClickListener(null);
        view2131493139 = null;
        view2131493152.setOnClickListener(null);
        view2131493152 = null;
        view2131493143.setOnClickListener(null);
        view2131493143 = null;
        view2131493156.setOnClickListener(null);
        view2131493156 = null;

        // Nulling target last marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
