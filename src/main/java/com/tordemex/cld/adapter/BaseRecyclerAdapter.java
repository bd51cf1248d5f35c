/*
 * Wraps a list of rows in one RecyclerView adapter and adds any number of header and footer views,
 * while the subclass creates and binds the rows through onCreate and onBind. Adapter positions run
 * headers first, then data rows, then footers. isHeaderViewPos and isFooterViewPos split positions
 * by count. getItemViewType gives each header and footer its map key, and onCreateViewHolder uses
 * that key to take the stored view back out of the map.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类适配器，支持头部和尾部
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and footer view types are their keys here, counting up from these bases, so they never
     * collide with the small view type ids the subclasses use for their rows.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    /**
     * Each add puts the view under its map's current size plus the base, so keys rise in the order
     * views are added, and keyAt(i) returns the i-th view added.
     */
    public SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    public SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();

    private Context context;
    private OnItemClickListener mListener;
    private List<T> mDatas = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.context = context;
        // The caller's list is kept by reference, so its later changes show after a notify call.
        if (datas != null) mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }

    public void addHeaderView(View view) {
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    private int getFootersCount() {
        return mFootViews.size();
    }

    public int getRealItemCount() {
        return mDatas.size();
    }

    public boolean isHeaderViewPos(int position) {
        // With 2 headers, positions 0 and 1 are headers.
        return position < getHeadersCount();
    }

    public boolean isFooterViewPos(int position) {
        // With 1 header and 5 rows, positions 6 and up count as footers.
        return position >= getHeadersCount() + getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // Headers fill positions 0 to count-1 in the order they were added, so keyAt(position)
            // is the key of the header added at that index.
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            // Example with 1 header, 5 rows and 2 footers: position 6 gives footer index 6-1-5=0,
            // the first footer's key 200000, and position 7 gives 200001.
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        // The base RecyclerView.Adapter returns 0 here for every row, so unless a subclass
        // overrides this, all rows share type 0, far below the header and footer keys.
        return super.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A row type is not a key in either map, so get returns null for it and the call falls
        // through to the subclass.
        if (mHeaderViews.get(viewType) != null) {
            return new Holder(mHeaderViews.get(viewType));
        } else if (mFootViews.get(viewType) != null) {
            return new Holder(mFootViews.get(viewType));
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            return;
        }
        // Rows are bound and clicked with their data index (adapter position minus headers).
        final int pos = position - getHeadersCount();
        final T vo = mDatas.get(pos);
        onBind(viewHolder, pos, vo);
        // The click listener is set on each bind and captures this bind's pos and vo, so a
        // recycled view reports the data it was last bound to.
        if (mListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, vo);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getRealItemCount() + getFootersCount();
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    /**
     * RealPosition is the index into the data list, already shifted past the headers.
     */
    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T vo);

    public class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T vo);
    }
}
