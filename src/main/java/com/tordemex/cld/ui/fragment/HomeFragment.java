/*
 * Builds the home screen with two tabs: a ViewPager fed by MyTabPagerAdapter with a
 * RecommendFragment and an AllTalkListFragment. A second pair of the same fragment types is loaded
 * as Fragmentation root fragments into fl_container. The fragment registers with EventBus when its
 * view is created and unregisters in onDestroy. A VedioEvent moves the pager to a tab whose title
 * contains the event's name, and page changes post WebListenerEvent. The header buttons post
 * TalkSelectedEvent or a StartBrotherEvent for search, or open a shop page or the login screen
 * depending on the stored login state.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.MyTabPagerAdapter;
import com.tordemex.cld.bean.HomeNavObj;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.event.TalkSelectedEvent;
import com.tordemex.cld.ui.event.VedioEvent;
import com.tordemex.cld.ui.event.WebListenerEvent;
import com.tordemex.cld.utils.CommUtil;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseBaseFragment {

    /**
     * Indexes into mFragments; only FIRST and SECOND fit its two slots.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;
    @BindView(R.id.radioOne)
    RadioButton radioOne;

    MyTabPagerAdapter adapter;
    private int index;

    private ArrayList<HomeNavObj> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<HomeNavObj> lists = new ArrayList<>();
    /**
     * Root fragments of fl_container, separate instances from the ones in fragments that back the
     * pager.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    /**
     * Index of a tab whose title contains the text searched for in initView, or -1 when none
     * matches.
     */
    int cur = -1;
    int last = -1;


    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The isRegistered check avoids EventBus's error on double registration if the view is
        // created again while the fragment lives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // On a fresh start the two roots are created and loaded with FIRST shown. After a restore
        // they are looked up by class instead, because creating them again would add duplicates.
        if (savedInstanceState == null) {
            mFragments[FIRST] = RecommendFragment.newInstance("0", "1");
            mFragments[SECOND] = AllTalkListFragment.newInstance();

            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND]);
        } else {
            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = findFragment(RecommendFragment.class);
            mFragments[SECOND] = findFragment(AllTalkListFragment.class);

        }
        initView();

        return view;
    }

    private void initView() {
        // Clearing both lists lets initView run again without doubling the tabs.
        titles.clear();
        fragments.clear();
        titles.add(new HomeNavObj("推荐"));
        titles.add(new HomeNavObj("微说"));


        for (int i = 0; i < titles.size(); i++) {
            if (i == 0) {
                fragments.add(RecommendFragment.newInstance("0", "1"));
            } else {
                fragments.add(AllTalkListFragment.newInstance());
            }
        }


        adapter = new MyTabPagerAdapter(fragments, titles, getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // With no matching title, cur stays -1 and onPageSelected posts WebListenerEvent(true) on
        // every page change.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (titles.get(i).getName().contains("直播")) {
                cur = i;
                break;
            }
        }
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (cur != position)
                    EventBus.getDefault().post(new WebListenerEvent(true));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Subscribe
    public void vedioEnvent(VedioEvent event) {
        // A null name is ignored. Otherwise the first tab whose title contains the name is
        // selected, and no match leaves the pager where it is; for example, a name of 推荐 selects
        // tab 0.
        if (event.name != null) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                String index = titles.get(i).getName();
                if (index.contains(event.name)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    @OnClick(R.id.talkTv)
    public void setTalkTv(View v) {
        EventBus.getDefault().post(new TalkSelectedEvent(2));

    }

    @OnClick(R.id.btnRight)
    public void setbtnRight(View v) {
        EventBus.getDefault().post(new StartBrotherEvent(SearchFragment.newInstance()));

    }

    @OnClick(R.id.btnBack)
    public void btnBack(View v) {
        // Logged-in users get WebShopFragment in its own activity; others are sent to
        // LoginFragment first.
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleInvitFragmentActivity(getActivity(), WebShopFragment.class);

        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView; between the view's destruction and this
        // call, the fragment still receives events.
        EventBus.getDefault().unregister(this);
    }

}
