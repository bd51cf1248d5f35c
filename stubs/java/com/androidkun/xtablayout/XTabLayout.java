// Stand-in for XTabLayout (com.androidkun.xtablayout), written from this app's callers: a scrollable strip
// of clickable title tabs kept in step with a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout mStrip;
    private ViewPager mPager;
    private PagerAdapter mAdapter;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        // Tab attributes in the layout, such as tab mode or indicator colour, are only handed to
        // HorizontalScrollView here, so they have no effect, unlike XTabLayout, which reads them.
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getTabCount() {
        return mStrip.getChildCount();
    }

    /** One tab per page, titled by the adapter's getPageTitle; a tab click selects its page and a page change selects its tab. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mPager = viewPager;
        mAdapter = viewPager.getAdapter();
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPager == viewPager) select(position);
            }
        });
        populate();
    }

    private void populate() {
        mStrip.removeAllViews();
        if (mAdapter == null) return;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mAdapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setClickable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                    select(position);
                }
            });
            mStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        select(mPager.getCurrentItem());
    }

    /**
     * Selecting a tab only sets each tab view's selected state, and no indicator line is drawn,
     * unlike XTabLayout, which draws one under the selected tab.
     */
    private void select(int position) {
        for (int i = 0; i < mStrip.getChildCount(); i++) mStrip.getChildAt(i).setSelected(i == position);
    }
}
