/*
 * Shows a user's comment records in a RecyclerView built on BaseRecyclerAdapter, which calls
 * onCreate to inflate a row and onBind with the row's real position and its CommentObject. onBind
 * loads the avatar with Glide, wires the avatar tap to open MineDetailFragment for the commenter's
 * user id, and fills author, content, floor-and-time and reply-target text. The source value then
 * picks one of two layouts. Source "2" shows the reply block with the commentary floor, the review
 * time and the quoted commentary content. Any other source shows the post name with the more icon.
 * Holders are reused across rows, so a view only changes where a branch actually sets it.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.CommentObject;
import com.tordemex.cld.ui.fragment.MineDetailFragment;
import com.tordemex.cld.ui.view.EmojTextView;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.StringUtil;

import java.util.List;

public class MineCommentAdapter extends BaseRecyclerAdapter<CommentObject> {
    /**
     * Holds the same list reference that is handed to the base adapter.
     */
    private List<CommentObject> datas;
    private Context context;
    private int type=1;

    public MineCommentAdapter(Context context, List<CommentObject> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_comments_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final CommentObject vo) {
        if(holder instanceof VHItem){
            VHItem viewHolder=(VHItem)holder;

            // A null picture loads the default drawable explicitly, so a reused row does not keep
            // the previous row's avatar.
            if (vo.getUserPic()!=null){
                Glide.with(context).load(vo.getUserPic()).error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }else {
                Glide.with(context).load(R.drawable.default_error).error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }


            // The listener captures this bind's vo, so each bind replaces the listener with one
            // that opens the current row's user id.
            viewHolder.itemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", vo.getUserId());
                    CommUtil.openSingleFragmentActivityByBundle(context, MineDetailFragment.class, mBundle);
                }
            });



            if (vo.getUserName()!=null){
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            if (vo.getContents()!=null){
                viewHolder.itemTitle.setText(vo.getContents());
            }
            // The text is set only when both floor and time exist. For example, floor "3" and time
            // "10:20" give "[3楼]10:20", with no separator after the bracket.
            if (vo.getTime()!=null&&vo.getFloor()!=null){
                StringBuffer stringBuffer=new StringBuffer();
                stringBuffer.append("[");
                stringBuffer.append(vo.getFloor());
                stringBuffer.append("楼]");

                stringBuffer.append(vo.getTime());

                viewHolder.itemTime.setText(stringBuffer);
            }
            // A blank reply-target name falls back to the label "我".
            if (StringUtil.isBlankEmpty(vo.getCommentaryName())||vo.getCommentaryName().equals("")){
                viewHolder.itemUser.setText("我");
            }else {
                viewHolder.itemUser.setText(vo.getCommentaryName());
            }

            if (vo.getCommentaryTime()!=null){
                viewHolder.itemUserTime.setText(vo.getCommentaryTime());
            }




            // Source "2" marks a reply row, and this branch rewrites several views already set
            // above.
            if(vo.getSource().equals("2")){
                viewHolder.userLayout.setVisibility(View.VISIBLE);
                // Here only a null name falls back to "我", and both cases switch to the highlight
                // colour.
                if (vo.getCommentaryName()==null){
                    viewHolder.itemUser.setTextColor(context.getResources().getColor(R.color.main_title_bg_color));
                    viewHolder.itemUser.setText("我");
                }else {
                    viewHolder.itemUser.setTextColor(context.getResources().getColor(R.color.main_title_bg_color));
                    viewHolder.itemUser.setText(vo.getCommentaryName());
                }
                // Replaces the floor-and-time text built above with the review time. The floor
                // moves to itemFloor instead, so commentaryFloor 5 becomes "[5楼]".
                viewHolder.itemTime.setText(vo.getReviewTimeTwo());
                viewHolder.itemFloor.setVisibility(View.VISIBLE);
                viewHolder.itemFloor.setText("["+vo.getCommentaryFloor()+"楼]");



                if (vo.getTime()!=null){
                    viewHolder.moreIcon.setVisibility(View.GONE);
                    viewHolder.itemUserTime.setVisibility(View.VISIBLE);
                    viewHolder.itemUserTime.setText(vo.getCommentaryTime());
                }

                // The quoted content is shown only when present; with null content, itemSoure
                // keeps its earlier visibility and text.
                if (vo.getCommentaryContent()!=null){
                    viewHolder.itemSoure.setVisibility(View.VISIBLE);
                    viewHolder.itemSoure.setText(vo.getCommentaryContent());
                }
            }else {
                // For non-reply rows with a post name, the name is shown in black, the reply-only
                // views are hidden and the more icon is shown.
                if (vo.getPostName()!=null){
                    viewHolder.itemUser.setTextColor(Color.BLACK);
                    viewHolder.itemUser.setText(vo.getPostName());
                    viewHolder.itemUserTime.setVisibility(View.GONE);
                    viewHolder.itemSoure.setVisibility(View.GONE);
                    viewHolder.moreIcon.setVisibility(View.VISIBLE);
                    viewHolder.itemFloor.setVisibility(View.GONE);
                }

                // The whole user block is hidden when the post name is null or empty, whatever the
                // earlier steps set inside it.
                if (vo.getPostName()==null||vo.getPostName().equals("")){
                    viewHolder.userLayout.setVisibility(View.GONE);
                }else {
                    viewHolder.userLayout.setVisibility(View.VISIBLE);
                }
            }






        }
    }

    /**
     * Looks up each row view once per inflated row, so onBind never searches the view hierarchy.
     */
    class VHItem extends BaseRecyclerAdapter<CommentObject>.Holder {
        TextView itemTime,itemAuthor,itemUser,itemUserTime,itemSoure,itemFloor;
        EmojTextView itemTitle;
        ImageView itemIcon,moreIcon;
        RelativeLayout userLayout;
        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            moreIcon = (ImageView) convertView.findViewById(R.id.moreIcon);
            itemFloor = (TextView) convertView.findViewById(R.id.itemFloor);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            userLayout = (RelativeLayout) convertView.findViewById(R.id.userLayout);
            itemUser = (TextView) convertView.findViewById(R.id.itemUser);
            itemUserTime = (TextView) convertView.findViewById(R.id.itemUserTime);
            itemTitle = (EmojTextView) convertView.findViewById(R.id.itemTitle);
            itemSoure = (TextView) convertView.findViewById(R.id.itemSoure);

        }
    }
}
