/*
 * Shows one home-content channel as a two-column grid with pull-to-refresh and load-more,
 * optionally topped by an auto-scrolling carousel. newInstance stores the channel id and a layout
 * type in the arguments. onLazyInitView reads them and calls initData, which posts the id and
 * current page to the home-content endpoint. Each response fills the shared post and carousel
 * lists. initView builds the layout manager, adapter, listeners and header on the first response
 * that has data, and afterwards only notifies the adapter. pageNo is shared by the refresh and
 * load-more listeners and the response handler, which use it to choose between replacing and
 * appending.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.HomeGridRecyclerAdapter;
import com.tordemex.cld.bean.CarouselList;
import com.tordemex.cld.bean.HomeContentResponse;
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

public class HorGridFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;
    private HomeGridRecyclerAdapter adapter;
    /**
     * id is sent to the server and picks the header layout, with "3" getting an extra text row.
     * typeId is parsed as an int to choose the grid setup and the adapter's mode.
     */
    private String id, typeId;
    /**
     * The adapter receives this list by reference, so it is changed in place and the adapter is
     * notified, never replaced.
     */
    private List<PostList> list = new ArrayList<>();
    /**
     * Carousel entries, replaced only on page-1 responses; the carousel and its click handler both
     * read this same instance.
     */
    private List<CarouselList> listViewPager = new ArrayList<>();
    LinearLayout layoutHeader;
    RelativeLayout headerTv;
    /**
     * Stays null until initView shows a non-empty carousel; the visibility callbacks check for
     * that before starting or stopping it.
     */
    AutoViewPager autoPager;
    /**
     * One-based page sent as PageIndex: refresh resets it to 1 and load more increments it before
     * the request.
     */
    private int pageNo = 1;

    /**
     * Values go into the arguments Bundle so the system can restore them if it recreates the
     * fragment; for example, newInstance("3", "6") yields the gap-free grid with the two-part
     * header.
     */
    public static HorGridFragment newInstance(String index, String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", index);
        bundle.putString("typeId", typeId);
        HorGridFragment fragment = new HorGridFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hor_grid, container, false);
        // Binding must come before any use of mRecyclerView or selectLayout.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The carousel loops only while the fragment is visible and is stopped again in
        // onSupportInvisible.
        if (autoPager != null)
            autoPager.startLoopViewPager();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (autoPager != null)
            autoPager.stopLoopViewPager();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Without arguments both ids stay null, while initView later needs both to be non-null
        // (id.equals and Integer.parseInt).
        this.id = getArguments() == null ? null : getArguments().getString("id");
        this.typeId = getArguments() == null ? null : getArguments().getString("typeId");
        initData();
    }

    private void init(View view) {

    }

    private void initData() {
        // For id "3" on the second page the request body is {id=3, PageIndex=2}.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.HOME_CONTENT, params, new UrlCallBack() {
            // A failed request changes neither the lists nor pageNo.
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                HomeContentResponse res = JsonUtils.parseJsonStrToObject(response, HomeContentResponse.class);
                if (pageNo == 1) {
                    // A missing date block leaves both lists untouched.
                    if (res.getDate() != null) {
                        list.clear();
                        listViewPager.clear();
                        listViewPager.addAll(res.getDate().getCarouselList());
                    }
                }
                // The posts, the spinner state and the view are updated only when the date block
                // is present. A response without it leaves the adapter uncreated if this is the
                // first one.
                if (res.getDate() != null) {
                    // A non-empty first page replaces the posts and ends the refresh spinner,
                    // while a non-empty later page appends and ends the load-more footer. An empty
                    // later page marks the end of the data, and an empty first page just ends the
                    // refresh.
                    if (res.getDate().getPostList().size() > 0) {
                        if (pageNo == 1) {
                            list.clear();
                            list.addAll(res.getDate().getPostList());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(res.getDate().getPostList());
                            mRecyclerView.loadMoreComplete();
                        }
                    } else {
                        if (pageNo != 1) {
                            mRecyclerView.setNoMore(true);
                        }else {
                            mRecyclerView.refreshComplete();
                        }
                    }
                    // This runs after the lists are filled, so the first call binds the adapter to
                    // populated data and later calls only need a notify.
                    initView();
                }
            }
        });
    }

    private void initView() {
        // The adapter acts as the "already set up" flag, so listeners and headers are attached
        // only once.
        if (adapter == null) {
            // Types 2, 4 and 5 get a plain two-column vertical staggered grid. Type 4 also shows
            // selectLayout and then falls through to case 5 for its layout manager. Type 6 hides
            // selectLayout, turns off gap handling and fixes the size. Any other value sets no
            // layout manager here.
            switch (Integer.parseInt(typeId)) {
                case 2://两列，自适应高度
                    StaggeredGridLayoutManager ssmanager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(ssmanager);
                    break;
                case 4://两列，自适应高度
                    selectLayout.setVisibility(View.VISIBLE);
                case 5://两列，自适应高度
                    StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(manager);
                    break;
                case 6://两列，自适应高度
                    selectLayout.setVisibility(View.GONE);
                    StaggeredGridLayoutManager smanager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    smanager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    mRecyclerView.setLayoutManager(smanager);
                    mRecyclerView.setHasFixedSize(true);
                    break;
            }
            adapter = new HomeGridRecyclerAdapter(getActivity(), list, Integer.parseInt(typeId));
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // A refresh waits 1000 ms, resets to page 1 and sends the request.
                    // refreshComplete runs right after sending, and the response handler calls it
                    // again when data arrives.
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
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The page goes up before the request, for example from 1 to 2, so the
                            // response takes the append branch.
                            pageNo++;
                            initData();
                            mRecyclerView.loadMoreComplete();
                        }
                    }, 1000);
                }
            });
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {

                    Bundle bundle = new Bundle();
                    // position indexes list directly, and the post's Id opens its article screen.
                    bundle.putString("Id", list.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);

                }
            });
            // Channel "3" adds two headers, the carousel layout and a text row. Both are added
            // only when the activity is attached and the carousel has entries; otherwise neither
            // header is added.
            if (id.equals("3")) {
                if (getActivity() != null) {
                    layoutHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hor_header, null);
                    headerTv = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hor_item_grid_two_text, null);
                    if (listViewPager.size() != 0) {
                        autoPager = (AutoViewPager) layoutHeader.findViewById(R.id.autoPager);
                        // The carousel is half the screen width tall, for example 540 px on a 1080
                        // px-wide screen, with a 7 dp bottom margin converted to pixels.
                        int height = App.SCREEN_WIDTH / 2;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, height);
                        params.setMargins(0, 0, 0,
                                DataTools.dip2px(getActivity(), 7));
                        autoPager.setLayoutParams(params);
                        mRecyclerView.addHeaderView(layoutHeader);
                        mRecyclerView.addHeaderView(headerTv);
                        autoPager.setUrls(listViewPager);
                        autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                // Rule for a carousel click: a blank link does nothing, and an
                                // all-digit link such as "123" opens that post's article by Id.
                                // Any other link opens as a url in WebFragment, with the isAct
                                // flag set.
                                if (!StringUtil.isBlankEmpty(listViewPager
                                        .get(position).getLinks())) {
                                    if (CommUtil.isNumber(listViewPager.get(
                                            position).getLinks())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Id",
                                                listViewPager.get(position)
                                                        .getLinks());
                                        bundle.putString("title", "帖子详情");
                                        CommUtil.openSingleArtActivityByBundle(
                                                getActivity(), bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", "详情");
                                        bundle.putString("url", listViewPager
                                                .get(position).getLinks());
                                        bundle.putString("isAct", "isAct");
                                        CommUtil.openSingleFragmentActivityByBundle(
                                                getActivity(), WebFragment.class, bundle);
                                    }
                                }

                            }
                        });
                    }
                }

            } else if (!id.equals("3")) {
                // Other channels add only the carousel header, at its layout's own size, and only
                // when the carousel has entries.
                if (listViewPager.size() != 0) {
                    layoutHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hor_header, null);
                    autoPager = (AutoViewPager) layoutHeader.findViewById(R.id.autoPager);
                    mRecyclerView.addHeaderView(layoutHeader);
                    autoPager.setUrls(listViewPager);
                    autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            if (!StringUtil.isBlankEmpty(listViewPager
                                    .get(position).getLinks())) {
                                if (CommUtil.isNumber(listViewPager.get(
                                        position).getLinks())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Id",
                                            listViewPager.get(position)
                                                    .getLinks());
                                    bundle.putString("title", "帖子详情");
                                    CommUtil.openSingleArtActivityByBundle(
                                            getActivity(), bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "详情");
                                    bundle.putString("url", listViewPager
                                            .get(position).getLinks());
                                    bundle.putString("isAct", "isAct");
                                    CommUtil.openSingleFragmentActivityByBundle(
                                            getActivity(), WebFragment.class, bundle);
                                }
                            }

                        }
                    });

                }
            }
        } else {
            // Later responses reuse the adapter already bound to list; the headers are not
            // rebuilt.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
