/*
 * Binds search results as post rows, all with one layout and one holder type. onCreate inflates
 * the row and onBind fills it from a SearchObj: the first picture and the author avatar through
 * Glide, text fields when present, a badge from isCream, and 12 dp icons placed left of the view,
 * comment and reward counts.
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
import com.tordemex.cld.bean.SearchObj;
import com.tordemex.cld.utils.DataTools;

import java.util.List;

public class SearchPostAdapter extends BaseRecyclerAdapter<SearchObj> {

    private List<SearchObj> datas;
    /**
     * Context used for Glide requests, the dp-to-pixel conversion and loading the icon drawables.
     */
    private Context context;


    public SearchPostAdapter(Context con, List<SearchObj> data) {
        super(con, data);
        this.datas = data;
        this.context = con;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dynamic_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, SearchObj vo) {
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;
            // Only the first picture is used as the cover; an empty list clears a recycled row's
            // old image.
            if (vo.getPicPost() != null && vo.getPicPost().size() != 0) {
                Glide.with(context)
                        .load(vo.getPicPost().get(0).getPic())
                        .error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error)
                        .into(viewHolder.itemIcon);
            } else {
                Glide.clear(viewHolder.itemIcon);
                viewHolder.itemIcon.setImageResource(R.drawable.default_error);
            }
            // A null avatar URL skips loading and clears the previous author's image from a
            // recycled row.
            if (vo.getUserPic() != null) {
                Glide.with(context)
                        .load(vo.getUserPic())
                        .error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error)
                        .into(viewHolder.itemAuthorIcon);
            } else {
                Glide.clear(viewHolder.itemAuthorIcon);
                viewHolder.itemAuthorIcon.setImageResource(R.drawable.default_error);
            }
            // Text is written only when non-null; a null value leaves the view with the text it
            // already had.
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
            // With isCream false the badge is set GONE, so it takes no space in the row.
            if (vo.isCream()) {
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
            // Pixel size for 12 dp on this device, shared by all three icons.
            int dimen12 = DataTools.dip2px(context, 12.0f);
            //使用setCompoundDrawables方法分别为其设置左边的小图标
            Drawable mineBrowse = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            mineBrowse.setBounds(0, 0, dimen12, dimen12);//必须设置图片的大小否则不显示
            // setCompoundDrawables uses the bounds set just above and puts the icon on the left;
            // the three nulls leave top, right and bottom empty.
            viewHolder.itemLook.setCompoundDrawables(mineBrowse, null, null, null);
            Drawable mineComment = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            mineComment.setBounds(0, 0, dimen12, dimen12);//必须设置图片的大小否则不显示
            viewHolder.itemComment.setCompoundDrawables(mineComment, null, null, null);
            Drawable mineFans = context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
            mineFans.setBounds(0, 0, dimen12, dimen12);//必须设置图片的大小否则不显示
            viewHolder.itemReward.setCompoundDrawables(mineFans, null, null, null);

        }
    }

    /**
     * Holder for the single row layout; views are looked up once by id when the holder is made.
     */
    class VHItem extends Holder {
        ImageView itemIcon, itemIconBg, itemAuthorIcon;
        TextView itemTime, itemAuthor, itemTitle, itemLook, itemComment,
                itemReward;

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
