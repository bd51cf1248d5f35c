/*
 * Binds ReviewList comments into a RecyclerView through BaseRecyclerAdapter, which calls onCreate
 * for new holders and onBind with each item and its position. Each row uses the same comment
 * layout as CommentHotListAdapter and shows avatar, nickname, floor, time, like count, text and,
 * for replies, the quoted original. Taps go to the OnItemClickComment listener as a like request,
 * a row click or a long press, and the avatar opens the author's detail page. The listener field
 * is checked when a tap happens, so setting it after binding still takes effect.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.ReviewList;
import com.tordemex.cld.listener.OnItemClickComment;
import com.tordemex.cld.ui.fragment.MineDetailFragment;
import com.tordemex.cld.ui.view.EmojTextView;
import com.tordemex.cld.utils.CommUtil;

import java.util.List;

/**
 *
 * 评论列表
 *
 */
public class CommentRecyclerAdapter extends BaseRecyclerAdapter<ReviewList> {

    private Context context;

    private List<ReviewList> datas;

    /**
     * Null until setOnItemClickListener is called; every handler checks it before calling.
     */
    private OnItemClickComment listener;

    public CommentRecyclerAdapter(Context context, List<ReviewList> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }
    /**
     * Caches the row's child views once per holder so onBind does no view lookups.
     */
    class VHItem extends Holder {
        ImageView itemIcon;
        TextView itemPraise;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemAuthorR;
        TextView itemTimeR;
        EmojTextView itemTitle;
        EmojTextView itemComment;
        TextView itemFloor;
        RelativeLayout reviewLayout;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon= (ImageView) convertView.findViewById(R.id.itemIcon);
            itemPraise= (TextView) convertView.findViewById(R.id.itemPraise);
            itemTime= (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor= (TextView) convertView.findViewById(R.id.itemAuthor);
            itemAuthorR= (TextView) convertView.findViewById(R.id.itemAuthorR);
            itemTimeR= (TextView) convertView.findViewById(R.id.itemTimeR);
            itemTitle= (EmojTextView) convertView.findViewById(R.id.itemTitle);
            itemComment= (EmojTextView) convertView.findViewById(R.id.itemComment);
            itemFloor= (TextView) convertView.findViewById(R.id.itemFloor);
            reviewLayout= (RelativeLayout) convertView.findViewById(R.id.reviewLayout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView can add it itself
        // while the layout params from the item XML still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_artcle_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final ReviewList vo) {
        // Holders that are not this adapter's VHItem are left untouched.
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem)holder ;
            // A null logo shows the default image in the recycled holder.
            if (vo.getUserLogo()!=null)    Glide.with(context)
                    .load(vo.getUserLogo())
                    .error(R.drawable.default_error)
                    .placeholder(R.drawable.default_error)
                    .into(viewHolder.itemIcon);
            else Glide.with(context)
                    .load(R.drawable.default_error)
                    .into(viewHolder.itemIcon);
             // Opens the author's detail fragment with the user id stored under "id".
             viewHolder.itemIcon.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     Bundle bundle = new Bundle();
                     bundle.putString("id",vo.getUserId());
                     CommUtil.openSingleFragmentActivityByBundle(context, MineDetailFragment.class, bundle);
                 }
             });
            if (vo.getUserNickName()!=null)
                viewHolder.itemAuthor.setText(vo.getUserNickName());
            // The floor is bracketed with its suffix: floor "7" becomes "[7楼]".
            if (vo.getFloor()!=null){
                StringBuffer sb  = new StringBuffer();
                sb.append("[");
                sb.append(vo.getFloor());
                sb.append("楼]");
                viewHolder.itemFloor.setText(sb);
            }
            if (vo.getReviewTime()!=null)
                viewHolder.itemTime.setText(vo.getReviewTime());
            if (vo.getLikeNum()!=null)
                viewHolder.itemPraise.setText(vo.getLikeNum());
            // A liked comment gets a disabled like view, which delivers no taps; otherwise the
            // handler sends the like view, this bind's position and true to OnItemCheck.
            if (vo.isLiked()) {
                viewHolder.itemPraise.setEnabled(false);
            } else {
                viewHolder.itemPraise.setEnabled(true);
                viewHolder.itemPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.OnItemCheck(viewHolder.itemPraise,RealPosition,true);
                        }
                    }
                });
            }
            if (vo.getContents()!=null)
                viewHolder.itemTitle.setText(vo.getContents());
            //是否评论评论
            if (vo.isReview()){
                viewHolder.reviewLayout.setVisibility(View.VISIBLE);
                // Escaping the nickname with htmlEncode keeps any markup in it from being read as
                // tags when the font-tag string goes through Html.fromHtml.
                if (vo.getRUserNickName()!=null)
                    viewHolder.itemAuthorR.setText(Html.fromHtml("<font color='#999999'>原评论</font> <font color='#5991f9'>"+TextUtils.htmlEncode(vo.getRUserNickName())+"</font>"));
                // The time-and-floor line appears only when both parts exist, as "于 " plus the
                // time, "发表在 ", the floor and "楼".
                if (vo.getRReviewTime()!=null&&vo.getRFloor()!=null){
                    StringBuffer sb  = new StringBuffer();
                    sb.append("于 ");
                    sb.append(vo.getRReviewTime());
                    sb.append("发表在 ");
                    sb.append(vo.getRFloor());
                    sb.append("楼");
                    viewHolder.itemTimeR.setText(sb);
                }
                if (vo.getRContents()!=null)
                    viewHolder.itemComment.setText(vo.getRContents());

            }else{
                // Hidden for plain comments, so a recycled holder drops the quote of the row it
                // showed before.
                viewHolder.reviewLayout.setVisibility(View.GONE);
            }


            // RealPosition is the position at bind time; handlers are replaced on each bind so
            // they always carry the current item.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null) listener.onItemClick(RealPosition, vo);
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener!=null) listener.onItemLongClick(RealPosition, vo);
                    // Returning true consumes the long press so no ordinary click follows.
                    return true;
                }
            });

        }
    }

    /**
     * Can be set before or after binding, since handlers read the field only when tapped.
     */
    public void setOnItemClickListener(OnItemClickComment listener) {
        this.listener = listener;
    }

}
