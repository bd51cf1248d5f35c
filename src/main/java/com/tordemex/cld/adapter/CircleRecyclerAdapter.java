/*
 * Shows each PlayCarNavObj name as a checkbox row and keeps which rows are checked, keyed by
 * position, in a sparse boolean map alongside a running count of checked rows. The constructor or
 * updateDataSelesct seeds the map. The listener set in onBind updates the map and count on each
 * tap, and getSelectedItem reads the map back into items. When setSelectNum has set a nonzero
 * limit, taps beyond it are undone and a one-button dialog is shown.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.PlayCarNavObj;
import com.tordemex.cld.ui.view.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class CircleRecyclerAdapter extends BaseRecyclerAdapter<PlayCarNavObj>{
	/**
	 * Missing positions read as false, so a fresh map means nothing is checked.
	 */
	private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
	private List<PlayCarNavObj> datas = new ArrayList<PlayCarNavObj>();
	private Context context;
	private List<PlayCarNavObj> selects = new ArrayList<PlayCarNavObj>();
	private boolean mIsSelectable = false;
	private int num = 0;
	private TwoButtonDialog dialog;
	/**
	 * Running number of checked rows, compared against num to enforce the limit.
	 */
	private int select = 0;
	
	/**
	 * Every position starts with the same checked state, isSelectable, before any tap, and the
	 * counter counts the checked ones.
	 */
	public CircleRecyclerAdapter(Context context, List<PlayCarNavObj> datas ,boolean isSelectable) {
		super(context, datas);
		this.datas=datas;
		this.context=context;
		mSelectedPositions = new SparseBooleanArray();
		for (int i = 0; i < datas.size(); i++) {
			mSelectedPositions.put(i,isSelectable);
		}
		select = isSelectable ? datas.size() : 0;
	}
	
public void updateDataSelesct(ArrayList<PlayCarNavObj> selects) {
	// An empty list leaves earlier marks in place. Otherwise each row whose item equals any given
	// item is marked checked, and no row is unchecked here.
	if(selects.size()!=0){
		this.selects=selects;
		for (int i = 0; i < datas.size(); i++) {
			for (int j = 0; j < selects.size(); j++) {
				if(selects.get(j).equals(datas.get(i))){
					mSelectedPositions.put(i, true);
				}
			}
		}
		notifyDataSetChanged();
	}
}

/**
 * All checked states and the counter are cleared; no refresh is triggered here.
 */
public void updateDataSet(ArrayList<PlayCarNavObj> datas) {
	this.datas=datas;
	mSelectedPositions = new SparseBooleanArray();
	select = 0;
}

/**
 * Zero turns the limit off, since the listener only tests it when num is nonzero.
 */
public void setSelectNum(int num){
	this.num=num;
}

/**
 * Walks the rows in order, so with three rows where positions 0 and 2 are checked, the result
 * holds the first and third items.
 */
public ArrayList<PlayCarNavObj> getSelectedItem() {
	ArrayList<PlayCarNavObj> selectList = new ArrayList<PlayCarNavObj>();
	for (int i = 0; i < datas.size(); i++) {
		if (isItemChecked(i)) {
			selectList.add(datas.get(i));
		}
	}
	return selectList;
}

private void setItemChecked(int position, boolean isChecked) {
	mSelectedPositions.put(position, isChecked);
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

	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Not attached here; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_item, parent, false);
        return new VHItem(view);
	}
	
	@Override
	public void onBind(final RecyclerView.ViewHolder holder, final int RealPosition,
	          final PlayCarNavObj vo) {
		if (holder instanceof VHItem) {
		    final VHItem viewHolder = (VHItem) holder;
		    viewHolder.itemTitle.setText(vo.getName());
		    // Detaching the old listener first keeps a recycled row's previous listener from
		    // firing on setChecked and changing the map and count for another position.
		    viewHolder.itemTitle.setOnCheckedChangeListener(null);
		    viewHolder.itemTitle.setChecked(isItemChecked(RealPosition));
		    viewHolder.itemTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton,
						boolean isChecked) {
					
					Log.d("aaaa", select+"数值");
					// Selection limit reached: undo the check, only releasing items that were already selected
					if(num!=0 && num<=select){
						// With num 2 and select 2, a tap on an unchecked row is reverted and the
						// dialog is shown, while a tap on a checked row unchecks it and drops
						// select to 1.
						viewHolder.itemTitle.setChecked(false);
						if (isItemChecked(RealPosition)) {
							select--;
							setItemChecked(RealPosition, false);
						}else{
							initOneDialog();
						}
					}else{
						// Below the limit, or with no limit, each tap moves the count by one in
						// the tap's direction and records the new state.
						if (isChecked) {
							select++;
							setItemChecked(RealPosition, true);
						}else{
							select--;
							setItemChecked(RealPosition, false);
						}
					}
				}
			});

		}
			
	}
		
	class VHItem extends Holder {
		CheckBox itemTitle;
		  public VHItem( View convertView) {
		      super(convertView);
		      itemTitle = (CheckBox) convertView.findViewById(R.id.itemTitle);
		  }
	}

	/**
	 * The dialog is built once on first need and reused for later prompts; its button only
	 * dismisses it.
	 */
	private void initOneDialog() {
		if (dialog == null) {
			dialog = new TwoButtonDialog(context, R.layout.one_button_dialog, "圈子不能超过2个", "确定",
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
			dialog.show();
		} else {
			dialog.show();
		}
	}
		
}
