/*
 * Shows reward counts as rows. Each row shows its text from datas, and the first four positions
 * also show the matching icon and unit word from two parallel arrays. There is no holder, so each
 * bind looks up its views again.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordemex.cld.R;

import java.util.List;

/**
 * 收到的打赏 as a plain list: row 0..3 are the counts of flowers, hearts, cars and houses.
 */
public class RewardListAdapter extends BaseAdapter {
    /**
     * Indexed by row position in step with UNITS; both arrays have four entries.
     */
    private static final int[] ICONS = {R.drawable.ic_art_flower, R.drawable.ic_art_heart, R.drawable.ic_art_car, R.drawable.ic_art_house};
    private static final String[] UNITS = {"朵花", "颗心", "辆车", "栋别墅"};
    private List<String> datas;
    private Context context;

    public RewardListAdapter(Context context, List<String> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_mine_de_reward_item, null);
        }
        ((TextView) convertView.findViewById(R.id.itemTitle)).setText(datas.get(position));
        // Rows past index 3 set only their text, so a recycled row keeps the icon and unit it was
        // given earlier.
        if (position < ICONS.length) {
            ((ImageView) convertView.findViewById(R.id.itemIcon)).setImageResource(ICONS[position]);
            ((TextView) convertView.findViewById(R.id.itemTitleTwo)).setText(UNITS[position]);
        }
        return convertView;
    }
}
