/*
 * Backs the home-page banner list with one image row per string in the data list, through the
 * onCreate and onBind hooks of BaseRecyclerAdapter. The constructor reads the host window's
 * display metrics into dm, and imgs holds three banner drawables. onBind casts the holder but
 * writes nothing to its image view.
 */
package com.tordemex.cld.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordemex.cld.R;

import java.util.List;

/**
 * HomeImgRecyclerAdapter  首页 轮播图
 */
public class HomeImgRecyclerAdapter extends BaseRecyclerAdapter<String> {
    private Context context;
    DisplayMetrics dm;
    private int[] imgs = {R.drawable.ic_banner1, R.drawable.ic_banner2, R.drawable.ic_banner3};

    public HomeImgRecyclerAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.context = context;

        // The cast needs context to be an Activity, otherwise it throws ClassCastException; dm
        // then holds the default display's metrics.
        dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        // Inflating against parent without attaching gives the row layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hor_img_item, parent, false);

        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, String data) {
        if (viewHolder instanceof VHItem) {
            VHItem item = (VHItem) viewHolder;
        }
    }

    /**
     * VHItem  图
     */
    class VHItem extends Holder {
        ImageView itemIcon;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
        }
    }

}
