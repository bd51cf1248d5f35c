/*
 * Builds a picture grid in code: each cell is a fixed-height FrameLayout wrapping a center-cropped
 * PhotoView. Glide loads the PicPost's picture into the PhotoView, with one drawable used for both
 * placeholder and error. A recycled cell gets its holder back from the frame's tag, and the holder
 * and its field are public so code outside the adapter can reach the PhotoView.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.PicPost;
import com.tordemex.cld.imgsel.widget.PhotoView;

import java.util.List;

/**
 * Picture grid of a talk: one PhotoView cell per PicPost. The holder is kept as the cell's tag so
 * callers can read the cell's geometry (itemIcon.getInfo()) for the viewer's opening animation.
 */
public class TalkGridAdapter extends BaseAdapter {
    private List<PicPost> datas;
    private Context context;

    public TalkGridAdapter(Context context, List<PicPost> datas) {
        this.datas = datas;
        this.context = context;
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
            // 格子里是不可缩放的PhotoView，高度固定为100dp
            // 外包一层，tag 放在外层，Glide 占用 PhotoView 自己的 tag
            PhotoView photoView = new PhotoView(context);
            // Center crop fills the fixed-height cell and cuts off the overflow instead of leaving
            // empty bands.
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView = new android.widget.FrameLayout(context);
            // The height is given in dp and converted to pixels: at density 2.0, 100 becomes 200
            // px, and the cast drops any fraction.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (100 * context.getResources().getDisplayMetrics().density)));
            ((ViewGroup) convertView).addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewHolder = new ViewHolder();
            viewHolder.itemIcon = photoView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PicPost vo = datas.get(position);
        // A null picture skips the load, so a recycled cell keeps its previous image.
        if (vo.getPic() != null) {
            Glide.with(context)
                    .load(vo.getPic())
                    .error(R.drawable.default_error)
                    .placeholder(R.drawable.default_error)
                    .into(viewHolder.itemIcon);
        }
        return convertView;
    }

    public class ViewHolder {
        public PhotoView itemIcon;
    }
}
