/*
 * Shows car club search results in a RecyclerView, one row per SearchCarClubObj, through the
 * onCreate and onBind hooks of BaseRecyclerAdapter. onCreate inflates the row layout and wraps it
 * in VHItem, which looks up the four child views once. onBind then fills those views from the
 * result at that position and loads the club picture with Glide.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.SearchCarClubObj;

import java.util.List;

public class CarFriendRusultAdapter extends BaseRecyclerAdapter<SearchCarClubObj> {


    private Context context;

    private boolean isShow;

    private List<SearchCarClubObj> datas;

    public CarFriendRusultAdapter(Context context, List<SearchCarClubObj> datas) {

        super(context, datas);

        this.datas = datas;

        this.context = context;

    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setLocation(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false because the RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_car_friend_result_item, parent, false);

        return new VHItem(view);
    }

    class VHItem extends BaseRecyclerAdapter<SearchCarClubObj>.Holder {

        ImageView itemIcon;

        TextView itemTitle;

        TextView itemMember;

        TextView itemCar;

        public VHItem(View convertView) {

            super(convertView);

            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);

            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);

            itemMember = (TextView) convertView.findViewById(R.id.itemMember);

            itemCar = (TextView) convertView.findViewById(R.id.itemCar);


        }

    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final SearchCarClubObj vo) {

        // Only VHItem holders are filled; a holder of any other type is left as it is.
        if (holder instanceof VHItem) {

            final VHItem viewHolder = (VHItem) holder;

            // With a null picture the ImageView shows the error image.
            if (vo.getPic() != null) {
                Glide.with(context)
                        .load(vo.getPic())
                        .error(R.drawable.default_error)
                        .into(viewHolder.itemIcon);
            } else {
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
            }

            // A null field skips its setText call, so a reused row keeps whatever text it already
            // holds.
            if (vo.getName() != null) {
                viewHolder.itemTitle.setText(vo.getName());
            }

            if (vo.getType() != null) {
                // The type gets a fixed label in front, e.g. type "A4" shows "车系:A4".
                viewHolder.itemCar.setText("车系:" + vo.getType());
            }

            if (vo.getNumber() != null) {
                // A number of 30 shows as "会员:30人".
                viewHolder.itemMember.setText("会员:" + vo.getNumber() + "人");
            }
        }

    }

}
