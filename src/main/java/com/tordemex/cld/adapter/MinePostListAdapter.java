/*
 * Lists post rows in a RecyclerView through the shared base adapter, using one layout and one
 * holder class for every data row. onBind fills in the first picture, the title, the date, up to
 * two circle names, and the browse and reply texts with 12dp icons. It also shows a badge image
 * only for posts whose isCream is true. The type field switches the data-row view-type id between
 * two values, but onCreate inflates the same layout either way.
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

public class MinePostListAdapter extends BaseRecyclerAdapter<PostList> {
    private Context context;
    private List<PostList> datas;
    /**
     * 0 gives data rows TYPEONE, and any other value gives TYPETWO; setType changes it.
     */
    private int type = 0;

    public MinePostListAdapter(Context mContext, List<PostList> mList) {
        super(mContext, mList);
        this.datas = mList;
        this.context = mContext;
    }

    private void setType(int type) {
        this.type = type;
        // notifyDataSetChanged makes every row rebind, so each takes its view type from the new
        // value.
        this.notifyDataSetChanged();
    }

    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;

    @Override
    public int getItemViewType(int position) {
        // Header and footer positions resolve as in the other recycler adapters, while a data
        // row's type depends only on the type field, never on the item. Example: with 2 headers
        // and 3 items, position 5 is a footer and reads mFootViews.keyAt(5 - 2 - 3), which is
        // keyAt(0).
        return isHeaderViewPos(position) ? mHeaderViews.keyAt(position)
                : isFooterViewPos(position) ? mFootViews.keyAt(position
                - getHeadersCount() - getRealItemCount())
                : type != 0 ? TYPETWO
                : TYPEONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        if (type != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.fragment_mine_post_item, parent, false);
            holder = new VHItem(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.fragment_mine_post_item, parent, false);
            holder = new VHItem(view);
        }
        return holder;
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, PostList vo) {
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;
            // Only the first entry of getPicPost is loaded, and a null or empty list leaves the
            // icon untouched.
            if (vo.getPicPost() != null && vo.getPicPost().size() > 0) {
                Glide
                        .with(context).load(vo.getPicPost().get(0).getPic())
                        .error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error)
                        .into(viewHolder.itemIcon);
            }
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }

            // Joins at most two circle names with "/". For names A, B and C, the switch matches
            // only i = 0 and i = 1, giving "A/B". An empty list produces empty text.
            StringBuffer stringBuffer = new StringBuffer();
            if (vo.getCircleList() != null) {
                for (int i = 0; i < vo.getCircleList().size(); i++) {
                    switch (i) {
                        case 0:
                            stringBuffer.append(vo.getCircleList().get(i).getTypeName());
                            break;
                        case 1:
                            stringBuffer.append("/");
                            stringBuffer.append(vo.getCircleList().get(i).getTypeName());
                            break;
                    }
                }
                // Written only when the circle list exists, so a null list leaves this text as it
                // was.
                viewHolder.itemCircle.setText(stringBuffer);
            }

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            // dip2px converts 12dp to pixels, and that value serves as both width and height for
            // the two icons. Bounds must be set first, because setCompoundDrawables, unlike its
            // WithIntrinsicBounds variant, draws each drawable with the bounds it already has.
            int resId = DataTools.dip2px(context, 12);
            Drawable drawableLook = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            drawableLook.setBounds(0, 0, resId, resId);
            viewHolder.itemLook.setCompoundDrawables(drawableLook, null, null, null);
            Drawable drawableComment = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            drawableComment.setBounds(0, 0, resId, resId);
            viewHolder.itemComment.setCompoundDrawables(drawableComment, null, null, null);
            // Visibility is set in both branches, so a recycled row never keeps the badge of an
            // earlier post.
            if (vo.isCream()) {
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
        }
    }


    class VHItem extends Holder {

        ImageView itemIcon;
        TextView itemTitle;
        TextView itemTime;
        TextView itemLook;
        TextView itemComment;
        TextView itemCircle;
        ImageView itemIconBg;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemCircle = (TextView) convertView.findViewById(R.id.itemCircle);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
        }
    }

    class VHItemTwo extends Holder {

        ImageView itemIcon;
        TextView itemTitle;
        TextView itemTime;
        TextView itemLook;
        TextView itemComment;
        TextView itemCircle;

        public VHItemTwo(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemCircle = (TextView) convertView.findViewById(R.id.itemCircle);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
        }
    }


}
