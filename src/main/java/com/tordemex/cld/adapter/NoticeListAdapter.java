/*
 * Lists StickList entries as rows that show a fixed label and each entry's title. A recycled row
 * is reused along with the holder cached in its tag. The label depends on the isCarCity flag;
 * setCarCity changes the flag and redraws every row.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.StickList;

import java.util.List;

/**
 * Pinned posts in the header of a circle (setCarCity(true): 置顶) or a car club (公告).
 */
public class NoticeListAdapter extends BaseAdapter {
    private List<StickList> datas;
    private Context context;
    /**
     * Defaults to false, so rows show 公告 until setCarCity(true) is called.
     */
    private boolean isCarCity = false;

    public NoticeListAdapter(Context context, List<StickList> datas) {
        this.datas = datas;
        this.context = context;
    }

    public void setCarCity(boolean carCity) {
        isCarCity = carCity;
        // Visible rows are redrawn so they take the new label right away.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public StickList getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_car_question_item, null);
            viewHolder = new ViewHolder();
            viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            viewHolder.itemContent = (TextView) convertView.findViewById(R.id.itemContent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        StickList vo = datas.get(position);
        // Every row gets the same label; only the content text varies by entry.
        viewHolder.itemTitle.setText(isCarCity ? "置顶" : "公告");
        // A null title keeps whatever content a recycled row showed before.
        if (vo.getTitle() != null) {
            viewHolder.itemContent.setText(vo.getTitle());
        }
        return convertView;
    }

    class ViewHolder {
        TextView itemTitle, itemContent;
    }
}
