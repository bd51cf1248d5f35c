/*
 * Shows a list of strings as grid cells through the onCreate and onBind hooks of
 * BaseGridRecyclerAdapter, using the fragment_mine_item layout and writing each string into the
 * cell's title.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordemex.cld.R;

import java.util.List;

public class MineGridRecyclerAdapter extends BaseGridRecyclerAdapter<String> {

    private List<String> datas;
    private Context context;
    private List<String> imgs;
    public MineGridRecyclerAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, String data) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            // Only the title is set; the icon and mark views keep whatever the layout defines.
            viewHolder.itemTitle.setText(data);
        }
    }

    /**
     * Resolves the cell's icon, mark and title views once per holder.
     */
    class VHItem extends Holder {
        ImageView itemIcon,itemMark;
        TextView itemTitle;

        public VHItem(View convertView) {

            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemMark = (ImageView) convertView.findViewById(R.id.itemMark);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }
}
