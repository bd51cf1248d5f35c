/*
 * Binds posts to a row layout with a cover picture, title, time, author, browse, reply and reward
 * counts, and a marker image shown only for posts whose isCream is true. Text fields are set only
 * when non-null. The cover and the marker are set on every bind, so a recycled row never keeps
 * them from another post. Each bind also loads the three count icons and sizes them before
 * attaching them to the left of their text.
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
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.utils.DataTools;

import java.util.List;

public class CarCityAdapter extends BaseRecyclerAdapter<PostList> {
    private Context context;
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;
    private List<PostList> datas;
    private int type = 1;

    public CarCityAdapter(Context context, List<PostList> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
        // Rebinds every row after the change.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_carcity_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, PostList vo) {
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;

            // The cover is taken only from the first picture; posts with no pictures show the
            // default image.
            if (vo.getPicPost() != null && vo.getPicPost().size() != 0) {
                // Glide loads the first picture's address into the cover, showing the default
                // image while loading and when the load fails.
                Glide.with(context).load(vo.getPicPost().get(0).getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            } else {
                // Clearing first cancels any load still running for this holder's earlier post, so
                // that load cannot later replace the default image.
                Glide.clear(viewHolder.itemIcon);
                viewHolder.itemIcon.setImageResource(R.drawable.default_error);
            }

            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }

            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }


            if (vo.getUserPost() != null) {
                viewHolder.itemAuthor.setText(vo.getUserPost());
            }

            // Set both ways so a recycled holder from a marked post does not keep the marker.
            if(vo.isCream()){
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            }else{
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            // As with the other counts, a null value leaves the text from the holder's earlier
            // row.
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }

            // Both sides come from the same DataTools.dip2px call on 12, so the icons are square.
            int newWidth = DataTools.dip2px(context, 12.0F);
            int newHeight = DataTools.dip2px(context, 12.0F);

            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            // setCompoundDrawables draws with the drawable's own bounds, so setBounds must come
            // first; without it the icon has empty bounds and does not show.
            drawable.setBounds(0, 0, newWidth, newHeight);
            viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null); //设置左图标
            Drawable drawable2 = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            drawable2.setBounds(0, 0, newWidth, newHeight);
            viewHolder.itemComment.setCompoundDrawables(drawable2, null, null, null); //设置左图标
            Drawable drawable3 = context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
            drawable3.setBounds(0, 0, newWidth, newHeight);
            viewHolder.itemReward.setCompoundDrawables(drawable3, null, null, null); //设置左图标

            if(vo.isCream()){
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            }else{
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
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

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
            itemReward = (TextView) convertView.findViewById(R.id.itemReward);

        }
    }
}
