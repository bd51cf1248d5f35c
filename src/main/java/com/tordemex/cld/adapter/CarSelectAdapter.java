/*
 * Shows car brand names in a RecyclerView, one fragment_car_select_item row per BrandList entry,
 * through the onCreate and onBind hooks of BaseRecyclerAdapter.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.BrandList;

import java.util.List;

public class CarSelectAdapter extends BaseRecyclerAdapter<BrandList> {


    private Context context;

    /**
     * Starts true; setLocation replaces it.
     */
    private boolean isShow = true;

    private List<BrandList> datas;

    public CarSelectAdapter(Context context, List<BrandList> datas) {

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

        // The inflated row is not attached here, since attachToRoot is false; the RecyclerView
        // adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_car_select_item, parent, false);

        return new VHItem(view);
    }

    class VHItem extends BaseRecyclerAdapter<BrandList>.Holder {
        TextView itemTitle;

        public VHItem(View convertView) {

            super(convertView);

            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);

        }

    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final BrandList vo) {

        // Only VHItem holders are filled.
        if (holder instanceof VHItem) {

            final VHItem viewHolder = (VHItem) holder;

            // With a null brand name setText is skipped, so a reused row keeps the text it had.
            if (vo.getBrandName() != null) {
                viewHolder.itemTitle.setText(vo.getBrandName());
            }

        }

    }

}
