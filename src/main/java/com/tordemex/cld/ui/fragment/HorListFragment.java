/*
 * Shows one home-content channel as a vertical list with pull-to-refresh and load-more, optionally
 * topped by an auto-scrolling carousel. newInstance stores the channel id and a type in the
 * arguments. onLazyInitView reads them and calls initData, which posts the id and current page to
 * the home-content endpoint. The response fills the shared post and carousel lists, and initView
 * sets up the list and its listeners on the first response with data, then only notifies the
 * adapter. pageNo is shared by the load listeners and the response handler. A failed load-more
 * request rolls pageNo back.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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

public class HorListFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    /**
     * Created once in initView over list, and updated in place by the response handler.
     */
    private HomeRecyclerAdapter adapter;
    private String id, typeId;
    private List<PostList> list = new ArrayList<>();
    private List<CarouselList> listViewPager = new ArrayList<>();
    private LinearLayout layoutHeader;
    /**
     * Null until a non-empty carousel is shown; the visibility callbacks check it before looping.
     */
    AutoViewPager autoPager;
    /**
     * One-based page sent as PageIndex: refresh resets it to 1, load more increments it, and a
     * failure undoes that increment.
     */
    private int pageNo = 1;

    /**
     * Values go into the arguments Bundle so the system can restore them when it recreates the
     * fragment.
     */
    public static HorListFragment newInstance(String index, String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", index);
        bundle.putString("typeId", typeId);
        HorListFragment fragment = new HorListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Nullable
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
        // The carousel loops only while the fragment is visible.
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
        // Without arguments id and typeId stay null and are sent or passed on as they are.
        if (getArguments() != null) {
            this.id = getArguments().getString("id", null);
            this.typeId = getArguments().getString("typeId", null);
        }
        initData();
    }


    private void init(View view) {

    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.HOME_CONTENT, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // A failed load more rolls the page back. For example, pageNo 3 drops to 2, so the
                // next load more asks for page 3 again; page 1 never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(String response) {
                HomeContentResponse homeContentResponse = JsonUtils.parseJsonStrToObject(response, HomeContentResponse.class);
                // Page 1 clears both lists even when the date block is missing; only refilling the
                // carousel needs that block.
                if (pageNo == 1) {
                    list.clear();
                    listViewPager.clear();
                    if (homeContentResponse.getDate() != null)
                        listViewPager.addAll(homeContentResponse.getDate().getCarouselList());
                }

                if (homeContentResponse.getDate() != null) {
                    // A non-empty first page replaces the posts and ends the refresh, while a
                    // non-empty later page appends and ends the footer. An empty later page marks
                    // the end of the data, and an empty first page only ends the refresh.
                    if (homeContentResponse.getDate().getPostList().size() > 0) {
                        if (pageNo == 1) {
                            list.clear();
                            list.addAll(homeContentResponse.getDate().getPostList());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(homeContentResponse.getDate().getPostList());
                            mRecyclerView.loadMoreComplete();
                        }
                    } else {
                        if (pageNo != 1) {
                            mRecyclerView.setNoMore(true);
                        }else {
                            mRecyclerView.refreshComplete();
                        }
                    }

                    // Only responses with a date block reach initView, so the adapter is created
                    // on the first one that has it.
                    initView();
                }

            }
        });
    }

    private void initView() {
        // The adapter acts as the "already set up" flag, so listeners and the header are attached
        // only once.
        if (adapter == null) {

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new HomeRecyclerAdapter(getActivity(), list);
            // typeId is handed over as the raw string, not parsed.
            adapter.setType(typeId);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // A refresh waits 1000 ms and a load more waits 2000 ms before sending. Each
                    // completion call runs right after sending, and the response handler repeats
                    // it when data arrives.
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
                            // response appends.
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
                    // position indexes list directly, and the post's Id opens its article screen.
                    bundle.putString("Id", list.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);

                }
            });
            // The header is added only when the carousel has entries and the activity is attached.
            // It is half the screen width tall with a 7 dp bottom margin, and it goes through the
            // adapter rather than the recycler view.
            if (listViewPager.size() != 0) {
                if (getActivity() != null) {
                    layoutHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hor_header, null);
                    autoPager = (AutoViewPager) layoutHeader.findViewById(R.id.autoPager);
                    int height = App.SCREEN_WIDTH / 2;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, height);
                    params.setMargins(0, 0, 0,
                            DataTools.dip2px(getActivity(), 7));
                    autoPager.setLayoutParams(params);

                    adapter.addHeaderView(layoutHeader);
                    autoPager.setUrls(listViewPager);
                    autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // Rule for a carousel click: a blank link does nothing, and an
                            // all-digit link such as "123" opens that article by Id. Any other
                            // link opens as a url in WebFragment, with the isAct flag set.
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
            // Later responses reuse the adapter already bound to list, so a notify shows the
            // updated posts.
            adapter.notifyDataSetChanged();
        }
    }


}
