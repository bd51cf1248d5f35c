/*
 * Supplies RecyclerView rows for a list of PostList entries through BaseRecyclerAdapter, with
 * fragment_shop_list_item as the only layout. onCreate inflates it without attaching it to the
 * parent and wraps it in a VHItem; onBind then receives that holder together with the row's
 * PostList.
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

public class ShopListAdapter extends BaseRecyclerAdapter<PostList> {
    private Context context;
    private List<PostList> datas;
    private List<PostList> imgs;
    public ShopListAdapter(Context context, List<PostList> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_shop_list_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, PostList vo) {
            if(holder instanceof VHItem ){
                VHItem item = (VHItem) holder;
            }
    }

    /**
     * Holder for the row; unlike the detail row it also resolves a separate author icon beside the
     * main icon, and all lookups happen once at creation.
     */
    class VHItem extends BaseRecyclerAdapter<PostList>.Holder {
        ImageView itemIcon,itemAuthorIcon;
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemAuthorIcon = (ImageView) convertView.findViewById(R.id.itemAuthorIcon);
            itemTitle= (TextView) convertView.findViewById(R.id.itemTitle);
            itemTime= (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor= (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook= (TextView) convertView.findViewById(R.id.itemLook);
            itemComment= (TextView) convertView.findViewById(R.id.itemComment);
            itemReward= (TextView) convertView.findViewById(R.id.itemReward);
        }
    }
}
