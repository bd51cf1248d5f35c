/*
 * Builds a tab strip of list pages for one navigation id. Once the "dhId" argument is read,
 * initData picks the navigation source by login state and turns the reply into the titles list.
 * initView then creates one PlayCarListFragment per title, from dhId and the title's id, and
 * attaches a fresh adapter to the ViewPager and tab layout. EventBus events trigger the same
 * reload: a TitleEvent with isRefresh set, or a DhIdEvent with index 0, which first replaces dhId.
 * The more button and talkTv post events or open the login screen.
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

public class PlayCarAllFragment extends BaseFragment {
    @BindView(R.id.viewPage)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    MyPagerAdapter adapter;
    private String dhId;//导航id

    private ArrayList<PlayCarNavObj> types = new ArrayList<>();
    /**
     * Navigation entries shown as tabs, cleared and refilled on each reply; index i here matches
     * page i in fragments.
     */
    private ArrayList<PlayCarNavObj> titles = new ArrayList<>();
    /**
     * Rebuilt from titles on every initView call.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private static final int REQ_CODE = 6;
    public static PlayCarAllFragment newInstance(String dhId) {
        Bundle args = new Bundle();
        args.putString("dhId",dhId);
        PlayCarAllFragment fragment = new PlayCarAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playcar_list, container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same instance when its view is recreated, and only
        // onDestroy unregisters, so the check stops EventBus from throwing on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init(view);
        return view;
    }
    private void init(View view) {
        dhId = getArguments()==null? null:getArguments().getString("dhId");
        //一个交流圈导航的id
        if (dhId!=null){
            // Without a dhId no request is made here; a DhIdEvent can supply one later.
            initData();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    private void initData() {
        String url;//根据是否登录获取导航源
        if (App.sPreferences.getLoginState()) {
            url = ServiceHelper.GET_INTEREST_MANAGE;
        }
        else {
            url = ServiceHelper.PLAYRIM_NAVIGATION;
        }
        ServiceHelper.postUrl(url, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaL", "onResponseL :" + response);
                PlayCarNavObjResponse playCarTitleObjResponse = JsonUtils
                        .parseJsonStrToObject(response, PlayCarNavObjResponse.class);
                if (playCarTitleObjResponse == null || playCarTitleObjResponse.getData() == null) {
                    return;
                }
                titles.clear();
                if (App.sPreferences.getLoginState()) {
                    // Logged-in lists always start with a fixed 全部 tab whose id is "1", followed
                    // only by entries that are followed or have isIfMust set; for example, data A
                    // (followed), B (neither), C (must) gives 全部, A, C.
                    titles.add(new PlayCarNavObj("1", "全部", 1));
                    // A null data list is skipped above; the error callback does
                    // nothing.
                    for (int i = 0; i < playCarTitleObjResponse.getData().size(); i++) {
                        PlayCarNavObj circleNavObj = playCarTitleObjResponse.getData().get(i);
                        if (circleNavObj.isFollow() || circleNavObj.isIfMust()) {
                            titles.add(circleNavObj);
                        }
                    }
                }
                else {
                    // Logged out, every entry becomes a tab, in the order the server sent them.
                    titles.addAll(playCarTitleObjResponse.getData());
                }
                initView();
            }
        });
    }

    /**
     * EventBus事件监听
     * @param event
     */
    @Subscribe
    public void setCrilcle(TitleEvent event) {
        if (event.isRefresh) {
            initData();
        }
    }
    /**
     * Only index 0 is handled; the new id replaces dhId before the reload, so the rebuilt pages
     * use it.
     */
    @Subscribe
    public void setDhIdEvent(DhIdEvent event) {
        if (event.index==0) {
            dhId = event.id;
            initData();
        }
    }

    /**
     * Each call creates new page fragments and a new adapter rather than updating the old ones, so
     * the pages always match the latest titles and dhId.
     */
    private void initView() {
        Log.d("aaaaTT", titles.toString() + "长度");
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            String typeId = titles.get(i).getId();
            fragments.add(PlayCarListFragment.newInstance(dhId,typeId));
        }
        adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setData(fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps every page alive; five tabs give a limit of 4. An empty list gives -1, which
        // ViewPager replaces with its default of 1.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * When logged in, posts a StartBrotherEvent that carries a CircleManagerFragment built with
     * index 0; otherwise opens LoginFragment.
     */
    @OnClick(R.id.moreBtn)
    public void moreBtn(View view) {
        if (App.sPreferences.getLoginState()) {//编辑页
            EventBus.getDefault().post(new StartBrotherEvent(CircleManagerFragment.newInstance(0)));
        }
        else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }
    @OnClick(R.id.talkTv)
    public void setTalkTv(View view) {
        EventBus.getDefault().post(new TalkSelectedEvent(2));
    }
}
