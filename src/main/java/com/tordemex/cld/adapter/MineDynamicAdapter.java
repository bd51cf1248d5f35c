/*
 * Shows a list of posts in a RecyclerView, one fragment_dynamic_item row per CollectPostObj,
 * through the onCreate and onBind hooks of BaseRecyclerAdapter. Each bound row gets a cover image,
 * an author avatar, text fields, a badge whose visibility follows isCream, and three small stat
 * icons. Images come from Glide, with default_error used whenever there is no URL.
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
import com.tordemex.cld.bean.CollectPostObj;
import com.tordemex.cld.utils.DataTools;

import java.util.List;

public class MineDynamicAdapter extends BaseRecyclerAdapter<CollectPostObj> {

    private List<CollectPostObj> datas;
    /**
     * Used for Glide requests and for resolving the stat icon drawables during binding.
     */
    private Context context;

    public MineDynamicAdapter(Context context, List<CollectPostObj> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dynamic_item, parent, false);
        RecyclerView.ViewHolder holder = new VHItem(view);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, CollectPostObj vo) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            // Only the first entry of getPicPost is shown; an empty or null list shows the default
            // image.
            if (vo.getPicPost() != null && !vo.getPicPost().isEmpty()) {
                // Setting both the error and the placeholder to default_error means a pending load
                // and a failed load look the same.
                Glide.with(context).load(vo.getPicPost().get(0).getPic())
                        .error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            } else {
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            // The avatar follows the same rule as the cover: a URL is loaded with the fallback
            // image, and null shows the fallback directly.
            if (vo.getUserPic() != null) {
                Glide.with(context).load(vo.getUserPic())
                        .error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemAuthorIcon);
            } else {
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemAuthorIcon);
            }
            // A text field is set only when its value is non-null, so a null value leaves whatever
            // text the holder already shows; on a reused holder that text comes from an earlier
            // row.
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            if (vo.getUserName() != null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }

            // Both branches set the visibility, so a reused holder never keeps the badge state of
            // a previous row.
            if (vo.isCream()){
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            }else {
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }

            // One pixel size, converted from 12 dp, is shared by all three icons so they render at
            // the same size.
            int size = DataTools.dip2px(context,12);

            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            // setCompoundDrawables draws a drawable using its own bounds, so the bounds must be
            // set first or the icon has no size.
            drawable.setBounds(0,0,size,size);
            viewHolder.itemLook.setCompoundDrawables(drawable,null,null,null);

            Drawable drawable2 = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            drawable2.setBounds(0,0,size,size);
            viewHolder.itemComment.setCompoundDrawables(drawable2,null,null,null);

            Drawable drawable3 = context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
            drawable3.setBounds(0,0,size,size);
            viewHolder.itemReward.setCompoundDrawables(drawable3,null,null,null);
        }
    }

    /**
     * Looks up all child views once, when the holder is created, so each bind reuses the same
     * references instead of searching the layout again.
     */
    class VHItem extends Holder {

        ImageView itemIcon,itemIconBg,itemAuthorIcon;
        TextView itemTime,itemAuthor,itemTitle,itemLook,itemComment,itemReward;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            itemAuthorIcon = (ImageView) convertView.findViewById(R.id.itemAuthorIcon);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
            itemReward = (TextView) convertView.findViewById(R.id.itemReward);
        }
    }
}
