/*
 * Stacks two full-size pages and scrolls this view between them. onInterceptTouchEvent takes over
 * a gesture only when the current page can scroll no further in the direction of the pull.
 * onTouchEvent then follows the finger and, on release, animates scrollY to the chosen page. downY
 * and page are shared by both handlers.
 */
package com.tordemex.cld.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 商品详情 / 图文详情: two pages, each as tall as this layout, one above the other. Pulling up at the
 * bottom of the first page slides to the second; pulling down at the top of the second slides
 * back.
 */
public class GraphicDetailsLayout extends ViewGroup {
    private int touchSlop;
    private float downY;
    /**
     * Either 0 or 1; at rest, scrollY is page times height.
     */
    private int page;

    public GraphicDetailsLayout(Context context) {
        this(context, null);
    }

    public GraphicDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i starts i heights down. Only the first two are reachable, since scrolling
            // stops at one height.
            getChildAt(i).layout(0, (b - t) * i, r - l, (b - t) * (i + 1));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nothing to switch to.
        if (getChildCount() < 2) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View current = getChildAt(page);
                // Page 0 is being pulled up past the slop while it is already at its bottom.
                if (page == 0 && dy < -touchSlop && !current.canScrollVertically(1)) return true;
                if (page == 1 && dy > touchSlop && !current.canScrollVertically(-1)) return true;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) return false;
        float dy = ev.getY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped to [0, height]. With height 1000, page 0 and dy -300, scrollY is 300;
                // page 1 with dy 200 gives 800.
                scrollTo(0, (int) Math.max(0, Math.min(getHeight(), page * getHeight() - dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 拉过五分之一就翻页
                if (Math.abs(dy) > getHeight() / 5) page = dy < 0 ? 1 : 0;
                // A short pull keeps the page, so the view springs back. With height 1000, a 300px
                // upward pull sets page 1 and animates to 1000 over 300ms.
                ObjectAnimator.ofInt(this, "scrollY", getScrollY(), page * getHeight()).setDuration(300).start();
                return true;
        }
        return true;
    }
}
