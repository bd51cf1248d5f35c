/*
 * Supplies RecyclerView rows for a list of PostList entries, inflating fragment_shop_grid_item for
 * every view type and wrapping it in a VHItem. The inflated view is not attached to the parent,
 * since the RecyclerView attaches it itself.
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

public class ShopGridAdapter extends BaseRecyclerAdapter<PostList> {
    private Context context;
    private List<PostList> datas;
    private List<PostList> imgs;
    public ShopGridAdapter(Context context, List<PostList> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_shop_grid_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, PostList vo) {
            if(holder instanceof VHItem ){
                VHItem item = (VHItem) holder;
            }
    }

    /**
     * Holder that resolves the cell's icon, coin text and title once, when the cell is created.
     */
    class VHItem extends BaseRecyclerAdapter<PostList>.Holder {
        ImageView itemIcon;
        TextView itemCoin;
        TextView itemTitle;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemCoin= (TextView) convertView.findViewById(R.id.itemCoin);
            itemTitle= (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }
}
