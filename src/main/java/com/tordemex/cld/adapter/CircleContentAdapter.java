/*
 * Lists interest circles by name and tracks which rows are checked in a SparseBooleanArray keyed
 * by row position. The constructor and updateDataSet both set every row to unchecked and then mark
 * the rows that match entries in selects. getSelectedItem, deleteItemChecked and isCheckedByName
 * read or change those marks. Binding writes only the circle name, so this adapter does not draw
 * the checked state.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.InterestObj;

import java.util.ArrayList;
import java.util.List;

public class CircleContentAdapter extends BaseRecyclerAdapter<InterestObj> {
    /**
     * Both initial lists are replaced by the constructor arguments; selects is kept by reference
     * and is only read.
     */
    private List<InterestObj> datas=new ArrayList<>(),selects=new ArrayList<>();
    private Context context;
    public CircleContentAdapter(Context context, List<InterestObj> datas,List<InterestObj> selects) {
        super(context, datas);
        this.datas = datas;
        this.selects=selects;
	    this.context = context;
        mSelectedPositions = new SparseBooleanArray();
        // Initialize new boolean array with default value false
        for (int i = 0; i < datas.size(); i++) {
            mSelectedPositions.put(i, false);
        }
        // Check if this item is selected
        for (int i = 0; i < selects.size(); i++) {
            for (int j = 0; j < datas.size(); j++) {
                if(datas.get(j).getCireName().equals(selects.get(i).getCireName()))
                    setItemChecked(j);
            }
        }
    }
    /**
     * Clears and refills the list object the adapter already holds instead of swapping it. Keys
     * beyond the new size keep their old marks, but every public reader stops at datas.size().
     */
    public  void updateDataSet(ArrayList<InterestObj> datass){
        datas.clear();
        datas.addAll(datass);
        // Initialize new boolean array with default value false
        for (int i = 0; i < datas.size(); i++) {
            mSelectedPositions.put(i, false);
        }
        // Check if this item is selected
        for (int i = 0; i < selects.size(); i++) {
            for (int j = 0; j < datas.size(); j++) {
                if(datas.get(j).getCireName().equals(selects.get(i).getCireName())&&datas.get(j).getCireleType().equals(selects.get(i).getCireleType()))
                    mSelectedPositions.put(j, true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list in row order: with rows 0 and 2 checked out of three, it returns those two
     * entries.
     */
    public  ArrayList<InterestObj> getSelectedItem(){
        ArrayList<InterestObj> selectList=new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if(isItemChecked(i)){
                selectList.add(datas.get(i));
            }
        }
        return selectList;
    }


    /**
     * Sets the checked state of the specified position to checked.
     *
     */
    public void setItemChecked(int i) {
        mSelectedPositions.put(i, true);
    }
    /**
     * Unchecks every row carrying this name, not only the first one.
     */
    public void deleteItemChecked(String name){
        for (int i = 0; i < datas.size(); i++) {
            if(name.equals(datas.get(i).getCireName()))
                if(isItemChecked(i))
                    mSelectedPositions.put(i, false);
        }
    }

    /**
     * Only the first row with a matching name is consulted, and no match returns false.
     */
    public boolean isCheckedByName(String name)
    {
        for (int i = 0; i < datas.size(); i++) {
            if(name.equals(datas.get(i).getCireName()))
                return isItemChecked(i);
        }
        return false;
    }

    /**
     * Returns true if the specified position is checked.
     *
     */
    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for a missing key, so positions never put read as
        // unchecked.
        return mSelectedPositions.get(position);
    }

    /**
     * Returns true if the current Adapter has turned
     * selectable mode on.
     *
     */
    private boolean isSelectable() {
        return mIsSelectable;
    }


    /**
     * Turns on selectable mode if isSelectable is
     * true or turns it off if isSelectable is false.
     *
     */
    private void setSelectable(boolean isSelectable) {
        mIsSelectable = isSelectable;
    }

    private boolean mIsSelectable = false;
    private SparseBooleanArray mSelectedPositions;
    private OnItemClickListener mListener;

    class VHItem extends BaseRecyclerAdapter<InterestObj>.Holder {
        TextView itemTitle;

        public VHItem(View convertView) {
            super(convertView);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_content_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, final int RealPosition, InterestObj vo) {
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;
            viewHolder.itemTitle.setText(vo.getCireName());
        }
    }

	private int lastPosition=0;



}
