/*
 * Shows a rounded red label with white centred text over the top end corner of another view. The
 * constructors set its look once. setTargetView detaches the badge, then either adds it to the
 * target's FrameLayout parent or puts a new FrameLayout, holding both target and badge, in the
 * target's place.
 */
package com.tordemex.cld.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 红色圆圈角标: a small red round label with a white count in it.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Side padding is twice this: at density 1.5, 3dp rounds to 5px, giving 10px on each side.
        int pad = dip2Px(3);
        setPadding(pad * 2, 0, pad * 2, 0);
        setMinWidth(dip2Px(16));
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        // This is half the 16dp height set in setTargetView, so the ends are fully round, and a
        // one-digit badge at the 16dp minimum width is a circle.
        bg.setCornerRadius(dip2Px(8));
        bg.setColor(Color.RED);
        setBackgroundDrawable(bg);
    }

    /**
     * 把角标放到target的右上角: the target is wrapped in a FrameLayout (taking its place and
     * layout params) and the badge is laid over it. An empty badge stays hidden.
     */
    public void setTargetView(View target) {
        // A view can have only one parent, so detaching first lets repeated calls move the badge.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dip2Px(16), Gravity.END | Gravity.TOP);
        if (parent instanceof FrameLayout) {
            parent.addView(this, lp);
        } else {
            // The index and params are read before removal so the container takes the target's
            // exact slot.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, lp);
        }
        // Visibility follows the text only at this moment, so set the text before calling this.
        setVisibility(getText().length() == 0 ? GONE : VISIBLE);
    }

    private int dip2Px(float dip) {
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
