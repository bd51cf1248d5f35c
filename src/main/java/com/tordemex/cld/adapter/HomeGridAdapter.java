/*
 * Shows a grid of post pictures, one ImageView per PicPost, for a plain AdapterView. Cells are
 * inflated from resId, which callers may swap with setResId, and reused through a ViewHolder kept
 * in the view tag. Pictures come from getPic through Glide with default_error as placeholder and
 * error image.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.PicPost;

import java.util.List;

public class HomeGridAdapter extends BaseAdapter {
    private List<PicPost> datas;
    private Context context;
    private int num = 0;
    private int Type = 0;
    /**
     * Used only when a new cell is inflated; a change through setResId reaches cells created
     * afterwards, while recycled cells keep the layout they were built with.
     */
    private int resId = R.layout.fragment_home_grid_img_item;

    public HomeGridAdapter(Context context, List<PicPost> datas) {
        this.datas = datas;
        this.context = context;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public PicPost getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null root the item layout's root params are not applied from the grid.
            convertView = LayoutInflater.from(context).inflate(resId, null);
            viewHolder = new ViewHolder();
            viewHolder.itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Whatever Type holds, a non-null picture is loaded the same way; a null picture leaves
        // the image view as it was.
        if (datas.size() != 0) {
            PicPost vo = datas.get(position);
            if (Type != 3) {
                if (vo.getPic() != null) {
                    Glide.with(context)
                            .load(vo.getPic())
                            .error(R.drawable.default_error)
                            .placeholder(R.drawable.default_error)
                            .into(viewHolder.itemIcon);
                }
            } else {
                if (vo.getPic() != null) {
                    Glide.with(context)
                            .load(vo.getPic())
                            .error(R.drawable.default_error)
                            .placeholder(R.drawable.default_error)
                            .into(viewHolder.itemIcon);
                }
            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView itemIcon;
    }

}
