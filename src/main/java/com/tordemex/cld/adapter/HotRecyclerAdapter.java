/*
 * Binds a ranked list of posts into a RecyclerView through BaseRecyclerAdapter, which handles
 * headers and footers and passes each row's data index and item to onBind. getItemViewType sends
 * rows whose post has at least one picture to TYPEONE and the rest to TYPETWO. onCreate inflates a
 * matching layout and holder, and onBind fills it. Both holder kinds get a title, the author's
 * avatar and name, a rank badge, and one statistic chosen by picId, which is fixed at construction
 * and parsed on every bind. Only the picture holder shows an image from the post.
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

public class HotRecyclerAdapter extends BaseRecyclerAdapter<PostList> {
    /**
     * getItemViewType indexes this list directly while the header and footer counts come from the
     * base adapter, so the list held here and the one given to super must stay in step.
     */
    private List<PostList> datas;
    private Context context;
    /**
     * Chooses the statistic and icon shown in itemLook, and onBind handles only 1, 2, 3 and 7. It
     * must parse as an int, because onBind calls Integer.parseInt on it for every row and would
     * throw NumberFormatException otherwise.
     */
    private String picId;
    /**
     * These view type codes are returned only for data rows, never for header or footer positions.
     */
    private final static int TYPEONE=0x0b;//带图片的
    private final static int TYPETWO=0x0c;//不带图片的
    //排行榜图片
    private int[] imgsNum = new int[]{R.drawable.ic_hot_corner_one,R.drawable.ic_hot_corner_two,R.drawable.ic_hot_corner_three,R.drawable.ic_hot_corner_four};

    public HotRecyclerAdapter(Context context, List<PostList> datas,String picId) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
        this.picId=picId;
    }

    @Override
    public int getItemViewType(int position) {
        // A header position maps to the key at that index in mHeaderViews, and a footer position
        // maps to the key at its offset past the headers and data. A data row gets TYPEONE when
        // its picture list is non-null and non-empty, else TYPETWO. Example: with one header and
        // five posts, position 3 is data index 2, so datas.get(2) decides.
        return isHeaderViewPos(position) ? mHeaderViews.keyAt(position) : isFooterViewPos(position) ? mFootViews.keyAt(position - getHeadersCount() - getRealItemCount()) :(datas.get(position-getHeadersCount()).getPicPost()!=null && datas.get(position-getHeadersCount()).getPicPost().size()!=0?TYPEONE:TYPETWO);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // TYPETWO inflates the text-only layout with VHTwoItem, and every other type gets the
        // picture layout with VHItem. Passing attachToRoot as false leaves attaching the row to
        // the RecyclerView.
        return viewType==TYPETWO?new VHTwoItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hot_item_two, parent, false)):new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hot_item, parent, false));
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, int RealPosition, final PostList Obj) {
        // The icon edge is computed once per bind by DataTools.dip2px from 12.
        // setCompoundDrawables draws a drawable within its existing bounds, so each case below
        // sets them to this square before attaching it.
        int iconSize = DataTools.dip2px(context,12);
        if(holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            //标画你
            if (Obj.getNamePost() != null) {
                viewHolder.itemTitle.setText(Obj.getNamePost());
            }
            //画你图片
            if (Obj.getPicPost() != null && Obj.getPicPost().size()!=0) {
                // Only the first picture in the post's list is loaded, and the same default_error
                // drawable serves as both placeholder and error image.
                Glide.with(context).load(Obj.getPicPost().get(0).getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            //作者头像
            if (Obj.getUserPic() != null) {
                Glide.with(context).load(Obj.getUserPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemAuthorIcon);
            } else {
                // The fallback image is loaded instead of skipping the call, so a recycled holder
                // does not keep the previous row's avatar.
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemAuthorIcon);
            }
            //作者姓名
            if (Obj.getUserPost() != null) {
                viewHolder.itemAuthor.setText(Obj.getUserPost());
            }
            //根据排行况显示不同的图标
            switch (Integer.parseInt(picId)) {
                case 1:
                    Drawable drawableOne = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
                    drawableOne.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableOne, null, null, null);
                    if (Obj.getBrowsePost() != null) {
                        viewHolder.itemLook.setText(Obj.getBrowsePost());
                    }
                    break;
                case 2:
                    Drawable drawableTwo = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
                    drawableTwo.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableTwo, null, null, null);
                    if (Obj.getReplyPost() != null) {
                        viewHolder.itemLook.setText(Obj.getReplyPost());
                    }
                    break;
                case 3:
                    Drawable drawableThree = context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
                    drawableThree.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableThree, null, null, null);
                    if (Obj.getRewardPost() != null) {
                        viewHolder.itemLook.setText(Obj.getRewardPost());
                    }
                    break;
                case 7:
                    Drawable drawableFour = context.getResources().getDrawable(R.drawable.ic_hot_star);
                    drawableFour.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableFour, null, null, null);
                    if (Obj.getCollectionPost() != null) {
                        viewHolder.itemLook.setText(Obj.getCollectionPost());
                    }
                    break;
            }
            //显示图标
            if (RealPosition < 4) {
                viewHolder.itemNumber.setBackgroundResource(imgsNum[RealPosition]);
            } else {
                viewHolder.itemNumber.setBackgroundResource(imgsNum[3]);
            }
            viewHolder.itemNumber.setText(String.valueOf(RealPosition + 1));
        }
        // Text-only rows repeat the same steps as the picture branch, minus the post image, so a
        // change to the statistic switch or the badge rule has to be made in both branches.
        if(holder instanceof VHTwoItem) {
            VHTwoItem viewHolder = (VHTwoItem) holder;
            //标画你
            if (Obj.getNamePost() != null) {
                viewHolder.itemTitle.setText(Obj.getNamePost());
            }
            //作者头像
            if (Obj.getUserPic() != null) {
                Glide.with(context).load(Obj.getUserPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemAuthorIcon);
            } else {
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemAuthorIcon);
            }
            //作者姓名
            if (Obj.getUserPost() != null) {
                viewHolder.itemAuthor.setText(Obj.getUserPost());
            }
            //根据排行况显示不同的图标
            switch (Integer.parseInt(picId)) {
                case 1:
                    Drawable drawableOne = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
                    drawableOne.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableOne, null, null, null);
                    if (Obj.getBrowsePost() != null) {
                        viewHolder.itemLook.setText(Obj.getBrowsePost());
                    }
                    break;
                case 2:
                    Drawable drawableTwo = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
                    drawableTwo.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableTwo, null, null, null);
                    if (Obj.getReplyPost() != null) {
                        viewHolder.itemLook.setText(Obj.getReplyPost());
                    }
                    break;
                case 3:
                    Drawable drawableThree = context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
                    drawableThree.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableThree, null, null, null);
                    if (Obj.getRewardPost() != null) {
                        viewHolder.itemLook.setText(Obj.getRewardPost());
                    }
                    break;
                case 7:
                    Drawable drawableFour = context.getResources().getDrawable(R.drawable.ic_hot_star);
                    drawableFour.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableFour, null, null, null);
                    if (Obj.getCollectionPost() != null) {
                        viewHolder.itemLook.setText(Obj.getCollectionPost());
                    }
                    break;
            }
            //显示图标
            if (RealPosition < 4) {
                viewHolder.itemNumber.setBackgroundResource(imgsNum[RealPosition]);
            } else {
                viewHolder.itemNumber.setBackgroundResource(imgsNum[3]);
            }
            viewHolder.itemNumber.setText(String.valueOf(RealPosition + 1));
        }
    }

    /**
     * This holder serves the picture layout and looks up each child view once, so later binds
     * reuse these references instead of searching the view tree again.
     */
    class VHItem extends BaseRecyclerAdapter<PostList>.Holder {
        ImageView itemIcon,itemAuthorIcon;
        TextView itemTitle, itemAuthor, itemLook, itemNumber;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemAuthorIcon = (ImageView) convertView.findViewById(R.id.itemAuthorIcon);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemNumber = (TextView) convertView.findViewById(R.id.itemNumber);
        }
    }
    /**
     * This holder serves the text-only layout, which has no itemIcon view.
     */
    class VHTwoItem extends BaseRecyclerAdapter<PostList>.Holder {
        ImageView itemAuthorIcon;
        TextView itemTitle, itemAuthor, itemLook, itemNumber;

        public VHTwoItem(View convertView) {
            super(convertView);
            itemAuthorIcon = (ImageView) convertView.findViewById(R.id.itemAuthorIcon);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemNumber = (TextView) convertView.findViewById(R.id.itemNumber);
        }
    }
}
