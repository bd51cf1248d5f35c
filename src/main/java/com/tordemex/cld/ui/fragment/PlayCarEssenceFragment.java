/*
 * Shows a tab strip over a ViewPager with one PlayCarListFragment page per navigation entry
 * fetched from the server. The dhId comes from the arguments or from a DhIdEvent with index 1.
 * Once it is set, initData picks the endpoint by login state and fills titles from the response,
 * and initView rebuilds the child pages and adapter from titles. A TitleEvent with isRefresh
 * repeats the fetch. The EventBus subscription lasts from the first onCreateView to onDestroy.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.MyPagerAdapter;
import com.tordemex.cld.bean.PlayCarNavObj;
import com.tordemex.cld.bean.PlayCarNavObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.DhIdEvent;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.event.TalkSelectedEvent;
import com.tordemex.cld.ui.event.TitleEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayCarEssenceFragment extends BaseFragment{
    @BindView(R.id.viewPage)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    private static final int REQ_CODE = 6;
    /**
     * Null until supplied by the arguments or a DhIdEvent. While it is null, init makes no
     * request.
     */
    private String dhId;
    MyPagerAdapter adapter;
    /**
     * titles and fragments run in parallel: the page at position i is built with the id of
     * titles[i] as its typeId. Both lists are cleared and refilled on every successful response.
     */
    private ArrayList<PlayCarNavObj> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * A null dhId is allowed and is stored as such. PlayCarFragment creates this page with null,
     * so it waits for a DhIdEvent before loading.
     */
    public static PlayCarEssenceFragment newInstance(String dhId) {
        Bundle args = new Bundle();
        args.putString("dhId",dhId);
        PlayCarEssenceFragment fragment = new PlayCarEssenceFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playcar_list, container, false);
        ButterKnife.bind(this,view);
        // Registered here but unregistered only in onDestroy. If the view is recreated without the
        // fragment being destroyed, the subscriber is already registered and register is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init(view);
        return view;
    }


    private void init(View view){
        dhId = getArguments() == null ? null : getArguments().getString("dhId");
        if (dhId != null){
            initData();
        }
    }

    /**
     * The endpoint is chosen by the login state at the time of the call. onError ignores failures,
     * so the tabs keep whatever they showed before.
     */
    private void initData(){
        String url;
        if(App.sPreferences.getLoginState()){
            url = ServiceHelper.GET_INTEREST_MANAGE;
        }else {
            url = ServiceHelper.PLAYRIM_NAVIGATION;
        }
        ServiceHelper.postUrl(url, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaL", "onResponseL :" + response);
                PlayCarNavObjResponse playCarTitleObjResponse = JsonUtils.parseJsonStrToObject(response, PlayCarNavObjResponse.class);
                if (playCarTitleObjResponse == null || playCarTitleObjResponse.getData() == null) {
                    return;
                }
                // Clearing first keeps repeated refreshes from stacking duplicate tabs.
                titles.clear();
                if(App.sPreferences.getLoginState()){
                    // When logged in, the first tab is always a fixed entry with id "1", followed
                    // only by the server entries that are followed or required. When logged out,
                    // every returned entry becomes a tab.
                    titles.add(new PlayCarNavObj("1","全部",1));
                    for (int i = 0;i < playCarTitleObjResponse.getData().size();i++){
                        PlayCarNavObj circleNavObj = playCarTitleObjResponse.getData().get(i);
                        if (circleNavObj.isFollow() || circleNavObj.isIfMust()){
                            titles.add(circleNavObj);
                        }
                    }
                }else {
                    titles.addAll(playCarTitleObjResponse.getData());
                }
                initView();
            }
        });
    }

    /**
     * Each call discards the previous page list and installs a brand-new adapter on the child
     * fragment manager, so the tabs always mirror the latest titles.
     */
    private void initView(){
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            String typeId = titles.get(i).getId();
            fragments.add(PlayCarListFragment.newInstance(dhId, typeId));
        }
        adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setData(fragments,titles);
        viewPager.setAdapter(adapter);
        // Keeps every page alive off screen. With 5 titles the limit is 4, so all 5 pages stay
        // created. ViewPager treats values below 1 as its default of 1.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * initData does not check dhId. When dhId is null the pages are still built, and each
     * PlayCarListFragment then skips its own request.
     */
    @Subscribe
    public void setCrilcle(TitleEvent event){
        if (event.isRefresh){
            initData();
        }
    }

    /**
     * Only index 1 is meant for this page. PlayCarFragment posts index 1 with the id of its second
     * type.
     */
    @Subscribe
    public void setDhIdEvent(DhIdEvent event){
        if (event.index == 1){
            dhId = event.id;
            initData();
        }
    }

    /**
     * A logged-in user gets the circle manager screen (mode 2) through a StartBrotherEvent.
     * Otherwise the login screen opens.
     */
    @OnClick(R.id.moreBtn)
    public void moreBtn(View view){
        if(App.sPreferences.getLoginState()){
            EventBus.getDefault().post(new StartBrotherEvent(CircleManagerFragment.newInstance(2)));
        }else {
            CommUtil.openSingleFragmentActivity(getActivity(),
                    LoginFragment.class);
        }
    }

    @OnClick(R.id.talkTv)
    public void setTalkTv(View v){
        EventBus.getDefault().post(new TalkSelectedEvent(2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the isRegistered guard in onCreateView, so one registration is undone exactly
        // once.
        EventBus.getDefault().unregister(this);
    }
}
