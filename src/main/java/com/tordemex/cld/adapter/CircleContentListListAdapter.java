/*
 * Shows a list of InterestObj entries as one-line rows titled with each circle name. A recycled
 * row is reused along with the holder cached in its tag. The list is held by reference, so the row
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
import com.tordemex.cld.bean.InterestObj;

import java.util.List;

/**
 * Inner list of one group row in CircleContentListAdapter: one row per circle name.
 */
public class CircleContentListListAdapter extends BaseAdapter {
    private List<InterestObj> datas;
    private Context context;

    public CircleContentListListAdapter(Context context, List<InterestObj> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public InterestObj getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_circle_content_item, null);
            viewHolder = new ViewHolder();
            viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            // The holder is kept as the row's tag so a recycled row skips the findViewById lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // No null check here: setText with a null name shows empty text, so a recycled row does
        // not keep its old title.
        viewHolder.itemTitle.setText(datas.get(position).getCireName());
        return convertView;
    }

    class ViewHolder {
        TextView itemTitle;
    }
}
