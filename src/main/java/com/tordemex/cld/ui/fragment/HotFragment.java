/*
 * Hosts two tabs in a ViewPager tied to an XTabLayout: DynamicPostFragment first and
 * DynamicTalkFragment second. The tab titles and page fragments are built in initView, handed to
 * MyTabHotPagerAdapter with the child fragment manager, and then linked to the tab layout. The
 * right button hands a new SearchFragment to StartBrotherEvent subscribers. The back button opens
 * WebShopFragment when the saved login state is set and LoginFragment otherwise.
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
import com.tordemex.cld.adapter.MyTabHotPagerAdapter;
import com.tordemex.cld.bean.HotNavObj;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.utils.CommUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HotFragment extends BaseBaseFragment {

    @BindView(R.id.viewPage)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;
    @BindView(R.id.radioOne)
    RadioButton radioOne;

    MyTabHotPagerAdapter adapter;
    /**
     * Cleared and refilled in initView, so running initView twice on the same instance doesn't
     * duplicate the tabs.
     */
    private ArrayList<HotNavObj> titles = new ArrayList<>();
    /**
     * These are kept parallel to titles, with the fragment at each index shown under the title at
     * the same index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static HotFragment newInstance() {
        Bundle args = new Bundle();
        HotFragment fragment = new HotFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hot, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        titles.clear();
        fragments.clear();
        titles.add(new HotNavObj("好友帖子"));
        titles.add(new HotNavObj("好友微说"));
        // Index 0 gets DynamicPostFragment and every later index gets DynamicTalkFragment, so the
        // two lists stay the same length.
        for (int i = 0; i < titles.size(); i++) {
            if (i == 0) {
                fragments.add(DynamicPostFragment.newInstance());
            } else {
                fragments.add(DynamicTalkFragment.newInstance());
            }

        }

        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        adapter = new MyTabHotPagerAdapter(
                fragments, titles, getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // This is called after setAdapter so that the tab layout can read its pages from the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.btnRight})
    public void setbtnRight(View view) {
        // Instead of starting the search screen here, this posts it on the EventBus for whatever
        // subscribes to StartBrotherEvent.
        EventBus.getDefault().post(new StartBrotherEvent(SearchFragment.newInstance()));
    }
    @OnClick({R.id.btnBack})
    public void btnBack(View view) {
        // The login state saved in App.sPreferences decides whether the shop page or the login
        // page opens.
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleInvitFragmentActivity(getActivity(), WebShopFragment.class);
        }else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }

    }
}
