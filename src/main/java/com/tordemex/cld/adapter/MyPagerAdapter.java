package com.tordemex.cld.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.tordemex.cld.bean.PlayCarNavObj;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩车 pager: one fragment per PlayCarNavObj tab, titled with its Name. The two lists must have the
 * same length and order.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragment = new ArrayList<>();
    private List<PlayCarNavObj> mFragmentTitle = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(ArrayList<Fragment> mFragment, ArrayList<PlayCarNavObj> mFragmentTitle) {
        this.mFragment = mFragment;
        this.mFragmentTitle = mFragmentTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitle.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
