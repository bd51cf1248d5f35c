/*
 * Supplies a ViewPager with fragment pages and their titles from two parallel lists, where the
 * title for page i comes from the PlayCarNavObj at index i. setData installs lists without a
 * redraw, while Update refills them and calls notifyDataSetChanged.
 */
package com.tordemex.cld.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.tordemex.cld.bean.PlayCarNavObj;

import java.util.ArrayList;
import java.util.List;

public class MyPalyCarPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragment = new ArrayList<>();
    private List<PlayCarNavObj> mFragmentTitle = new ArrayList<>();

    public MyPalyCarPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * Keeps the caller's lists themselves, so a later Update clears and refills those same lists;
     * no refresh is triggered here.
     */
    public void setData(List<Fragment> mFragment, List<PlayCarNavObj> mFragmentTitle) {
        this.mFragment = mFragment;
        this.mFragmentTitle = mFragmentTitle;
    }

    public void Update(List<Fragment> mFragments, List<PlayCarNavObj> mFragmentTitles) {
        // Copies are taken before clearing so that passing in the adapter's own lists still works,
        // since clearing first would empty the source as well.
        List<Fragment> newFragments = new ArrayList<>(mFragments);
        List<PlayCarNavObj> newTitles = new ArrayList<>(mFragmentTitles);
        mFragment.clear();
        mFragmentTitle.clear();
        mFragment.addAll(newFragments);
        mFragmentTitle.addAll(newTitles);
        notifyDataSetChanged();
    }

    /**
     * @return 获取页卡
     */
    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    /**
     * @return 初始化页卡
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * @return 页卡个数
     */
    @Override
    public int getCount() {
        return mFragment.size();
    }

    /**
     * @return 获取页卡标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitle.get(position).getName();
    }

    /**
     * POSITION_NONE makes the ViewPager drop and recreate every page after notifyDataSetChanged,
     * so Update shows the new fragments rather than the old ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
