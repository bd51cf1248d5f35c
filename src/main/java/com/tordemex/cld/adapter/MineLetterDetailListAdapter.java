/*
 * Feeds an AdapterView with letter rows through BaseAdapter and picks one of two layouts by each
 * letter's type. getView asks getItemViewType for the row's kind and inflates the matching layout.
 * It then stores the views in a VHItem tag and writes the picture, text and time from the
 * LetterObj at that position. The constructor keeps the given list itself, so later changes to it
 * show up in the next getCount or getView.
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
import com.tordemex.cld.bean.LetterObj;
import com.tordemex.cld.ui.view.EmojTextView;
import com.tordemex.cld.utils.StringUtil;

import java.util.List;

/**
 * 私信详情
 */

public class MineLetterDetailListAdapter extends BaseAdapter {
    private Context context;
    private List<LetterObj> datas;

    public MineLetterDetailListAdapter(Context mContext, List<LetterObj> datas) {
        this.datas = datas;
        this.context = mContext;
    }

    /**
     * Returned by getItemViewType and compared only in getView.
     */
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;

    @Override
    public int getItemViewType(int position) {
        // A null type counts as the second kind, so only an exact "0" yields TYPEONE.
        if (datas.get(position).getType() != null && datas.get(position).getType().equals("0")) {
            return TYPEONE;
        } else {
            return TYPETWO;
        }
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
        // The position doubles as the id, so an item's id changes when rows are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is always inflated anew, the recycled view is not reused
        View view = null;
        if (getItemViewType(position) == TYPEONE) {
            VHItem viewHolderOne;
            if (view == null) {
                viewHolderOne = new VHItem();
                // With a null root, the layout's own root layout params are not applied, and the
                // list view gives the row its default params.
                view = LayoutInflater.from(context)
                        .inflate(R.layout.fragment_mine_letter_de_item_one, null);
                viewHolderOne.itemTitle = (EmojTextView) view.findViewById(R.id.itemTitle);
                viewHolderOne.itemTime = (TextView) view.findViewById(R.id.itemTime);
                viewHolderOne.itemIcon = (ImageView) view.findViewById(R.id.itemIcon);
                // Storing the holder as the tag lets the else branch read it back from a view.
                view.setTag(viewHolderOne);
            } else {
                viewHolderOne = (VHItem) view.getTag();
            }
            LetterObj vo = datas.get(position);
            // When the picture is null, the icon keeps whatever the freshly inflated layout shows.
            if (vo.getUserPic() != null) {
                Glide.with(context).load(vo.getUserPic())
                        .error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolderOne.itemIcon);
            }
            if (vo.getPrivateLetter() != null) {
                viewHolderOne.itemTitle.setText(vo.getPrivateLetter());
            }
            // Time is shown only when it is non-null and StringUtil.isBlankEmpty rejects it as
            // blank. Otherwise GONE removes the view from layout, so it takes no space.
            if (vo.getTime() != null && !StringUtil.isBlankEmpty(vo.getTime())) {
                viewHolderOne.itemTime.setText(vo.getTime());
                viewHolderOne.itemTime.setVisibility(View.VISIBLE);
            } else {
                viewHolderOne.itemTime.setVisibility(View.GONE);
            }
        } else {
            // Same steps as the first branch, but with the second layout.
            VHItem viewHolderTwo;
            if (view == null) {
                viewHolderTwo = new VHItem();
                view = LayoutInflater.from(context)
                        .inflate(R.layout.fragment_mine_letter_de_item_two, null);
                viewHolderTwo.itemTitle = (EmojTextView) view.findViewById(R.id.itemTitle);
                viewHolderTwo.itemTime = (TextView) view.findViewById(R.id.itemTime);
                viewHolderTwo.itemIcon = (ImageView) view.findViewById(R.id.itemIcon);
                view.setTag(viewHolderTwo);
            } else {
                viewHolderTwo = (VHItem) view.getTag();
            }
            LetterObj vo = datas.get(position);
            if (vo.getUserPic() != null) {
                Glide.with(context).load(vo.getUserPic())
                        .error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolderTwo.itemIcon);
            }
            if (vo.getPrivateLetter() != null) {
                viewHolderTwo.itemTitle.setText(vo.getPrivateLetter());
            }
            if (vo.getTime() != null && !StringUtil.isBlankEmpty(vo.getTime())) {
                viewHolderTwo.itemTime.setText(vo.getTime());
                viewHolderTwo.itemTime.setVisibility(View.VISIBLE);
            } else {
                viewHolderTwo.itemTime.setVisibility(View.GONE);
            }
        }
        return view;
    }

    class VHItem {
        ImageView itemIcon;
        EmojTextView itemTitle;
        TextView itemTime;
    }

}
