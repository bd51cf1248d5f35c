/*
 * Supplies rows for a RecyclerView on top of BaseRecyclerAdapter, inflating
 * fragment_mine_detail_item in onCreate and wrapping it in a VHItem holder. The holder resolves
 * the icon, time, author, look, circle and reward views once when the row is created. onBind
 * accepts the row only when the holder is a VHItem, casts it, and sets no view content. The
 * constructor passes the context and list to the base class and also keeps both locally.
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
import com.tordemex.cld.bean.CommentObject;

import java.util.List;

public class MineDetailAdapter extends BaseRecyclerAdapter<CommentObject> {
    private List<CommentObject> datas;
    private Context context;

    public MineDetailAdapter(Context context, List<CommentObject> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The parent is used only for layout params; attachToRoot is false because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_detail_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final CommentObject vo) {
        if(holder instanceof VHItem){
            VHItem viewHolder=(VHItem)holder;



        }
    }

    /**
     * Finds each view once per inflated row, so later binds can reach them without another lookup.
     */
    class VHItem extends BaseRecyclerAdapter<CommentObject>.Holder {
        TextView itemTime,itemAuthor,itemLook,itemCircle,itemReward;
        ImageView itemIcon;
        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemCircle = (TextView) convertView.findViewById(R.id.itemCircle);
            itemReward = (TextView) convertView.findViewById(R.id.itemReward);
        }
    }
}
