/*
 * Backs a ListView of checkbox rows built from strings and tracks which rows are checked in a
 * SparseBooleanArray keyed by position. Clicking a row calls setItemChecked, which also clears the
 * row recorded in lastPosition, so clicking keeps at most one row checked. getSelectedItem and
 * getSelectedPosition read that map back for the caller.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.tordemex.cld.R;

import java.util.ArrayList;
import java.util.List;

public class ReportRecAdapter extends BaseAdapter{

	private Context context;
	private List<String> datas=new ArrayList<>();
	public ReportRecAdapter(Context context, List<String> datas) {
		this.datas=datas;
		this.context = context;
		// Each existing position starts unchecked.
		mSelectedPositions=new SparseBooleanArray();
		for (int i=0;i<datas.size();i++){
			mSelectedPositions.put(i,false);
		}
	}
	public void updateDataSet(ArrayList<String> datas) {
		this.datas=datas;
		// The new map is empty, and SparseBooleanArray.get returns false for a missing key, so
		// every row of the new data reads as unchecked.
		mSelectedPositions=new SparseBooleanArray();
	}
	public ArrayList<String> getSelectedItem() {
		ArrayList<String> selectList=new ArrayList<>();
		for (int i=0;i<datas.size();i++){
			if(isItemChecked(i)){
				selectList.add(datas.get(i));
			}
		}
		return selectList;
	}
	/**
	 * Starts at 0, so the first click on any row other than 0 also writes false for row 0.
	 */
	private int lastPosition =0;
	/**
	 * Returns the checked row's index plus one, or -1 when none is checked; for example, with row
	 * 2 checked it returns 3.
	 */
	public int getSelectedPosition() {
		int position = -1;
		for (int i=0;i<datas.size();i++){
			if(isItemChecked(i)){
				Integer in=i;
				position=in+1;
			}
		}
		return position;
	}
	private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
	private boolean mIsSelectable = false;

	/**
	 * Example: with lastPosition 0, tapping row 3 stores 3 as true and 0 as false, then sets
	 * lastPosition to 3; tapping row 3 again takes the else branch and stores 3 as false.
	 */
	private void setItemChecked(int position, boolean isChecked){
		if(lastPosition !=position) {
			mSelectedPositions.put(position, isChecked);
			mSelectedPositions.put(lastPosition, false);
		}else{
			mSelectedPositions.put(position,isChecked);
		}
		// Redraws the list so the row that was just cleared shows its checkbox unchecked.
		notifyDataSetChanged();
		lastPosition = position;
	}

	private boolean isItemChecked(int position){
		return mSelectedPositions.get(position);
	}

	private boolean isSelectable(){
		return mIsSelectable;
	}

	private void setSelectable(boolean selectable){
		mIsSelectable = selectable;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int i) {
		return datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		final VhReItem vhReItem;
		if (view == null){
			view = LayoutInflater.from(context).inflate(R.layout.fragment_report_item, null);
			vhReItem = new VhReItem();
			vhReItem.itemTitle = (CheckBox) view.findViewById(R.id.itemTitle);
			view.setTag(vhReItem);
		} else {
			vhReItem = (VhReItem) view.getTag();
		}
		String vo=datas.get(i);
		vhReItem.itemTitle.setText(vo);
		vhReItem.itemTitle.setChecked(isItemChecked(i));
		final int position = i;
		// The listener is set again on every getView because convert views are reused, which binds
		// the click to this call's position.
		vhReItem.itemTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isItemChecked(position))
					setItemChecked(position, false);
				else
					setItemChecked(position, true);
			}
		});
		return view;
	}

	class VhReItem {
		CheckBox itemTitle;
	}
}
