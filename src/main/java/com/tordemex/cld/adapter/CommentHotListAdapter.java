/*
 * Binds ReviewList comments into ListView rows, reusing row views through a ViewHolder stored as
 * the view's tag. Each row shows avatar, nickname, floor, time, like count and text, plus a quoted
 * earlier comment when the item marks itself as a reply. Taps go to the OnItemClickComment
 * listener: the like count sends a like request, the row sends a click and a long press sends a
 * long click, while the avatar opens the author's detail page directly. The listener is read at
 * tap time, so it may be set after the list is shown.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
 * 热门评论
 *
 */
public class CommentHotListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setOnItemClickListener is called; each tap handler checks it first.
     */
    private OnItemClickComment listener;
    private List<ReviewList> datas;

    /**
     * Keeps the caller's list object; getCount and getView read it on every call, so changes to it
     * show once the adapter is notified.
     */
    public CommentHotListAdapter(Context context, List<ReviewList> datas) {
        this.datas = datas;
        this.context = context;

    }

    public void setOnItemClickListener(OnItemClickComment listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public ReviewList getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A row view is inflated only when no recycled one is passed in; its child views are
        // looked up once and cached in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_artcle_item, null);
            viewHolder = new ViewHolder();
            viewHolder.itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            viewHolder.itemPraise = (TextView) convertView.findViewById(R.id.itemPraise);
            viewHolder.itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            viewHolder.itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            viewHolder.itemAuthorR = (TextView) convertView.findViewById(R.id.itemAuthorR);
            viewHolder.itemTimeR = (TextView) convertView.findViewById(R.id.itemTimeR);
            viewHolder.itemTitle = (EmojTextView) convertView.findViewById(R.id.itemTitle);
            viewHolder.itemComment = (EmojTextView) convertView.findViewById(R.id.itemComment);
            viewHolder.itemFloor = (TextView) convertView.findViewById(R.id.itemFloor);
            viewHolder.reviewLayout = (RelativeLayout) convertView.findViewById(R.id.reviewLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ReviewList vo = datas.get(i);
        final int position = i;
        // When the logo is null, the reused view shows the default image.
        if (vo.getUserLogo() != null)   Glide.with(context)
                .load(vo.getUserLogo())
                .error(R.drawable.default_error)
                .placeholder(R.drawable.default_error)
                .into(viewHolder.itemIcon);
        else Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
        // Opens the author's detail fragment, passing the user id under the "id" key.
        viewHolder.itemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", vo.getUserId());
                CommUtil.openSingleFragmentActivityByBundle(context, MineDetailFragment.class, bundle);
            }
        });
        // Each optional text is set only when non-null; null fields skip setText.
        if (vo.getUserNickName() != null)
            viewHolder.itemAuthor.setText(vo.getUserNickName());
        // Floor numbers are wrapped in brackets with the floor suffix, e.g. floor "12" becomes
        // "[12楼]".
        if (vo.getFloor() != null) {
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            sb.append(vo.getFloor());
            sb.append("楼]");
            viewHolder.itemFloor.setText(sb);
        }
        if (vo.getReviewTime() != null)
            viewHolder.itemTime.setText(vo.getReviewTime());
        if (vo.getLikeNum() != null)
            viewHolder.itemPraise.setText(vo.getLikeNum());
        if (vo.getContents() != null)
            viewHolder.itemTitle.setText(vo.getContents());
        //是否评论评论
        if (vo.isReview()) {
            viewHolder.reviewLayout.setVisibility(View.VISIBLE);
            // The nickname is HTML-escaped before it is placed between the font tags, so markup
            // characters in a name show as text instead of being parsed by Html.fromHtml.
            if (vo.getRUserNickName() != null)
                viewHolder.itemAuthorR.setText(Html.fromHtml("<font color='#999999'>原评论</font> <font color='#5991f9'>" + TextUtils.htmlEncode(vo.getRUserNickName()) + "</font>"));
            // The quoted time-and-floor line is written only when both values are present; for
            // time T and floor 5 it reads "于 T发表在 5楼".
            if (vo.getRReviewTime() != null && vo.getRFloor() != null) {
                StringBuffer sb = new StringBuffer();
                sb.append("于 ");
                sb.append(vo.getRReviewTime());
                sb.append("发表在 ");
                sb.append(vo.getRFloor());
                sb.append("楼");
                viewHolder.itemTimeR.setText(sb);
            }
            if (vo.getRContents() != null)
                viewHolder.itemComment.setText(vo.getRContents());
        } else {
            // Hiding the whole quote block keeps a recycled row from showing another comment's
            // quote.
            viewHolder.reviewLayout.setVisibility(View.GONE);
        }
        // An already-liked comment gets a disabled like view, which does not deliver taps;
        // otherwise a new handler reports the row position with true to OnItemCheck.
        if (vo.isLiked()) {
            viewHolder.itemPraise.setEnabled(false);
        } else {
            viewHolder.itemPraise.setEnabled(true);
            viewHolder.itemPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OnItemCheck(viewHolder.itemPraise, position, true);
                    }
                }
            });
        }
        // Handlers are attached again on every call so they capture this row's position and item
        // instead of those of the row the view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(position, vo);
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) listener.onItemLongClick(position, vo);
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });


        return convertView;
    }


    class ViewHolder {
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
    }

}
