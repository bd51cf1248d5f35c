/*
 * Shows ArticleObject entries in a RecyclerView in two layouts picked per item from its isQuestion
 * value. getItemViewType decides the code, onCreate inflates the matching layout into VHItem or
 * VHTwoItem, and onBind fills whichever holder it receives. The first layout adds a picture, a
 * badge toggled by isCream and a pay count; both layouts put 12dp-square icons beside their
 * counter texts.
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
import com.tordemex.cld.bean.ArticleObject;
import com.tordemex.cld.utils.DataTools;

import java.util.List;

public class CarFriendDetailAdapter extends BaseRecyclerAdapter<ArticleObject> {
    private List<ArticleObject> datas;
    private Context context;
    public CarFriendDetailAdapter(Context context, List<ArticleObject> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Anything other than TYPEONE takes the second layout.
        if (viewType==TYPEONE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_car_friend_detail_item, parent, false);
            holder = new VHItem(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_car_friend_detail_item_two, parent, false);
            holder = new VHTwoItem(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Null or "0" gives TYPEONE; any other value, such as "1", gives TYPETWO. The position
        // indexes datas directly, so it must be an item position within that list.
        return datas.get(position).getIsQuestion()==null || datas.get(position).getIsQuestion().equals("0") ? TYPEONE : TYPETWO ;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, ArticleObject vo) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            if (vo.getMainImg1()!=null) {
                // The default image shows while loading and stays if the load fails.
                Glide.with(context).load(vo.getMainImg1()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }else{
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            // Text fields are written only when non-null, so a reused holder keeps the previous
            // item's values for null fields.
            if (vo.getTitle()!=null) {
                viewHolder.itemTitle.setText(vo.getTitle());
            }
            // Both branches set visibility, so a reused holder never keeps the badge from an
            // earlier item.
            if (vo.isCream()) {
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            }else{
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
            if (vo.getReleaseTime()!=null) {
                viewHolder.itemTime.setText(vo.getReleaseTime());
            }
            if (vo.getUserName()!=null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            if (vo.getBrowseNum()!=null) {
                viewHolder.itemLook.setText(vo.getBrowseNum());
            }
            if (vo.getRemarkNum()!=null) {
                viewHolder.itemComment.setText(vo.getRemarkNum());
            }
            if (vo.getPayNum()!=null) {
                viewHolder.itemReward.setText(vo.getPayNum());
            }
            // The same pixel size serves as width and height, giving square icons 12dp across.
            int height = DataTools.dip2px(context,12);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have no size and would not show.
            drawable.setBounds(0, 0, height, height);
            viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null);
            drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            drawable.setBounds(0, 0, height, height);
            viewHolder.itemComment.setCompoundDrawables(drawable, null, null, null);
            drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
            drawable.setBounds(0, 0, height, height);
            viewHolder.itemReward.setCompoundDrawables(drawable, null, null, null);
        }
        // Separate if rather than else: a holder is one of the two classes, so at most one block
        // runs.
        if (holder instanceof VHTwoItem) {
            VHTwoItem viewHolder = (VHTwoItem) holder;
            // As in the first layout, null fields leave a reused holder's earlier text in place.
            if (vo.getTitle()!=null) {
                viewHolder.itemTitle.setText(vo.getTitle());
            }
            if (vo.getReleaseTime()!=null) {
                viewHolder.itemTime.setText(vo.getReleaseTime());
            }
            if (vo.getUserName()!=null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            if (vo.getBrowseNum()!=null) {
                viewHolder.itemLook.setText(vo.getBrowseNum());
            }
            if (vo.getRemarkNum()!=null) {
                viewHolder.itemComment.setText(vo.getRemarkNum());
            }

            // Only the browse and comment icons are set, as this layout has no picture or reward
            // field.
            int height = DataTools.dip2px(context,12);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            drawable.setBounds(0, 0, height, height);
            viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null);
            drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            drawable.setBounds(0, 0, height, height);
            viewHolder.itemComment.setCompoundDrawables(drawable, null, null, null);
        }
    }

    class VHItem extends Holder {
        ImageView itemIcon;
        ImageView itemIconBg;
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;

        /**
         * Child views are looked up once when the holder is created, so onBind only writes to
         * them.
         */
        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
            itemReward = (TextView) convertView.findViewById(R.id.itemReward);
        }
    }


    class VHTwoItem extends Holder {
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemLook;
        TextView itemComment;

        /**
         * Looks up only the text views, since this layout has no images.
         */
        public VHTwoItem(View convertView) {
            super(convertView);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
        }
    }

}
