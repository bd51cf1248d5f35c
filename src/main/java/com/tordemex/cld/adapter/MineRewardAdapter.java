/*
 * Shows notification rows in a RecyclerView through the shared base adapter, all in one layout.
 * onBind writes the avatar, user name and time, then builds a three-part title from the operation
 * code. Code 1 shows a single text, picked by source, and hides the other parts. Codes 2 to 5 show
 * a count with a unit, an icon and a gold amount. Below the title come the post name and, when not
 * blank, the post content.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.PlayContent;
import com.tordemex.cld.utils.StringUtil;

import java.util.List;

public class MineRewardAdapter extends BaseRecyclerAdapter<PlayContent> {
    private Context context;
    private List<PlayContent> datas;

    public MineRewardAdapter(Context mContext, List<PlayContent> mList) {
        super(mContext, mList);
        this.datas = mList;
        this.context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_mine_reward_item, parent, false);
        holder = new VHItem(view);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, PlayContent vo) {
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;
            if (vo.getUserPic() != null) {
                Glide.with(context).load(vo.getUserPic())
                        .into(viewHolder.itemIcon);
            } else {
                // Clearing cancels any load still pending for this recycled view, and the null
                // drawable leaves the icon empty instead of showing the previous user's picture.
                Glide.clear(viewHolder.itemIcon);
                viewHolder.itemIcon.setImageDrawable(null);
            }
            if (vo.getUserName() != null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            if (vo.getTime() != null) {
                viewHolder.itemTime.setText(vo.getTime());
            }
            // All three title parts are made visible first, so a row recycled from an operation 1
            // item shows them again; case 1 then hides them for itself.
            viewHolder.itemTitleTwo.setVisibility(View.VISIBLE);
            viewHolder.itemTitleIcon.setVisibility(View.VISIBLE);
            viewHolder.itemTitleThree.setVisibility(View.VISIBLE);
            // The operation string is parsed as an int, so a null or non-numeric value throws
            // NumberFormatException here. Values other than 1 to 5 match no case and leave the
            // title texts and icon as they were.
            switch (Integer.parseInt(vo.getOperation())) {
                case 1:
                    // Source "2" selects the first of the two texts, and any other source, null
                    // included, gets the second.
                    if (vo.getSource() != null && vo.getSource().equals("2")) {
                        viewHolder.itemTitleOne.setText("赞了这条微说");
                    } else {
                        viewHolder.itemTitleOne.setText("赞了这个帖子");
                    }
                    viewHolder.itemTitleTwo.setVisibility(View.GONE);
                    viewHolder.itemTitleIcon.setVisibility(View.GONE);
                    viewHolder.itemTitleThree.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.itemTitleOne.setText("给我打赏");
                    // Example: a rewardNum of 3 shows "3" followed by this case's unit text. The
                    // gold text appends getGoldNum after a fixed prefix in the same way.
                    viewHolder.itemTitleTwo.setText(vo.getRewardNum() + "朵");
                    viewHolder.itemTitleIcon.setImageResource(R.drawable.ic_art_flower);
                    viewHolder.itemTitleThree.setText(",得到了" + vo.getGoldNum() + "金币");
                    break;
                // Cases 3 to 5 repeat case 2 and differ only in the unit text and the icon
                // drawable.
                case 3:
                    viewHolder.itemTitleOne.setText("给我打赏");
                    viewHolder.itemTitleTwo.setText(vo.getRewardNum() + "颗");
                    viewHolder.itemTitleIcon.setImageResource(R.drawable.ic_art_heart);
                    viewHolder.itemTitleThree.setText(",得到了" + vo.getGoldNum() + "金币");
                    break;
                case 4:
                    viewHolder.itemTitleOne.setText("给我打赏");
                    viewHolder.itemTitleTwo.setText(vo.getRewardNum() + "辆");
                    viewHolder.itemTitleIcon.setImageResource(R.drawable.ic_art_car);
                    viewHolder.itemTitleThree.setText(",得到了" + vo.getGoldNum() + "金币");
                    break;
                case 5:
                    viewHolder.itemTitleOne.setText("给我打赏");
                    viewHolder.itemTitleTwo.setText(vo.getRewardNum() + "栋");
                    viewHolder.itemTitleIcon.setImageResource(R.drawable.ic_art_house);
                    viewHolder.itemTitleThree.setText(",得到了" + vo.getGoldNum() + "金币");
                    break;
            }

            if (vo.getPostName() != null) {
                viewHolder.itemContentOne.setText(vo.getPostName());
            }
            // Content that is null or blank per StringUtil.isBlankEmpty hides the second content
            // view with GONE, so it leaves no empty gap.
            if (vo.getPostContent() != null && !StringUtil.isBlankEmpty(vo.getPostContent())) {
                viewHolder.itemContentTwo.setVisibility(View.VISIBLE);
                viewHolder.itemContentTwo.setText(vo.getPostContent());
            } else {
                viewHolder.itemContentTwo.setVisibility(View.GONE);
            }
        }
    }

    class VHItem extends Holder {

        ImageView itemIcon;
        ImageView itemTitleIcon;
        TextView itemAuthor;
        TextView itemTime;
        TextView itemTitleOne;
        TextView itemTitleTwo;
        TextView itemTitleThree;
        TextView itemContentOne;
        TextView itemContentTwo;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemTitleIcon = (ImageView) convertView.findViewById(R.id.itemTitleIcon);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemTitleOne = (TextView) convertView.findViewById(R.id.itemTitleOne);
            itemTitleTwo = (TextView) convertView.findViewById(R.id.itemTitleTwo);
            itemTitleThree = (TextView) convertView.findViewById(R.id.itemTitleThree);
            itemContentOne = (TextView) convertView.findViewById(R.id.itemContentOne);
            itemContentTwo = (TextView) convertView.findViewById(R.id.itemContentTwo);
        }
    }

}
