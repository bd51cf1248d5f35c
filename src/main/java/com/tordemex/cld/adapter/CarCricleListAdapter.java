/*
 * Binds CarSquareObj entries to rows of a plain ListView, reusing each inflated row through a
 * ViewHolder kept in the view's tag. Each row shows a name, an image loaded through Glide, a
 * follower count and the space-separated names of the entry's managers.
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
import com.tordemex.cld.bean.AdminiList;
import com.tordemex.cld.bean.CarSquareObj;

import java.util.List;

public class CarCricleListAdapter extends BaseAdapter {
    private List<CarSquareObj> datas;
    private Context context;
    public CarCricleListAdapter(Context context, List<CarSquareObj> datas) {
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
    public View getView(int poition, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Views are inflated and their children looked up only once; recycled views return the
        // cached holder from their tag.
        if (view==null) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_car_cricle_item,null);
            viewHolder = new ViewHolder();
            viewHolder.itemIcon = (ImageView) view.findViewById(R.id.itemIcon);
            viewHolder.itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            viewHolder.itemAdmini = (TextView) view.findViewById(R.id.itemAdmini);
            viewHolder.itemNumber = (TextView) view.findViewById(R.id.itemNumber);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        CarSquareObj vo = datas.get(poition);
        // Text fields are only written when non-null, so a recycled view keeps the previous row's
        // text for any null field; a null picture shows the error image.
        if (vo.getName()!=null) {
            viewHolder.itemTitle.setText(vo.getName());
        }
        if (vo.getPic()!=null) {
            // The error image replaces the picture when the load fails.
            Glide.with(context).load(vo.getPic()).error(R.drawable.default_error).into(viewHolder.itemIcon);
        }else{
            Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
        }
        if (vo.getFollowNum()!=null) {
            // The count is framed by a fixed prefix and suffix, e.g. 12 gives "关注:12人".
            viewHolder.itemNumber.setText("关注:"+vo.getFollowNum()+"人");
        }
        if (vo.getAdminiList()!=null) {
            // Each manager name is followed by a space, so managers "A" and "B" give "A B " with a
            // trailing space; an empty list gives empty text, while a null list leaves the
            // previous text.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < vo.getAdminiList().size(); i++) {
                stringBuffer.append(vo.getAdminiList().get(i).getManagerName());
                stringBuffer.append(" ");
            }
            viewHolder.itemAdmini.setText(stringBuffer);
        }
        return view;
    }

    class ViewHolder {
        ImageView itemIcon;
        TextView itemTitle;
        TextView itemAdmini;
        TextView itemNumber;
    }
}
