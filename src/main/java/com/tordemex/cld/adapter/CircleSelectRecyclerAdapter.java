/*
 * Shows a list of string labels, each with an icon picked by row index, and keeps a single-choice
 * selection in a map from position to boolean. A tap on a row, only when a click listener is set,
 * marks that position checked, clears the previous one through setItemChecked, paints the tapped
 * row directly and then reports the position to the listener. onBind repaints each row from the
 * map, so rows refreshed later show the stored state, and getSelectedItem reads the same map back
 * into labels. setFrist(true) highlights row 0 on the next bind only.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordemex.cld.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 圈子选择
 *
 */
public class CircleSelectRecyclerAdapter extends BaseRecyclerAdapter<String> {

    private Context context;

    private List<String> datas = new ArrayList<>();

    private OnItemClickListener listener;

    /**
     * Checked state per row position; positions absent from the map read as false, so a freshly
     * replaced map reports nothing selected.
     */
    private SparseBooleanArray mSelectedPositions;
    private boolean mIsSelectable =false;
    /**
     * One-shot flag, read and cleared in onBind.
     */
    private boolean isFirst = false;
    /**
     * Position checked last, starting at 0; setItemChecked clears it when another row is chosen.
     */
    private int lastPosition = 0;

    public CircleSelectRecyclerAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;

        // Every starting position is stored as unchecked.
        mSelectedPositions = new SparseBooleanArray();
        for (int i = 0; i < datas.size(); i++) {
            mSelectedPositions.put(i, false);
        }

    }
    /**
     * Sets the one-shot first-row highlight and redraws all rows so onBind sees the flag.
     */
    public void setFrist(boolean isFrist) {
        this.isFirst = isFrist;
        notifyDataSetChanged();
    }


    /**
     * Swaps in new labels with an empty selection map, so getSelectedItem returns an empty list
     * until a row is tapped again.
     */
    public void updateDataSet(ArrayList<String> datas) {
        this.datas = datas;
        this.mSelectedPositions = new SparseBooleanArray();
    }

    /**
     * Walks the labels in order and collects those whose position is checked; since only one
     * position is set true at a time, this yields zero or one label.
     */
    public ArrayList<String> getSelectedItem() {
        ArrayList<String> selectList = new ArrayList<String>();

        for (int i = 0; i < datas.size(); i++) {
            if (isItemChecked(i)) {
                selectList.add(datas.get(i));
            }
        }

        return selectList;

    }
    /**
     * Example: with row 1 checked (lastPosition 1), tapping row 3 stores 3 as true and 1 as false,
     * refreshes row 1 so its old highlight is redrawn, then records 3 as lastPosition. Tapping the
     * checked row again just keeps it true. Only the old row is refreshed here; the click handler
     * paints the tapped row.
     */
    private void setItemChecked(int position, boolean isChecked) {

        if(lastPosition!=position){
            mSelectedPositions.put(position, isChecked);
            mSelectedPositions.put(lastPosition, false);
        }else{
            mSelectedPositions.put(position, isChecked);
        }
        notifyItemChanged(lastPosition);
        lastPosition = position;
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    /**
     * Paired drawables indexed by row position: img gives the checked look and imgn the unchecked
     * one.
     */
    private int[] img = new int[]{R.drawable.ic_cricle_car,R.drawable.ic_cricle_city,R.drawable.ic_cricle_carf,R.drawable.ic_cricle_intes};
    private int[] imgn = new int[]{R.drawable.ic_cricle_car_n,R.drawable.ic_cricle_city_n,R.drawable.ic_cricle_carf_n,R.drawable.ic_cricle_intes_n};

    class VHItem extends Holder {
        TextView itemTitle;
        ImageView itemIcon;

        public VHItem(View convertView) {
            super(convertView);
            itemTitle= (TextView) convertView.findViewById(R.id.itemTitle);
            itemIcon= (ImageView) convertView.findViewById(R.id.itemIcon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_circle_select_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final String vo) {
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem)holder ;
            viewHolder.itemTitle.setText(vo);
            // The handler captures the position passed to this bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps change neither the selection nor the look.
                    if (listener!=null){
                        setItemChecked(RealPosition, true);
                        viewHolder.itemIcon.setImageResource(img[RealPosition]);
                        viewHolder.itemTitle.setTextColor(Color.parseColor("#68b9f3"));
                        listener.setOnItemClickListener(RealPosition);
                    }
                }
            });

            // Both branches set text color and icon, so a recycled holder never keeps another
            // row's look.
            if (isItemChecked(RealPosition)) {
                viewHolder.itemTitle.setTextColor(Color.parseColor("#68b9f3"));
                viewHolder.itemIcon.setImageResource(img[RealPosition]);

            } else {
                viewHolder.itemTitle.setTextColor(Color.parseColor("#333333"));
                viewHolder.itemIcon.setImageResource(imgn[RealPosition]);

            }
            // The flag is cleared after whichever row is bound first, so row 0 is highlighted only
            // if it is that row; the selection map is not changed.
            if(isFirst){
                if (RealPosition==0) {
                    viewHolder.itemTitle.setTextColor(Color.parseColor("#68b9f3"));
                    viewHolder.itemIcon.setImageResource(img[RealPosition]);
                }
                isFirst = false;
            }



        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void setOnItemClickListener(int position);
    }

}
