/*
 * Shows GoodTopic items in a ListView, each row giving an image, title, author name and browse
 * count from fragment_wonderful_item. getView reuses recycled rows through a ViewHolder kept in
 * the view tag and writes every field on each bind.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.GoodTopic;

import java.util.List;

public class WonderfulAdapter extends BaseAdapter {

	private List<GoodTopic> datas;
	private Context context;

	public WonderfulAdapter(Context context, List<GoodTopic> datas) {
		this.datas = datas;
		this.context = context;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public GoodTopic getItem(int i) {
		return datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// A row is inflated only when there is no recycled view; with a null parent the root's
		// layout attributes from XML are not applied.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_wonderful_item, null);
			viewHolder = new ViewHolder();
			viewHolder.itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
			viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
			viewHolder.itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
			viewHolder.itemComment = (TextView) convertView.findViewById(R.id.itemComment);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// getCount returns datas.size(), so i is always a valid index into datas here.
		GoodTopic vo = datas.get(i);
		// Each field is set when it is non-null and cleared otherwise, so a reused row does not
		// show the old image or text where the new item has null.
		if (vo.getMainImg1() != null) {
			Glide.with(context).load(vo.getMainImg1()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
		} else {
			// Clearing first cancels any Glide load still pending for this ImageView, so an
			// earlier item's image cannot arrive after the default image is set.
			Glide.clear(viewHolder.itemIcon);
			viewHolder.itemIcon.setImageResource(R.drawable.default_error);
		}
		if (vo.getTitle() != null) {
			viewHolder.itemTitle.setText(vo.getTitle());
		} else {
			viewHolder.itemTitle.setText("");
		}
		if (vo.getUserName() != null) {
			viewHolder.itemAuthor.setText(vo.getUserName());
		} else {
			viewHolder.itemAuthor.setText("");
		}
		if (vo.getBrowseNum() != null) {
			// The view named itemComment shows the browse count, not a comment count.
			viewHolder.itemComment.setText(vo.getBrowseNum());
		} else {
			viewHolder.itemComment.setText("");
		}
		return convertView;
	}

	/**
	 * Caches the four views of one inflated row so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView itemIcon;
		TextView itemTitle;
		TextView itemAuthor;
		TextView itemComment;
	}
}
