/*
 * Lists the posts for one dhId and typeId pair in an XRecyclerView with pull-to-refresh and
 * load-more, and adds a carousel header when one is returned. initData posts DhId, TypeId and
 * PageIndex. The response replaces the data when pageNo is 1 and appends to it otherwise, then
 * initView either creates the adapter and listeners (first time) or just notifies it. pageNo is
 * the state shared by the refresh and load-more handlers and the error rollback.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.HomeRecyclerAdapter;
import com.tordemex.cld.bean.CarouselList;
import com.tordemex.cld.bean.PlayCarContentResponse;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.AutoViewPager;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 玩车文章listfragment 精华，全部等
 */

public class PlayCarListFragment extends BaseFragment {

    private String typeId;
    /**
     * When null, no request is ever sent. PlayCarEssenceFragment passes null until its own dhId
     * arrives.
     */
    private String dhId;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    private HomeRecyclerAdapter adapter;
    /**
     * Passed to the adapter when it is created, then cleared and refilled in place before each
     * notifyDataSetChanged.
     */
    private List<PostList> list = new ArrayList<>();
    private List<CarouselList> listViewPager = new ArrayList<>();
    /**
     * 1 marks the first page: it resets the list and reloads the carousel, while higher values
     * append.
     */
    private int pageNo = 1;

    private LinearLayout layoutHeader;
    AutoViewPager autoPager;

    public static PlayCarListFragment newInstance(String dhId, String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString("dhId", dhId);
        bundle.putString("typeId", typeId);
        PlayCarListFragment fragment = new PlayCarListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_recyler, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


    private void init(View view) {
        // Without arguments both ids stay null and initData does nothing.
        if (getArguments() != null) {
            dhId = getArguments().getString("dhId", null);
            typeId = getArguments().getString("typeId", null);
        }
        initData();
    }

    private void initData() {
        Log.d("aaaaL", "DhId=" + dhId + "TypeId=" + typeId);
        if (dhId != null) {
            Map<String, String> params = new HashMap<>();
            params.put("DhId", dhId);
            params.put("TypeId", typeId);
            params.put("PageIndex", String.valueOf(pageNo));
            ServiceHelper.postUrl(ServiceHelper.PLAYRIM_CONTENT, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {
                    // Undoes the load-more increment but never goes below 1. For example, a load
                    // that moved from 2 to 3 and failed returns to 2.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }

                @Override
                public void onResponse(String response) {
                    Log.d("aaaaL", "DhId=" + dhId + "TypeId=" + typeId + "==" + response);
                    PlayCarContentResponse playCarContentResponse = JsonUtils.parseJsonStrToObject(response, PlayCarContentResponse.class);
                    // A missing payload returns without touching the list or the spinners.
                    if (playCarContentResponse == null || playCarContentResponse.getDate() == null) {
                        return;
                    }
                    // The carousel comes only from the first page.
                    if (pageNo == 1) {
                        listViewPager.clear();
                        if (playCarContentResponse.getDate().getCarouselList() != null) {
                            listViewPager.addAll(playCarContentResponse.getDate().getCarouselList());
                        }
                    }
                    // A null post list skips everything below, including initView.
                    if (playCarContentResponse.getDate().getPostList() != null) {
                        if (playCarContentResponse.getDate().getPostList().size() > 0) {
                            if (pageNo == 1) {
                                list.clear();
                                list.addAll(playCarContentResponse.getDate().getPostList());
                                mRecyclerView.refreshComplete();
                            } else {
                                list.addAll(playCarContentResponse.getDate().getPostList());
                                mRecyclerView.loadMoreComplete();
                            }
                        } else {
                            // An empty later page means the end of the list. An empty first page
                            // clears the list and ends the refresh.
                            if (pageNo != 1) {
                                mRecyclerView.setNoMore(true);
                            } else {
                                list.clear();
                                mRecyclerView.refreshComplete();
                            }
                        }
                        initView();
                    }
                }
            });
        }
    }

    /**
     * Creation waits for an attached activity. If there is none, adapter stays null and the next
     * response tries again.
     */
    private void initView() {
        if (adapter == null) {
            if (getActivity() != null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new HomeRecyclerAdapter(getActivity(), list);
                mRecyclerView.setAdapter(adapter);
                adapter.IsCream(true);
                adapter.notifyDataSetChanged();
                mRecyclerView.setRefreshProgressStyle(22);
                mRecyclerView.setLoadingMoreProgressStyle(22);
                mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        // After a 1000 ms delay the refresh resets to page 1 and requests it.
                        // refreshComplete is called right after the request starts, not when its
                        // reply arrives.
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageNo = 1;
                                initData();
                                mRecyclerView.refreshComplete();
                            }
                        }, 1000);

                    }

                    @Override
                    public void onLoadMore() {
                        // After a 2000 ms delay the next page is requested, and the spinner is
                        // closed without waiting for the reply.
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The page number advances before the request and steps back if it
                                // fails, so a failed page is requested again on the next load.
                                pageNo++;
                                initData();
                                mRecyclerView.loadMoreComplete();
                            }
                        }, 2000);
                    }
                });
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        Bundle bundle = new Bundle();
                        // position is used as an index into list.
                        bundle.putString("Id", list.get(position).getId());
                        CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                    }
                });
                // The header is added only while the adapter is first built and only if the
                // carousel is non-empty then. A carousel that first arrives on a later refresh
                // adds no header.
                if (listViewPager.size() != 0 && getActivity() != null) {
                    layoutHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hor_header, null);
                    autoPager = (AutoViewPager) layoutHeader.findViewById(R.id.autoPager);
                    // The carousel is half the screen width tall; for example, a width of 1080
                    // gives 540.
                    int height = App.SCREEN_WIDTH / 2;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    // Leaves a 7 dp gap, converted to pixels, below the carousel.
                    params.setMargins(0, 0, 0, DataTools.dip2px(getActivity(), 7));
                    autoPager.setLayoutParams(params);
                    adapter.addHeaderView(layoutHeader);
                    autoPager.setUrls(listViewPager);
                    autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // A blank link does nothing. A numeric link is treated as a post id
                            // and opens that post. Any other link opens in WebFragment as a URL.
                            if (!StringUtil.isBlankEmpty(listViewPager.get(position).getLinks())) {
                                if (CommUtil.isNumber(listViewPager.get(position).getLinks())){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Id",listViewPager.get(position).getLinks());
                                    bundle.putString("title","帖子详情");
                                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                                }else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "详情");
                                    bundle.putString("url", listViewPager.get(position).getLinks());
                                    bundle.putString("isAct","isAct");
                                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebFragment.class,bundle);
                                }
                            }
                        }
                    });
                }
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
