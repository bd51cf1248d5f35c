/*
 * Adapts a list of PostList entries to RecyclerView rows through BaseRecyclerAdapter, using one
 * layout for every view type. onCreate inflates fragment_shop_detail_item without attaching it to
 * the parent, leaving attachment to the RecyclerView. It then wraps the view in a VHItem, which
 * onBind receives with the row's PostList.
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

public class ShopDetaiListAdapter extends BaseRecyclerAdapter<PostList> {
    private Context context;
    private List<PostList> datas;
    private List<PostList> imgs;
    public ShopDetaiListAdapter(Context context, List<PostList> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored because the adapter has a single row layout.
        return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_shop_detail_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, PostList vo) {
            if(holder instanceof VHItem ){
                VHItem item = (VHItem) holder;
            }
    }

    /**
     * Holder that resolves the row's icon, title, time, author and three counter TextViews once,
     * when the row is created.
     */
    class VHItem extends BaseRecyclerAdapter<PostList>.Holder {
        ImageView itemIcon;
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemTitle= (TextView) convertView.findViewById(R.id.itemTitle);
            itemTime= (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor= (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook= (TextView) convertView.findViewById(R.id.itemLook);
            itemComment= (TextView) convertView.findViewById(R.id.itemComment);
            itemReward= (TextView) convertView.findViewById(R.id.itemReward);
        }
    }
}
