/*
 * Fills a popup list of post options, where each string becomes a row's label and the row's
 * position picks one of four fixed drawables loaded through Glide. onCreate inflates the item
 * layout into a VHItem, which looks up the icon and text views once. onBind then casts the holder
 * and fills both views.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;

import java.util.List;

/**
 * 发帖pop Adapter PopRecyclerAdapter.java
 */

public class PopRecyclerAdapter extends BaseRecyclerAdapter<String> {
	/**
	 * Kept for the Glide.with calls in onBind.
	 */
	private Context context;
	public PopRecyclerAdapter(Context context, List<String> datas) {
		super(context, datas);
		this.context = context;
	}

	@Override
	public void onBind(RecyclerView.ViewHolder holder, int RealPosition, String vo) {
		if (holder instanceof VHItem) {
			VHItem viewHolder = (VHItem) holder;
			viewHolder.itemText.setText(vo);
			// The icon is chosen by position, not by the string, so the strings must be ordered to
			// match drawables 0 to 3; positions above 3 get their text but no icon load.
			switch (RealPosition) {
			case 0:
				Glide.with(context)
						.load(R.drawable.ic_post)
						.into(viewHolder.itemIcon);

				break;
			case 1:
				Glide.with(context)
						.load(R.drawable.ic_post_talk)
						.into(viewHolder.itemIcon);
				break;
			case 2:
				Glide.with(context)
						.load(R.drawable.ic_poststream)
						.into(viewHolder.itemIcon);
				break;
			case 3:
				Glide.with(context)
						.load(R.drawable.ic_postvideo)
						.into(viewHolder.itemIcon);
				break;
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		VHItem holder = new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_post_pop_item, parent, false));
		return holder;
	}

	/**
	 * Holds the row's views so findViewById runs only once, when the row is created.
	 */
	class VHItem extends BaseRecyclerAdapter<String>.Holder {
		ImageView itemIcon;
		TextView itemText;
		public VHItem(View convertView) {
			super(convertView);
			itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
			itemText = (TextView) convertView.findViewById(R.id.itemText);
		}
	}
}
