/*
 * Maps two lists onto one flat range of adapter positions: a header, the followed circles in
 * mMyItems, a second header, then mOtherItems. getItemViewType works out each position's section
 * from mMyItems' size. onBindViewHolder and moveItem use the same offsets to index the lists:
 * minus 1 for mine, minus size plus 2 for the others. Both lists are held by reference and changed
 * in place. The ItemTouchHelper passed in is the one the long press uses to start a drag, and its
 * callback calls onItemMove.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.PlayCarNavObj;
import com.tordemex.cld.ui.help.OnDragVHListener;
import com.tordemex.cld.ui.help.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 订阅管理: header, my circles, header, other circles. Types 1 and 3 are the items (one grid cell
 * each), 0 and 2 the headers (a full row). Long press drags one of my circles to reorder; a tap
 * moves a circle to the other section and reports its Id. Mandatory circles (IfMust) stay in mine.
 */
public class CircleManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {
    public static final int TYPE_MY_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER = 3;
    private Context context;
    private ItemTouchHelper mItemTouchHelper;
    private ArrayList<PlayCarNavObj> mMyItems, mOtherItems;
    private OnMyChannelItemClickListener mChannelItemClickListener;

    public CircleManagerAdapter(Context context, ItemTouchHelper helper, ArrayList<PlayCarNavObj> mMyItems, ArrayList<PlayCarNavObj> mOtherItems) {
        this.context = context;
        this.mItemTouchHelper = helper;
        this.mMyItems = mMyItems;
        this.mOtherItems = mOtherItems;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 followed circles: position 0 is my header, 1 to 3 are mine, 4 is the other
        // header, and 5 and up are the others.
        if (position == 0) {
            return TYPE_MY_HEADER;
        } else if (position <= mMyItems.size()) {
            return TYPE_MY;
        } else if (position == mMyItems.size() + 1) {
            return TYPE_OTHER_HEADER;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // The two extra positions are the headers, so both headers still show when both lists are
        // empty.
        return mMyItems.size() + mOtherItems.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers and items inflate the same layout; only the holder class differs.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_circle_content_item, parent, false);
        if (viewType == TYPE_MY_HEADER || viewType == TYPE_OTHER_HEADER) {
            return new HeaderViewHolder(view);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // onCreateViewHolder ties the holder class to the type, so header types always get a
        // HeaderViewHolder and the cast matches.
        TextView itemTitle = holder instanceof HeaderViewHolder ? ((HeaderViewHolder) holder).itemTitle : ((ItemViewHolder) holder).itemTitle;
        if (type == TYPE_MY_HEADER) {
            itemTitle.setText("我的关注（长按拖动排序，点击取消关注）");
        } else if (type == TYPE_OTHER_HEADER) {
            itemTitle.setText("点击添加关注");
        } else if (type == TYPE_MY) {
            itemTitle.setText(mMyItems.get(position - 1).getName());
        } else {
            // With 3 followed circles, position 5 reads mOtherItems index 5-3-2=0.
            itemTitle.setText(mOtherItems.get(position - mMyItems.size() - 2).getName());
        }
    }

    /**
     * Called by the drag callback, which only moves my circles among themselves.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Subtracting 1 turns adapter positions into mMyItems indexes, skipping the first header.
        Collections.swap(mMyItems, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Moves the item at the given adapter position to the other section.
     */
    private void moveItem(View v, int position) {
        if (getItemViewType(position) == TYPE_MY) {
            PlayCarNavObj obj = mMyItems.get(position - 1);
            // A mandatory circle ignores the tap: nothing moves and the listener is not called.
            if (obj.isIfMust()) {
                return;
            }
            mMyItems.remove(obj);
            obj.setFollow(false);
            // An unfollowed circle goes to the front of the other section, while a newly followed
            // one goes to the end of mine.
            mOtherItems.add(0, obj);
            // The whole set is refreshed because the second header's position and every position
            // after it shift with the size of mine.
            notifyDataSetChanged();
            if (mChannelItemClickListener != null) {
                // The listener gets the moved circle's Id after both lists have already changed.
                mChannelItemClickListener.onItemClickMyItems(v, obj.getId());
            }
        } else if (getItemViewType(position) == TYPE_OTHER) {
            PlayCarNavObj obj = mOtherItems.remove(position - mMyItems.size() - 2);
            obj.setFollow(true);
            mMyItems.add(obj);
            notifyDataSetChanged();
            if (mChannelItemClickListener != null) {
                mChannelItemClickListener.onItemClickOtherItems(v, obj.getId());
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        TextView itemTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because circles move between sections;
                    // NO_POSITION means the holder has no current position, and the tap is
                    // dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        moveItem(v, position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    // Only followed circles start a drag; returning false for the other types
                    // leaves the long press unconsumed.
                    if (position != RecyclerView.NO_POSITION && CircleManagerAdapter.this.getItemViewType(position) == TYPE_MY) {
                        mItemTouchHelper.startDrag(ItemViewHolder.this);
                        return true;
                    }
                    return false;
                }
            });
        }

        @Override
        public void onItemSelected() {
            // The dragged cell is scaled up to 1.2; onItemFinish sets it back to 1.0.
            itemView.setScaleX(1.2f);
            itemView.setScaleY(1.2f);
        }

        @Override
        public void onItemFinish() {
            itemView.setScaleX(1.0f);
            itemView.setScaleY(1.0f);
        }
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.mChannelItemClickListener = listener;
    }

    public interface OnMyChannelItemClickListener {
        void onItemClickMyItems(View v, String position);

        void onItemClickOtherItems(View v, String position);
    }
}
