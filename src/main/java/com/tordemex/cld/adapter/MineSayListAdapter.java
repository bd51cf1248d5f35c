/*
 * Feeds a ListView of the user's posts, picking one of three row layouts from each SayList's image
 * type. An image type of 3 uses the grid layout, 2 the single-image layout, and any other value
 * the text-only layout. getView inflates the matching layout and keeps its child views in a holder
 * stored as the tag. It then sets title and date and, by type, loads the first picture with Glide
 * or fills a two-column grid through HomeGridAdapter.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.SayList;
import com.tordemex.cld.ui.view.MyGridView;

import java.util.List;

/**
 * 我的圈子
 */
public class MineSayListAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount, getItem, getItemViewType and getView all index into it by
     * position.
     */
    private List<SayList> datas;
    private Context context;
    /**
     * Values returned from getItemViewType; getView calls it again in each branch test to choose
     * the layout.
     */
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;
    private static final int TYPETHREE = 13;

    public MineSayListAdapter(Context context, List<SayList> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, imgType 2 gives TYPETWO, while 0, 1, 4 or any other value gives TYPEONE.
        return datas.get(position).getImgType() == 3 ? TYPETHREE : datas.get(position).getImgType() == 2 ? TYPETWO : TYPEONE;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPEONE) {
            VHItem viewHolder = null;
            if (viewHolder == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_mine_say_item, null);
                viewHolder = new VHItem();
                viewHolder.itemTitle = convertView.findViewById(R.id.itemTitle);
                viewHolder.itemTime = convertView.findViewById(R.id.itemTime);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VHItem) convertView.getTag();
            }
            SayList vo = datas.get(position);
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                // The date string is shown unchanged, with no day and month split.
                viewHolder.itemTime.setText(vo.getDatePost());
            }
        }
        if (getItemViewType(position) == TYPETWO) {
            VHTwoItem viewHolder = null;
            if (viewHolder == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_mine_say_item_two, null);
                viewHolder = new VHTwoItem();
                viewHolder.itemTitle = convertView.findViewById(R.id.itemTitle);
                viewHolder.itemTime = convertView.findViewById(R.id.itemTime);
                viewHolder.itemIcon = convertView.findViewById(R.id.itemIcon);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VHTwoItem) convertView.getTag();
            }
            SayList vo = datas.get(position);
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            // Only the first picture is shown, with default_error as placeholder and error image;
            // a null or empty picture list leaves the image view as it was.
            if (vo.getPicPost() != null && vo.getPicPost().size() > 0) {
                Glide.with(context).load(vo.getPicPost().get(0).getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }
        }
        if (getItemViewType(position) == TYPETHREE) {
            VHThreeItem viewHolder = null;
            if (viewHolder == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_mine_say_item_three, null);
                viewHolder = new VHThreeItem();
                viewHolder.itemTitle = convertView.findViewById(R.id.itemTitle);
                viewHolder.itemTime = convertView.findViewById(R.id.itemTime);
                viewHolder.itemIcon = convertView.findViewById(R.id.itemIcon);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VHThreeItem) convertView.getTag();
            }
            SayList vo = datas.get(position);
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            // Every picture in the post's list goes to the grid, two per row as set just below.
            HomeGridAdapter adapter = new HomeGridAdapter(context, vo.getPicPost());
            adapter.setResId(R.layout.fragment_mine_say_grid_item);
            viewHolder.itemIcon.setAdapter(adapter);
            viewHolder.itemIcon.setNumColumns(2);
            // A final copy is needed because convertView is reassigned above and an anonymous
            // class can only capture effectively final locals; the listener passes a tap on any
            // grid cell on as a click on the whole row.
            final View finalConvertView = convertView;
            viewHolder.itemIcon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    finalConvertView.performClick();
                }
            });
        }
        return convertView;
    }

    /**
     * Holders only group the child views looked up in getView, one class per row layout.
     */
    class VHItem {
        TextView itemTitle, itemTime;
    }

    class VHTwoItem {
        ImageView itemIcon;
        TextView itemTitle, itemTime;
    }

    class VHThreeItem {
        MyGridView itemIcon;
        TextView itemTitle, itemTime, itemNumber;
    }
}
