/*
 * Shows images in a ViewPager over a fading background, with a row of dots marking the current
 * page. setUrls builds the adapter; notifyChange and setCurItem do nothing before it, and setInfo
 * also needs it. setCurItem fades the background in and jumps to a page. Tapping an image fades
 * the background out, animates the photo to the stored Info, then hides the whole view. lastIndex
 * tracks the lit dot and is moved by the page change listener.
 */
package com.tordemex.cld.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tordemex.cld.R;
import com.tordemex.cld.imgsel.adapter.PreviewStrAdapter;
import com.tordemex.cld.imgsel.common.OnItemClickListener;
import com.tordemex.cld.imgsel.widget.Info;
import com.tordemex.cld.imgsel.widget.PhotoView;

import java.util.List;

public class DotViewPager extends RelativeLayout {
    private LinearLayout dotlayout;
    private ViewPager viewPager;
    private ImageView viewPageBg;
    /**
     * Both fades get 300 ms in init; the end of out hides the background.
     */
    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    AlphaAnimation out = new AlphaAnimation(1f, 0f);
    private int dotColor;
    private int dotSelestColor;
    private int dotsize = 8;
    private int dotoffset = 4;
    private int dotGravity;
    private PreviewStrAdapter adapter;
    Info mInfo;
    /**
     * Index of the lit dot; it must stay below the dot count when initDots runs.
     */
    private int lastIndex = 0;
    private ImageView[] dotViews;
    private Context context;

    /**
     * Resets lastIndex before rebuilding dots, so dot 0 is the one lit when the adapter gets the
     * new list.
     */
    public void notifyChange(List<String> urls) {
        this.urls = urls;
        if (adapter != null) {
            lastIndex = 0;
            initDots(urls.size());
            adapter.notifyData(urls);
        }

    }

    /**
     * setCurrentItem fires onPageSelected when the page changes, which moves the dot before
     * lastIndex is set to the same position.
     */
    public void setCurItem(int postion, Info info) {
        if (adapter != null){
            viewPageBg.startAnimation(in);
            viewPageBg.setVisibility(VISIBLE);
            viewPager.setCurrentItem(postion);
            viewPager.setVisibility(VISIBLE);

            lastIndex = postion;
            mInfo = info;
            adapter.setInfo(info);
            adapter.notifyDataSetChanged();
        }

    }

    List<String> urls;

    /**
     * Each call builds a fresh adapter and dot row for the list, lighting dot 0.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
        lastIndex = 0;
        initAdapter();
    }

    public void setInfo(Info info) {
        mInfo = info;
        adapter.setInfo(info);
    }

    private void initAdapter() {
        adapter = new PreviewStrAdapter(context, urls);
        initDots(urls.size());
        viewPager.setAdapter(adapter);
        // Keeps up to nine pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(9);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (onAdPageChangeListener != null)
                    onAdPageChangeListener.onPageSelected(position);
                // Uses lastIndex before updating it, so the old dot is cleared and the new one
                // lit.
                changeDot(lastIndex, position);
                lastIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemDeltelClick(int position, Object object) {

            }

            @Override
            public int onCheckedClick(int position, Object object) {

                return 0;
            }

            @Override
            public void onImageClick(View view, int position, Object object) {
                // The cast requires the adapter to pass its page's PhotoView as view.
                PhotoView mPhotoView = (PhotoView) view;
                viewPageBg.startAnimation(out);

                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        hidePreview();
                    }
                });


            }
        });
    }

    private void hidePreview() {

        // Hides this whole view, not only the pager, and only while the pager is visible.
        if (viewPager.getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }


    public void initDots(int num) {
        // Zero or one page gets no dots. Otherwise there is one dot per page, dotsize dp square
        // with dotoffset dp on each side.
        if (num == 0 || num == 1) {
            dotlayout.removeAllViews();
        } else {
            dotlayout.removeAllViews();
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    dip2px(context, dotsize), dip2px(context, dotsize));
            mParams.setMargins(dip2px(context, dotoffset), 0,
                    dip2px(context, dotoffset), 0);
            dotViews = new ImageView[num];
            for (int i = 0; i < num; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(mParams);
                imageView.setImageResource(R.drawable.dot_selector);
                dotViews[i] = imageView;
                dotlayout.addView(imageView);
            }
            // lastIndex must be below num here, or this index is out of range.
            dotViews[lastIndex].setSelected(true);
        }
    }

    private void changeDot(int currentIndex, int newIndex) {
        dotViews[currentIndex].setSelected(false);
        dotViews[newIndex].setSelected(true);

    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 8 dp gives 12.5 and becomes 12, and 4 dp gives
     * 6.5 and becomes 6.
     */
    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);

    }

    public DotViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    public DotViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    /**
     * Skips init, so the child views are never looked up and the fades keep no duration.
     */
    public DotViewPager(Context context) {
        super(context);
    }

    private RelativeLayout rl_adroot;

    private void init(final AttributeSet attrs) {
        // Reads two colours from the AutoViewPager styleable at indices 0 and 2, each defaulting
        // to opaque white.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoViewPager);
        dotColor = a.getColor(0, 0xFFFFFFFF);
        dotSelestColor = a.getColor(2, 0xFFFFFFFF);

        // Inflates into this layout, so the ids below are found among its own children.
        LayoutInflater.from(context).inflate(R.layout.dotviewpager, this);
        rl_adroot = (RelativeLayout) findViewById(R.id.rl_adroot);
        viewPager = (ViewPager) findViewById(R.id.dotViewPager);
        viewPageBg = (ImageView) findViewById(R.id.viewPageBg);
        dotlayout = (LinearLayout) findViewById(R.id.autoDots);
        in.setDuration(300);
        out.setDuration(300);
        out.setAnimationListener(new AlphaAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewPageBg.setVisibility(GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private OnAdPageChangeListener onAdPageChangeListener;

    public void setOnAdPageChangeListener(OnAdPageChangeListener onAdPageChangeListener) {
        this.onAdPageChangeListener = onAdPageChangeListener;
    }

    public void setOnAdItemClickListener(OnAdItemClickListener onAdItemClickListener) {
        this.onAdItemClickListener = onAdItemClickListener;
    }

    private OnAdItemClickListener onAdItemClickListener;

    /**
     * Gets each newly selected page index before the dots change.
     */
    public interface OnAdPageChangeListener {
        public void onPageSelected(int position);
    }

    public interface OnAdItemClickListener {
        public void onItemClick(View view, int position);
    }
}
