/*
 * Shows a list of BrandList entries as one-line rows titled with each brand name. A recycled row
 * is reused along with the holder cached in its tag. The list is held by reference, so the row
 * count follows the caller's changes after notifyDataSetChanged.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.BrandList;

import java.util.List;

/**
 * Inner list of one initial-letter group in CarCitySelectListAdapter: one row per brand/city name.
 */
public class CarCitySelectListListAdapter extends BaseAdapter {
    private List<BrandList> datas;
    private Context context;

    public CarCitySelectListListAdapter(Context context, List<BrandList> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public BrandList getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_car_select_item, null);
            viewHolder = new ViewHolder();
            viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            // The holder is stored as the row's tag, so later binds skip the findViewById lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BrandList vo = datas.get(position);
        // A null name leaves whatever title a recycled row showed before.
        if (vo.getBrandName() != null) {
            viewHolder.itemTitle.setText(vo.getBrandName());
        }
        return convertView;
    }

    class ViewHolder {
        TextView itemTitle;
    }
}
