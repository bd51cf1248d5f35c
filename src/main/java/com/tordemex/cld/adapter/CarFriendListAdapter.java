/*
 * Binds CarSquareObj entries into club rows of a plain ListView, reusing inflated rows through a
 * ViewHolder stored in each view's tag. Each row shows a name, an image loaded through Glide, a
 * member count, a brief and a car series, each text with a fixed label.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.CarSquareObj;

import java.util.List;

public class CarFriendListAdapter extends BaseAdapter {

    private List<CarSquareObj> datas;
    private Context context;


    public CarFriendListAdapter(Context context , List<CarSquareObj> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CarSquareObj getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A view is inflated and its children found only once; later calls reuse the holder from
        // the tag.
        if (view==null) {

            view = LayoutInflater.from(context).inflate(R.layout.fragment_car_friend_item,null);
            viewHolder = new ViewHolder();
            viewHolder.itemIcon = (ImageView) view.findViewById(R.id.itemIcon);
            viewHolder.itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            viewHolder.itemBrief = (TextView) view.findViewById(R.id.itemBrief);
            viewHolder.itemType = (TextView) view.findViewById(R.id.itemType);
            viewHolder.itemNumber = (TextView) view.findViewById(R.id.itemNumber);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        // With an empty list the view is returned unbound instead of reading a missing item.
        if (datas.size()!=0) {

            CarSquareObj vo = datas.get(position);
            // Text fields are written only when non-null, so a reused view keeps the previous
            // row's values for null fields; a null picture shows the default image.
            if (vo.getName()!=null) {
                viewHolder.itemTitle.setText(vo.getName());
            }
            if (vo.getPic()!=null) {
                // The default image stands in while loading and on failure; a null picture loads
                // it directly so reused rows drop the old image.
                Glide.with(context).load(vo.getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }else{
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            if (vo.getMemberNum()!=null) {
                // A fixed label and suffix frame the number, e.g. 30 gives "会员:30人".
                viewHolder.itemNumber.setText("会员:"+vo.getMemberNum()+"人");
            }
            if (vo.getProfileS()!=null) {
                // The brief and series texts are prefixed with their labels, e.g. a series "X"
                // shows as "车系:X".
                viewHolder.itemBrief.setText("简介:"+vo.getProfileS());
            }
            if (vo.getCar()!=null) {
                viewHolder.itemType.setText("车系:"+vo.getCar());
            }
        }
        return view;
    }

    class ViewHolder {
        ImageView itemIcon;
        TextView itemTitle;
        TextView itemType;
        TextView itemBrief;
        TextView itemNumber;
    }

}
