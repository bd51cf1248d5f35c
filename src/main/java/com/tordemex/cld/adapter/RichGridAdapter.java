/*
 * Fills a grid of highlighted users from TourList items: each cell shows the user's logo, name and
 * gold count over a background image. Positions 0 to 2 each pick their background from imgs when
 * the item has a logo, or from imgsBg when it does not. Positions 0 and 2 get a top padding while
 * position 1 gets none. getView reuses convert views through a ViewHolder stored as the view's
 * tag.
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
import com.tordemex.cld.bean.TourList;
import com.tordemex.cld.ui.view.CircleImageView;
import com.tordemex.cld.utils.DataTools;

import java.util.ArrayList;
import java.util.List;

public class RichGridAdapter extends BaseAdapter{
	/**
	 * Backgrounds used when an item has no logo, indexed by grid position 0 to 2.
	 */
	private int imgsBg[]= {
			R.drawable.ic_art_rich_two_bg,
			R.drawable.ic_art_rich_one_bg,
			R.drawable.ic_art_rich_three_bg
	};
	/**
	 * Backgrounds used when an item has a logo, indexed the same way as imgsBg.
	 */
	private int imgs[]= {
			R.drawable.ic_art_rich_two,
			R.drawable.ic_art_rich_one,
			R.drawable.ic_art_rich_three
	};
	private Context context;
	private List<TourList> datas;
	public RichGridAdapter(Context context	, List<TourList> datas) {
		this.context=context;
		this.datas=datas;
	}

	List<TourList> richListTwo=new ArrayList<>();
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public TourList getItem(int i) {
		return datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		final ViewHolder viewHolder;
		if (view == null){
			view = LayoutInflater.from(context).inflate(R.layout.fragment_artcle_rich_item, null);
			viewHolder = new ViewHolder();
			viewHolder.itemIcon = (CircleImageView) view.findViewById(R.id.itemIcon);
			viewHolder.itemName = (TextView) view.findViewById(R.id.itemName);
			viewHolder.itemCoin = (TextView) view.findViewById(R.id.itemCoin);
			viewHolder.itemIconBg = (ImageView) view.findViewById(R.id.itemIconBg);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		TourList vo=datas.get(i);

		// Sets the top padding computed by DataTools.dip2px from 10 for every cell; case 1 then
		// resets it to zero, and positions above 2 keep this padding but get no background load.
		view.setPadding(0,DataTools.dip2px(context,10),0,0);
		switch (i){
			case 0:
				view.setPadding(0,DataTools.dip2px(context,10),0,0);
				Glide
						.with(context)
						.load(imgs[0])
						.into(viewHolder.itemIconBg);
				// The final background depends on whether the user has a logo; imgsBg is the
				// variant for a missing logo.
				if (vo.getUserLogo()==null){
					Glide
							.with(context)
							.load(imgsBg[0])
							.into(viewHolder.itemIconBg);
				}else {
					Glide
							.with(context)
							.load(imgs[0])
							.into(viewHolder.itemIconBg);
				}
				break;
			case 1:
				view.setPadding(0,0,0,0);
				if (vo.getUserLogo()==null){
					Glide
							.with(context)
							.load(imgsBg[1])
							.into(viewHolder.itemIconBg);
				}else {
					Glide
							.with(context)
							.load(imgs[1])
							.into(viewHolder.itemIconBg);
				}
				break;
			case 2:
				view.setPadding(0,DataTools.dip2px(context,10),0,0);
				if (vo.getUserLogo()==null){
					Glide
							.with(context)
							.load(imgsBg[2])
							.into(viewHolder.itemIconBg);
				}else {
					Glide
							.with(context)
							.load(imgs[2])
							.into(viewHolder.itemIconBg);
				}
				break;
		}

		// Visibility is set on both branches so a reused view never keeps the previous item's coin
		// state.
		if (vo.getGoldNum()!= null){
			viewHolder.itemCoin.setVisibility(View.VISIBLE);
			viewHolder.itemCoin.setText(vo.getGoldNum());
		}else{
			viewHolder.itemCoin.setVisibility(View.GONE);
		}

		if (vo.getUserName() != null){
			viewHolder.itemName.setText(vo.getUserName());
		}
		// The logo view is only loaded when a logo exists; otherwise it keeps its current image.
		if (vo.getUserLogo() != null){
			Glide
					.with(context)
					.load(vo.getUserLogo())
					.into(viewHolder.itemIcon);
		}
		return view;
	}
	/**
	 * Caches the four views of one inflated cell so getView looks them up only when it inflates a
	 * new cell.
	 */
	class ViewHolder {
		CircleImageView itemIcon;
		TextView itemName;
		TextView itemCoin;
		ImageView itemIconBg;
	}
}
