/*
 * Shop screen with four tabs. When the fragment is first shown, onLazyInitView adds four fixed
 * titles, and initView builds one page fragment per title by index. It then hands both parallel
 * lists to the pager adapter and links the tab layout to the pager. The back button defers to the
 * host activity.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.MyTabPagerAdapter;
import com.tordemex.cld.bean.HomeNavObj;

import java.util.ArrayList;

public class ShopFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Tab labels, parallel by index to `fragments`.
     */
    private ArrayList<HomeNavObj> titles = new ArrayList<>();

     private ArrayList<Fragment> fragments = new ArrayList<>();
    MyTabPagerAdapter adapter;

    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private ArrayList<HomeNavObj> lists = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The titles must be added before initView, which builds one page per title. Each call appends
     * titles without clearing the list first.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        titles.add(new HomeNavObj("首页"));
        titles.add(new HomeNavObj("体验"));
        titles.add(new HomeNavObj("新品推荐"));
        titles.add(new HomeNavObj("兑换排行"));
        initView();
    }

    private void initView(){
        // The index maps to a page: 0, 2 and 3 are ShopGridFragment given that same int, and 1 is
        // ShopListFragment given the string "1". A title without a case gets no page.
        for (int i =0;i<titles.size();i++)
        {
            switch (i){
                case 0:fragments.add(ShopGridFragment.newInstance(0));break;
                case 1:fragments.add(ShopListFragment.newInstance("1"));break;
                case 2:fragments.add(ShopGridFragment.newInstance(2));break;
                case 3:fragments.add(ShopGridFragment.newInstance(3));break;
            }
        }

        // Uses the child fragment manager because the pages are nested in this fragment. Tabs are
        // generated from the adapter, so setAdapter comes first.
        adapter = new MyTabPagerAdapter(fragments, titles, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }




    /**
     * Back is delegated to the host activity's support back handling.
     */
    @OnClick(R.id.btnBack)
    public void btnBack(View v) {
        _mActivity.onBackPressedSupport();
    }



}
