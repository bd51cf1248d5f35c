/*
 * Shows TopicObj items as RecyclerView rows built from fragment_topic_item, with
 * BaseRecyclerAdapter calling onCreate to make a row and onBind to fill it with its item. Each row
 * gets a Glide-loaded image, a release time, and a remark count with a small comment icon drawn to
 * the left of that count. VHItem finds the three views once per inflated row, so binding only
 * changes their content.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.TopicObj;
import com.tordemex.cld.utils.DataTools;

import java.util.List;

public class TopciAdapter extends BaseRecyclerAdapter<TopicObj> {

	/**
	 * Held here as well as passed to super, because onBind uses this context for Glide and for
	 * resources.
	 */
	private Context context;
	private List<TopicObj> datas;

	public TopciAdapter(Context context, List<TopicObj> datas) {
		super(context, datas);
		this.datas = datas;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_topic_item, parent, false);
		return new VHItem(view);
	}

	@Override
	public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final TopicObj vo) {
		// Only VHItem holders are filled, and onCreate makes only VHItem.
		if (holder instanceof VHItem) {
			final VHItem viewHolder = ((VHItem) holder);
			// Text fields that are null skip their setText, so a recycled holder keeps the previous
			// row's time or count; a null image shows the default image.
			if (vo.getMainImg1() != null) {
				Glide.with(context).load(vo.getMainImg1()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
			} else {
				Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
			}
			if (vo.getReleaseTime() != null) {
				viewHolder.itemTime.setText(vo.getReleaseTime());
			}
			if (vo.getRemarkNum() != null) {
				viewHolder.itemComment.setText(vo.getRemarkNum());
			}
			// setCompoundDrawables draws a drawable at its own bounds, so the icon needs setBounds
			// to 12dp square in pixels; without bounds it would take up no space.
			int w = DataTools.dip2px(context, 12);
			Drawable drawable2 = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
			drawable2.setBounds(0, 0, w, w);
			// The icon is set on every bind, so each row shows it, including recycled ones.
			viewHolder.itemComment.setCompoundDrawables(drawable2, null, null, null);
		}
	}

	/**
	 * Holds the image, time and comment views of one inflated row for reuse across binds.
	 */
	class VHItem extends BaseRecyclerAdapter<TopicObj>.Holder {

		ImageView itemIcon;
		TextView itemTime;
		TextView itemComment;

		public VHItem(View convertView) {
			super(convertView);
			itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
			itemTime = (TextView) convertView.findViewById(R.id.itemTime);
			itemComment = (TextView) convertView.findViewById(R.id.itemComment);
		}
	}
}
