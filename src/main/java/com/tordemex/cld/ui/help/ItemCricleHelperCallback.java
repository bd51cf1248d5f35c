/*
 * Drag rules for a RecyclerView. getMovementFlags decides which rows can be picked up, and onMove
 * passes each accepted swap to the adapter as two adapter positions. onSelectedChanged and
 * clearView bracket each drag for the ViewHolder. Swiping is off twice over: there are zero swipe
 * flags, and isItemViewSwipeEnabled returns false.
 */
package com.tordemex.cld.ui.help;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 圈子管理中"我的圈子"拖动排序：只有我的圈子条目（viewType 1）可以拖动，且只能落在我的圈子之间；
 * 移动交给实现了 OnItemMoveListener 的适配器，拖动开始/结束通知实现了 OnDragVHListener 的 ViewHolder
 */
public class ItemCricleHelperCallback extends ItemTouchHelper.Callback {
    private static final int TYPE_MY = 1;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows of any other view type get no flags at all, so they can never be picked up.
        if (viewHolder.getItemViewType() != TYPE_MY) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In grids the neighbours also sit to the sides, so all four directions are allowed; a
        // linear list only moves up and down.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // 不同类型的条目之间不能交换
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        // Returning true lets ItemTouchHelper treat the swap as done and keep dragging from the
        // new spot.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 开始拖动
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 拖动结束
        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
