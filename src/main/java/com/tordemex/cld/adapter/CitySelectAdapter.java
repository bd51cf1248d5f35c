/*
 * Feeds a RecyclerView through BaseRecyclerAdapter with SearchCityObj rows, showing each name as
 * text in the car-select item layout with the icon hidden.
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
import com.tordemex.cld.bean.SearchCityObj;

import java.util.List;

/**
 *
 * 选择城市
 *
 */
public class CitySelectAdapter extends BaseRecyclerAdapter<SearchCityObj> {

    private Context context;

    private List<SearchCityObj> datas;

    private boolean isShow;

    public CitySelectAdapter(Context context, List<SearchCityObj> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }
    /**
     * Stores the flag and redraws every row.
     */
    public void setLocation(boolean show) {
        this.isShow = show;
        notifyDataSetChanged();
    }

    class VHItem extends Holder {
        ImageView itemIcon;
        TextView itemTitle;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon= (ImageView) convertView.findViewById(R.id.itemIcon);
            itemTitle= (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_car_select_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final SearchCityObj vo) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem)holder ;
            // The icon is hidden on every bind, so rows of this list show only the name.
            viewHolder.itemIcon.setVisibility(View.GONE);
            // A null name skips setText, so the title keeps whatever text the holder last held.
            if (vo.getName()!=null) {
                viewHolder.itemTitle.setText(vo.getName());
            }


        }
    }


}
