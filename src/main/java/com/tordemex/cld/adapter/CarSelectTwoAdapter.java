/*
 * Shows the getTwoBrandName text of each CityObject in a RecyclerView, reusing the
 * fragment_car_select_item row of the brand list, through the onCreate and onBind hooks of
 * BaseRecyclerAdapter.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.CityObject;

import java.util.List;

public class CarSelectTwoAdapter extends BaseRecyclerAdapter<CityObject> {


    private Context context;

    /**
     * Starts true; setLocation replaces it.
     */
    private boolean isShow = true;

    private List<CityObject> datas;

    public CarSelectTwoAdapter(Context context, List<CityObject> datas) {

        super(context, datas);

        this.datas = datas;

        this.context = context;

    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so all rows are bound again.
     */
    public void setLocation(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_car_select_item, parent, false);

        return new VHItem(view);
    }

    class VHItem extends BaseRecyclerAdapter<CityObject>.Holder {
        TextView itemTitle;

        public VHItem(View convertView) {

            super(convertView);

            // The layout must have an itemTitle view, which is looked up once per holder.
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);

        }

    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final CityObject vo) {

        // Holders of other types are left untouched.
        if (holder instanceof VHItem) {

            final VHItem viewHolder = (VHItem) holder;

            // A null name skips setText, so a reused row keeps its earlier text.
            if (vo.getTwoBrandName() != null) {
                viewHolder.itemTitle.setText(vo.getTwoBrandName());
            }

        }

    }

}
