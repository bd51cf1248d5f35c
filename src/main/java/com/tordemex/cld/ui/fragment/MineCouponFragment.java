/*
 * Shows the user's coupons as four swipeable tabs: all, unused, used and expired. A ViewPager
 * holds one CouponListFragment per tab, each created with a status string, and an XTabLayout is
 * tied to the pager. The pages are built in onLazyInitView rather than in onCreateView, so they
 * are only set up when this fragment is lazily initialised.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.MyTabPagerAdapter;
import com.tordemex.cld.bean.HomeNavObj;

import java.util.ArrayList;

public class MineCouponFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;

    /**
     * Titles and fragments are index-aligned lists; the adapter pairs the entry at position i of
     * each.
     */
    private ArrayList<HomeNavObj> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    MyTabPagerAdapter adapter;

    public static MineCouponFragment newInstance() {

        Bundle args = new Bundle();
        MineCouponFragment fragment = new MineCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Builds the tabs only at lazy initialisation, after onCreateView has bound the views.
        initView();
    }

    private void initView() {
        titles.add(new HomeNavObj("全部"));
        titles.add(new HomeNavObj("未使用"));
        titles.add(new HomeNavObj("已使用"));
        titles.add(new HomeNavObj("已过期"));
        // Status strings follow the title order: i = 0 gives "1" for 全部, and i = 3 gives "4" for
        // 已过期.
        for (int i = 0; i < 4; i++) {
            fragments.add(CouponListFragment.newInstance(String.valueOf(i + 1)));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new MyTabPagerAdapter(fragments, titles, getChildFragmentManager());

        viewPager.setAdapter(adapter);
        // A limit of titles.size() - 1, which is 3, keeps all four pages alive, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        // Called after setAdapter so the tab layout can build its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    @OnClick(R.id.btnBack)
    public void btnBack(View v) {
        // Delegates to the host activity's support back handling.
        _mActivity.onBackPressedSupport();
    }
}
