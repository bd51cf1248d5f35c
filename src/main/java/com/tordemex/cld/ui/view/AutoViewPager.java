/*
 * A RelativeLayout with a full-size ViewPager and a row of dots aligned to the bottom. Either
 * setUrls overload fills items and calls initPager, which sets a new adapter, rebuilds the dots
 * and restarts the timer. The Handler reposts the loop Runnable every DELAY ms to advance one
 * page. Page changes update the selected dot, and each page's tap handler reports its own position
 * to the listener.
 */
package com.tordemex.cld.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.CarouselList;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: a banner of pictures (CarouselList urls or local drawable ids) with a dot row, moving to
 * the next picture every few seconds while the loop runs. A tap gives the position of the picture.
 */
public class AutoViewPager extends RelativeLayout {
    /**
     * Milliseconds between automatic page moves.
     */
    private static final int DELAY = 3000;
    private ViewPager viewPager;
    private LinearLayout dotLayout;
    /**
     * Holds either CarouselList entries or Integer drawable ids; instantiateItem picks the loading
     * path by type.
     */
    private List<Object> items = new ArrayList<>();
    private int dotColor, dotSelectColor, dotOffset;
    /**
     * Created with the view, so the loop runs on the thread that built it.
     */
    private Handler handler = new Handler();
    private OnAdItemClickListener onAdItemClickListener;

    /**
     * Wraps around with modulo: with 3 pictures on page 2, (2 + 1) % 3 = 0. It stops reposting
     * once there are fewer than two items.
     */
    private Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public AutoViewPager(Context context) {
        this(context, null);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoViewPager);
        // Defaults are half-transparent white dots, opaque white for the selected one, and a 4dp
        // gap.
        dotColor = a.getColor(R.styleable.AutoViewPager_autoDotColor, 0x80FFFFFF);
        dotSelectColor = a.getColor(R.styleable.AutoViewPager_autoDotSelectColor, 0xFFFFFFFF);
        dotOffset = a.getDimensionPixelSize(R.styleable.AutoViewPager_autoDotOffset, dip2px(4));
        a.recycle();
        viewPager = new ViewPager(context);
        // The pager is added first so the dot row, added later, draws on top of it.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotLayout = new LinearLayout(context);
        dotLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dip2px(8);
        addView(dotLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dot index equals page index; with a single picture there are no dots and the
                // loop does nothing.
                for (int i = 0; i < dotLayout.getChildCount(); i++) {
                    dotLayout.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    /**
     * 网络图片
     */
    public void setUrls(List<CarouselList> urls) {
        // The caller's list is copied, so later changes to it do not reach the pager until setUrls
        // is called again.
        items = new ArrayList<Object>(urls);
        initPager();
    }

    /**
     * 本地图片
     */
    public void setUrls(int[] imgs) {
        items = new ArrayList<>();
        for (int img : imgs) {
            items.add(img);
        }
        initPager();
    }

    private void initPager() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's ImageView is its own key object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object item = items.get(position);
                if (item instanceof CarouselList) {
                    Glide.with(getContext()).load(((CarouselList) item).getPic()).placeholder(R.drawable.default_error).into(imageView);
                } else {
                    Glide.with(getContext()).load((Integer) item).into(imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAdItemClickListener != null)
                            onAdItemClickListener.onItemClick(v, position);
                    }
                });
                // The page must be added to the container here and removed in destroyItem, or
                // ViewPager finds no view for it.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dotLayout.removeAllViews();
        // Dots are only drawn for two or more pictures.
        if (items.size() > 1) {
            for (int i = 0; i < items.size(); i++) {
                View dot = new View(getContext());
                StateListDrawable bg = new StateListDrawable();
                // The selected state is added before the empty state because StateListDrawable
                // uses the first matching entry, and the empty set matches every state.
                bg.addState(new int[]{android.R.attr.state_selected}, oval(dotSelectColor));
                bg.addState(new int[]{}, oval(dotColor));
                dot.setBackgroundDrawable(bg);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(8), dip2px(8));
                lp.setMargins(dotOffset, 0, dotOffset, 0);
                // The first dot starts selected to match page 0.
                dot.setSelected(i == 0);
                dotLayout.addView(dot, lp);
            }
        }
        // Every new set of pictures restarts the timer from a full DELAY.
        startLoopViewPager();
    }

    private GradientDrawable oval(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    private int dip2px(float dp) {
        // Rounds to the nearest pixel; for example, 8dp at density 1.5 gives 12 + 0.5, which
        // truncates to 12.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 开始轮播
     */
    public void startLoopViewPager() {
        // Any pending loop is removed first, so repeated starts never stack two timers that would
        // move pages twice as fast.
        handler.removeCallbacks(loop);
        if (items.size() > 1)
            handler.postDelayed(loop, DELAY);
    }

    /**
     * 停止轮播
     */
    public void stopLoopViewPager() {
        handler.removeCallbacks(loop);
    }

    public void setOnAdItemClickListener(OnAdItemClickListener onAdItemClickListener) {
        this.onAdItemClickListener = onAdItemClickListener;
    }

    /**
     * Receives the tapped page view and its index into items.
     */
    public interface OnAdItemClickListener {
        void onItemClick(View view, int position);
    }
}
