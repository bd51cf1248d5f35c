/*
 * Feeds a ListView of like and reward notices: each PlayContent becomes one row with the sender's
 * avatar, name and time, a line of text chosen by its operation code, and the post's name and
 * content. getView reuses a convertView when the ListView offers one. Its looked-up child views
 * are kept in a VHItem stored as the view's tag, so findViewById runs only when a row is first
 * inflated. Glide loads the avatar into the row's icon.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.PlayContent;

import java.util.List;

/**
 * 我的打赏
 */
public class MineRewardListAdapter extends BaseAdapter {
    /**
     * Held by reference and not copied, so changes the caller makes to this list show once the
     * ListView refreshes; getCount, getItem and getView all index into it by position.
     */
    private List<PlayContent> datas;
    private Context context;

    public MineRewardListAdapter(Context context, List<PlayContent> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay tied to one item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VHItem viewHolder;
        if (convertView == null) {
            // Inflating with a null root means the inflater does not apply the layout_ attributes
            // on the row layout's root view.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_mine_reward_item, null);
            viewHolder = new VHItem();
            viewHolder.itemIcon = convertView.findViewById(R.id.itemIcon);
            viewHolder.itemTitleIcon = convertView.findViewById(R.id.itemTitleIcon);
            viewHolder.itemAuthor = convertView.findViewById(R.id.itemAuthor);
            viewHolder.itemTime = convertView.findViewById(R.id.itemTime);
            viewHolder.itemTitleOne = convertView.findViewById(R.id.itemTitleOne);
            viewHolder.itemTitleTwo = convertView.findViewById(R.id.itemTitleTwo);
            viewHolder.itemTitleThree = convertView.findViewById(R.id.itemTitleThree);
            viewHolder.itemContentOne = convertView.findViewById(R.id.itemContentOne);
            viewHolder.itemContentTwo = convertView.findViewById(R.id.itemContentTwo);
            // The holder is stored as the tag so the else branch can recover it when the ListView
            // hands this view back for another position.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VHItem) convertView.getTag();
        }
        PlayContent vo = datas.get(position);
        if (vo.getUserPic() != null) {
            Glide.with(context).load(vo.getUserPic()).into(viewHolder.itemIcon);
        }
        if (vo.getUserName() != null) {
            viewHolder.itemAuthor.setText(vo.getUserName());
        }
        if (vo.getTime() != null) {
            viewHolder.itemTime.setText(vo.getTime());
        }
        // Reset to visible on every bind because a recycled row may last have shown operation 1,
        // which hides these three views.
        viewHolder.itemTitleTwo.setVisibility(View.VISIBLE);
        viewHolder.itemTitleIcon.setVisibility(View.VISIBLE);
        viewHolder.itemTitleThree.setVisibility(View.VISIBLE);
        // Operation 1 is a like and hides the count, icon and gold text. Operations 2 to 5 share
        // the same title and gold text and differ only in unit word and icon. For example,
        // operation 3 with rewardNum 2 and goldNum 10 shows the heart icon, 2颗 and ,得到了10金币.
        // parseInt throws NumberFormatException for a null or non-numeric operation, and values
        // outside 1 to 5 change none of the title views here.
        switch (Integer.parseInt(vo.getOperation())) {
            case 1:
                viewHolder.itemTitleOne.setText("赞了这个帖子");
                viewHolder.itemTitleTwo.setVisibility(View.GONE);
                viewHolder.itemTitleIcon.setVisibility(View.GONE);
                viewHolder.itemTitleThree.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.itemTitleOne.setText("给我打赏");
                viewHolder.itemTitleTwo.setText(vo.getRewardNum()+"朵");
                viewHolder.itemTitleIcon.setImageResource(R.drawable.ic_art_flower);
                viewHolder.itemTitleThree.setText(",得到了"+vo.getGoldNum()+"金币");
                break;
            case 3:
                viewHolder.itemTitleOne.setText("给我打赏");
                viewHolder.itemTitleTwo.setText(vo.getRewardNum()+"颗");
                viewHolder.itemTitleIcon.setImageResource(R.drawable.ic_art_heart);
                viewHolder.itemTitleThree.setText(",得到了"+vo.getGoldNum()+"金币");
                break;
            case 4:
                viewHolder.itemTitleOne.setText("给我打赏");
                viewHolder.itemTitleTwo.setText(vo.getRewardNum()+"辆");
                viewHolder.itemTitleIcon.setImageResource(R.drawable.ic_art_car);
                viewHolder.itemTitleThree.setText(",得到了"+vo.getGoldNum()+"金币");
                break;
            case 5:
                viewHolder.itemTitleOne.setText("给我打赏");
                viewHolder.itemTitleTwo.setText(vo.getRewardNum()+"栋");
                viewHolder.itemTitleIcon.setImageResource(R.drawable.ic_art_house);
                viewHolder.itemTitleThree.setText(",得到了"+vo.getGoldNum()+"金币");
                break;
        }
        if (vo.getPostName() != null) {
            viewHolder.itemContentOne.setText(vo.getPostName());
        }
        if (vo.getPostContent() != null) {
            viewHolder.itemContentTwo.setText(vo.getPostContent());
        }
        return convertView;
    }

    class VHItem {
        ImageView itemIcon,itemTitleIcon;
        TextView itemAuthor,itemTime,itemTitleOne,itemTitleTwo,itemTitleThree,itemContentOne,itemContentTwo;
    }
}
