package com.tordemex.cld.imgsel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.imgsel.common.OnItemClickListener;
import com.tordemex.cld.imgsel.widget.Info;
import com.tordemex.cld.imgsel.widget.PhotoView;

import java.util.List;

/**
 * 图片预览: one zoomable PhotoView page per url; tapping a page reports it to the listener.
 */
public class PreviewStrAdapter extends PagerAdapter {
    private Context context;
    private List<String> urls;
    private OnItemClickListener listener;
    private Info info;

    public PreviewStrAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void notifyData(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PhotoView photoView = new PhotoView(context);
        photoView.enable();
        Glide.with(context).load(urls.get(position)).dontAnimate().placeholder(R.drawable.default_error).into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onImageClick(photoView, position, urls.get(position));
            }
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
