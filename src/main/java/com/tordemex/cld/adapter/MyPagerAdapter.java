package com.tordemex.cld.adapter;

import android.support.v4.app.FragmentManager;

/**
 * 玩车 pager: one fragment per PlayCarNavObj tab, titled with its Name; the same pager as
 * MyPalyCarPagerAdapter, under the name PlayCarAllFragment and PlayCarEssenceFragment use.
 */
public class MyPagerAdapter extends MyPalyCarPagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
        // This class adds no behaviour; all of it comes from MyPalyCarPagerAdapter.
        super(fm);
    }
}
