package com.tordemex.cld.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tordemex.cld.bean.HotNavObj;

import java.util.ArrayList;

/**
 * Tab pager of the given fragments, each titled with the Name of the HotNavObj at the same index.
 */
public class MyTabHotPagerAdapter extends MyTabPagerAdapter {

    public MyTabHotPagerAdapter(ArrayList<Fragment> fragments, ArrayList<HotNavObj> titles, FragmentManager fm) {
        // A HotNavObj list fits the parent's ArrayList<? extends HomeNavObj> parameter.
        super(fragments, titles, fm);
    }
}
