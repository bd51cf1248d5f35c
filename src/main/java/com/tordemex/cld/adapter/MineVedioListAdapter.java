/*
 * Shows a list of PostList posts in a RecyclerView built on BaseRecyclerAdapter, with one row
 * layout for every item. onCreate inflates that layout into a VHItem, whose constructor looks up
 * the child views once. onBind then sets the row title from the post name.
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
import com.tordemex.cld.bean.PostList;

import java.util.List;

public class MineVedioListAdapter extends BaseRecyclerAdapter<PostList> {
    /**
     * Same list reference that is passed to the base class.
     */
    private List<PostList> datas;
    private Context context;

    public MineVedioListAdapter(Context context, List<PostList> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_vedio_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder1, int RealPosition, PostList vo) {
        if (holder1 instanceof VHItem) {
            VHItem vhItem = (VHItem) holder1;
            if (vo.getNamePost() != null) {
                vhItem.itemTitle.setText(vo.getNamePost());
            }
        }
    }

    class VHItem extends Holder {
        ImageView itemIcon;
        TextView itemTime, itemTitle, itemCircle,itemLook,itemComment;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = convertView.findViewById(R.id.itemIcon);
            itemTime = convertView.findViewById(R.id.itemTime);
            itemCircle = convertView.findViewById(R.id.itemCircle);
            itemLook = convertView.findViewById(R.id.itemLook);
            itemTitle = convertView.findViewById(R.id.itemTitle);
            itemComment = convertView.findViewById(R.id.itemComment);
        }
    }
}
