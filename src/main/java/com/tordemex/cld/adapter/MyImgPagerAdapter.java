/*
 * Pages through a fixed list of prebuilt views. A page's view is added to the container when the
 * pager creates the page and removed when the page is destroyed. The view itself is the page key,
 * and isViewFromObject matches it by identity.
 */
package com.tordemex.cld.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over ready-made page views (the zoomable pictures of the image viewer).
 */
public class MyImgPagerAdapter extends PagerAdapter {
    private List<View> views;

    public MyImgPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view instance is returned as the key, so destroyItem can cast it back to a
        // View.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
