/*
 * Feeds a FragmentPagerAdapter with prebuilt fragments and takes each tab's title from the nav
 * object at the same index. The titles list must have at least as many entries as the fragments
 * list.
 */
package com.tordemex.cld.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tordemex.cld.bean.HomeNavObj;

import java.util.ArrayList;

/**
 * Tab pager of the given fragments, each titled with the Name of the HomeNavObj at the same index.
 */
public class MyTabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    /**
     * The wildcard lets subclasses pass lists of HomeNavObj subtypes such as HotNavObj.
     */
    private ArrayList<? extends HomeNavObj> titles;

    public MyTabPagerAdapter(ArrayList<Fragment> fragments, ArrayList<? extends HomeNavObj> titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }
}
