/*
 * A ListView in which a long press starts a drag of one row. A DOWN seen in onInterceptTouchEvent
 * posts startDrag after the long-press timeout. Lifting, a second pointer, or moving past the
 * touch slop first removes it. Once startDrag sets dragPosition, interception returns true;
 * onTouchEvent then moves the row by translation and, on release, resets it and reports remove or
 * drop. Nothing happens unless setDragEnabled(true) was called.
 */
package com.tordemex.cld.ui.view.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 可拖动排序的列表: a long press on a row picks it up (it turns translucent and follows the finger);
 * letting go over another row calls DropListener.drop(from, to), letting go after sliding it more
 * than a third of the width sideways calls RemoveListener.remove(which). Positions do not count
 * header views.
 */
public class DragSortListView extends ListView {
    private DropListener dropListener;
    private RemoveListener removeListener;
    private boolean dragEnabled;
    private int touchSlop;
    private float downX, downY;
    /**
     * Adapter position of the dragged row, headers included; INVALID_POSITION when no drag is in
     * progress.
     */
    private int dragPosition = INVALID_POSITION;
    private View dragView;

    private Runnable startDrag = new Runnable() {
        @Override
        public void run() {
            int position = pointToPosition((int) downX, (int) downY);
            int item = position - getHeaderViewsCount();
            // Only item rows can be picked up. With one header, ten items and one footer, getCount
            // is 12 and item must be 0 to 9.
            if (position == INVALID_POSITION || item < 0 || item >= getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
                return;
            }
            dragPosition = position;
            dragView = getChildAt(position - getFirstVisiblePosition());
            dragView.setAlpha(0.6f);
            // Keeps enclosing scrolling views from taking the gesture during the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    };

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDropListener(DropListener l) {
        dropListener = l;
    }

    public void setRemoveListener(RemoveListener l) {
        removeListener = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnabled) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                break;
            default:
                cancelLongPress(ev);
                break;
        }
        // After the drag starts, every event goes to onTouchEvent.
        return dragPosition != INVALID_POSITION || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) cancelLongPress(ev);
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragView.setTranslationX(ev.getX() - downX);
                dragView.setTranslationY(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int from = dragPosition - getHeaderViewsCount();
                dragView.setAlpha(1f);
                dragView.setTranslationX(0);
                dragView.setTranslationY(0);
                // Cleared before the listeners run; a cancel reports nothing.
                dragPosition = INVALID_POSITION;
                if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) break;
                // A sideways slide beyond a third of the width removes the row: at width 900, more
                // than 300px.
                if (Math.abs(ev.getX() - downX) > getWidth() / 3) {
                    if (removeListener != null) removeListener.remove(from);
                    break;
                }
                int position = pointToPosition((int) downX, (int) ev.getY());
                if (position == INVALID_POSITION) {
                    // Off the list, above means the first visible row and below means the last.
                    position = ev.getY() < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
                }
                // Clamped to the item range: in the example above, dropping on the footer
                // (position 11) gives 10, which is clamped to 9.
                int to = Math.max(0, Math.min(position - getHeaderViewsCount(), getCount() - getHeaderViewsCount() - getFooterViewsCount() - 1));
                if (dropListener != null) dropListener.drop(from, to);
                break;
        }
        return true;
    }

    /**
     * The finger lifted or moved away before the long press, so no drag starts.
     */
    private void cancelLongPress(MotionEvent ev) {
        // Does nothing during a drag. Otherwise any non-move action, or a move farther than the
        // slop from the down point, cancels the pending start.
        if (dragPosition == INVALID_POSITION && (ev.getActionMasked() != MotionEvent.ACTION_MOVE
                || Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop)) {
            removeCallbacks(startDrag);
        }
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }
}
