/*
 * Base adapter for a plain list in which each adapter position is the list index. onBindViewHolder
 * fetches that element and hands position and element to the subclass's onBind, while onCreate
 * builds the holders. When an item listener is set, a tap on each bound row reports its position
 * and element.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类适配器
 */
public abstract class BaseGridRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener mListener;
    /**
     * Starts empty, and a null list passed to the constructor keeps it so, making getItemCount
     * return 0; a non-null list is used by reference, so changes made to it show after a notify
     * call.
     */
    private List<T> mDatas = new ArrayList<>();

    public BaseGridRecyclerAdapter(Context context, List<T> datas) {
        this.context = context;
        if (datas != null) mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final int pos = position;
        final T vo = mDatas.get(position);
        onBind(viewHolder, pos, vo);
        // Set after onBind, so this row listener replaces any listener the subclass put on
        // itemView.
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
        return mDatas.size();
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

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
