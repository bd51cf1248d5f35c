/*
 * Shows a paged list of posts from ServiceHelper.FOREIGN_SAYTABLEAPI, with a header carousel
 * filled from FOREIGN_SAYPICLISTAPI. Each time the fragment becomes visible, it restarts the
 * carousel and calls initData. The response to that request either replaces or extends the shared
 * list and then calls initView. The first initView call creates the adapter, the refresh and
 * load-more handlers, item clicks and the header; later calls only notify the adapter. pageNo and
 * isMore are shared by these callbacks and decide which page parameter is sent and whether a
 * result replaces or appends.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.AllTalkListAdapter;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.bean.AllTalkListObject;
import com.tordemex.cld.bean.AllTalkListResponse;
import com.tordemex.cld.bean.CarFriendObjResponse;
import com.tordemex.cld.bean.CarouselList;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.AutoViewPager;
import com.tordemex.cld.ui.view.DotViewPager;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:全部微说
 */
public class AllTalkListFragment extends BaseBaseFragment {
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.viewPage)
    DotViewPager viewPage;
    /**
     * Posts shown by the adapter; item clicks read their id from it by position. It is cleared on
     * page 1 or on a reload and extended on later pages.
     */
    ArrayList<AllTalkListObject> list = new ArrayList<>();
    AllTalkListAdapter adapter;
    /**
     * Carousel entries; the carousel click handler looks them up by the pager's position.
     */
    private List<CarouselList> listViewPager = new ArrayList<>();
    /**
     * Stays null until the first non-empty list response builds the header.
     */
    LinearLayout layoutHeader;
    AutoViewPager autoPager;
    /**
     * Page counter starting at 1: onRefresh resets it to 1, and onLoadMore increments it.
     */
    private int pageNo = 1;

    public static AllTalkListFragment newInstance() {

        Bundle args = new Bundle();

        AllTalkListFragment fragment = new AllTalkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_talk_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Runs on every return to this screen, so the list is reloaded each time it is shown.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // autoPager is only created once data has arrived, so the first visible call only loads
        // data and starts nothing.
        if (autoPager != null) {
            autoPager.startLoopViewPager();
        }
        // Example: coming back with pageNo at 3 sets isMore, so the request sends needPages=3 and
        // the result replaces the list instead of appending page 3 again.
        if (pageNo > 1) {
            isMore = true;
        }
        initData();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (autoPager != null) {
            autoPager.stopLoopViewPager();
        }
    }

    /**
     * Set when an item is opened, or on return to a list paged past page 1, so the reload sends
     * needPages and replaces the list.
     */
    private boolean isMore = false;
    private boolean isFirst = false;

    /**
     * Builds the request from pageNo and isMore, then merges a non-empty response into list and
     * calls initView. A null data field changes nothing.
     */
    private void initData() {

        Map<String, String> params = new HashMap<>();

        // PageIndex asks for one page; needPages is sent instead after returning from a detail
        // screen or to a list paged past page 1.
        if (!isMore) {
            params.put("PageIndex", String.valueOf(pageNo));
        } else {
            params.put("needPages", String.valueOf(pageNo));
        }
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_SAYTABLEAPI, params, new UrlCallBack() {
            // Failures are ignored and the list keeps its current contents.
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                AllTalkListResponse res = JsonUtils.parseJsonStrToObject(response, AllTalkListResponse.class);
                if (res.getData() != null) {
                    if (res.getData().size() > 0) {
                        // After returning from a detail screen or to a paged list the result
                        // replaces the list, whatever pageNo is.
                        if (isMore) {
                            isMore = false;
                            list.clear();
                            list.addAll(res.getData());
                        } else if (pageNo == 1) {
                            list.clear();
                            list.addAll(res.getData());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(res.getData());
                            mRecyclerView.loadMoreComplete();
                        }
                        // Only reached with data, so the RecyclerView gets no adapter until some
                        // request returns at least one post.
                        initView();
                    } else {
                        // An empty result past page 1 marks the end of the list; on page 1 it only
                        // stops the refresh indicator.
                        if (pageNo != 1) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            mRecyclerView.refreshComplete();
                        }
                    }


                }

            }
        });
    }

    /**
     * Sets up the recycler view, listeners and header on the first call; after that, it only tells
     * the adapter the list has changed.
     */
    private void initView() {
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(manager);
            adapter = new AllTalkListAdapter(getActivity(), list, null, false);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            // Both handlers clear isMore before initData, so the response replaces or appends
            // according to pageNo alone.
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    pageNo = 1;
                    isMore = false;
                    initData();
                    mRecyclerView.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    pageNo++;
                    isMore = false;
                    initData();
                    mRecyclerView.loadMoreComplete();
                }
            });
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", list.get(position).getId());
                    bundle.putString("title", "微说详情");
                    // Set before leaving, so that onSupportVisible on the way back sends needPages
                    // and reloads everything up to pageNo in one request.
                    isMore = true;
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                }
            });
            // The header is added only here, once, together with the adapter.
            initHeaderView();

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the carousel entries; called once, from initHeaderView.
     */
    private void initHeaderData() {
        Map<String, String> params = new HashMap<>();
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_SAYPICLISTAPI, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                CarFriendObjResponse res = JsonUtils.parseJsonStrToObject(response, CarFriendObjResponse.class);
                // The carousel only updates while on page 1; a response that arrives after
                // load-more has moved pageNo past 1 is discarded.
                if (pageNo == 1) {
                    listViewPager.clear();
                    // A null data field still clears the entries and passes an empty list to
                    // setUrls.
                    if (res.getData() != null) {
                        listViewPager.addAll(res.getData());
                    }
                    autoPager.setUrls(listViewPager);
                }
            }
        });
    }

    private void initHeaderView() {
        // With no attached activity, the header and its data request are skipped for good, because
        // initHeaderView only runs while adapter is first being created.
        if (getActivity() != null) {
            //头部viewPage和循环点
            layoutHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hor_header, null);
            //头部viewpage
            autoPager = (AutoViewPager) layoutHeader.findViewById(R.id.autoPager);
            // The carousel height is half the screen width, for example 540 px on a 1080 px wide
            // screen, with a 7 dp bottom margin converted to pixels.
            int hight = App.SCREEN_WIDTH / 2;
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hight);
            ll.setMargins(0, 0, 0, DataTools.dip2px(getActivity(), 7.0F));
            autoPager.setLayoutParams(ll);
            adapter.addHeaderView(layoutHeader);
            autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // A blank link does nothing. A link that CommUtil.isNumber accepts opens as a
                    // post id in the article screen, and any other link opens WebFragment as a
                    // url.
                    if (!StringUtil.isBlankEmpty(listViewPager.get(position).getLinks())) {
                        if (CommUtil.isNumber(listViewPager.get(position).getLinks())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Id", listViewPager.get(position).getLinks());
                            bundle.putString("title", "帖子详情");
                            CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "详情");
                            bundle.putString("url", listViewPager.get(position).getLinks());
                            bundle.putString("isAct", "isAct");
                            CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebFragment.class, bundle);
                        }

                    }
                }
            });
            initHeaderData();
        }
    }

    @OnClick(R.id.btnRight)
    public void setbtnRight(View v) {
        // Search is opened through EventBus, so whichever subscriber handles StartBrotherEvent
        // starts the SearchFragment.
        EventBus.getDefault().post(new StartBrotherEvent(SearchFragment.newInstance()));
    }

    @OnClick(R.id.btnBack)
    public void btnBack(View v) {
        // Logged-in users go to WebShopFragment; everyone else goes to LoginFragment.
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleInvitFragmentActivity(getActivity(), WebShopFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }

    }
}
