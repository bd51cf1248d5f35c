/*
 * Shows a titled, paged list of posts under a picture-carousel header, taking its endpoint from
 * the "type" argument. onCreateView binds the views, init picks url and requests page 1, and every
 * response is merged into list and listPic before initView either builds the adapter and header or
 * notifies the adapter. Unlike a plain list, the response handler also ends the refresh or
 * load-more indicator and marks the end of the data when a later page comes back empty. pageNo,
 * list, listPic and adapter are shared between initData, its callbacks and the loading listener.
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
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.CarCityAdapter;
import com.tordemex.cld.bean.CarouselList;
import com.tordemex.cld.bean.CityOrCityObj;
import com.tordemex.cld.bean.PicList;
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
 * 车友圈 1   车市圈 2
 */

public class CityOrCityCricleFragment extends BaseFragment {

    /**
     * Both values are filled from the arguments bundle in init and are null before that.
     */
    private String title;
    private String type;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    private CarCityAdapter adapter;
    /**
     * Endpoint for every page request, set once in init.
     */
    private String url;
    /**
     * The adapter holds this same list instance, so it must only be changed in place for new posts
     * to show.
     */
    private List<PostList> list = new ArrayList<>();
    /**
     * Carousel entries from the latest response that included a picture list.
     */
    private List<PicList> listPic = new ArrayList<>();


    /**
     * The values are stored under "title" and "type", which init reads back.
     */
    public static CityOrCityCricleFragment newInstance(String title, String type) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("type", type);
        CityOrCityCricleFragment fragment = new CityOrCityCricleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        // init runs after bind because it uses txtTitle and, through the first response,
        // mRecyclerView.
        init(view);
        return view;
    }

    private void init(View view) {
        title = getArguments() == null ? null : getArguments().getString("title");
        type = getArguments() == null ? null : getArguments().getString("type");
        // Only the exact string "1" selects CARCIRCLE_INDEX; every other value selects
        // CITYCIRCLE_INDEX.
        if (type.equals("1")){
            url = ServiceHelper.CARCIRCLE_INDEX;
        }else {
            url = ServiceHelper.CITYCIRCLE_INDEX;
        }
        txtTitle.setText(title);
        initData();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (autoPager != null) {
            autoPager.startLoopViewPager();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (autoPager != null) {
            autoPager.stopLoopViewPager();
        }

    }

    private void initData() {
        Map<String, String> params = new HashMap();
        // "PageIndex" carries the 1-based pageNo, which is 1 for the first request.
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                String data = JsonUtils.getJsonSubStringByKey(response, "Data");
                // A reply without a parsable "Data" object is ignored.
                CityOrCityObj res = JsonUtils.parseJsonStrToObject(data, CityOrCityObj.class);
                if (res == null) {
                    return;
                }

                // Without a picture list in the response, the carousel keeps its previous entries.
                if (res.getPicList() != null) {
                    listPic.clear();
                    listPic.addAll(res.getPicList());
                }
                if (res.getPostList() != null) {
                    // Non-empty pages replace the list on page 1 and append on later pages: 20
                    // posts on screen plus a page-2 reply of 10 gives 30.
                    if (res.getPostList().size()>0){//有数据
                        if (pageNo == 1) {//下拉刷新
                            list.clear();
                            list.addAll(res.getPostList());
                            mRecyclerView.refreshComplete();
                        }else{//加载更多
                            list.addAll(res.getPostList());
                            mRecyclerView.loadMoreComplete();
                        }
                    }else{//没有数据
                        // An empty later page tells XRecyclerView there is no more data, which
                        // stops further load-more requests; an empty page 1 only ends the refresh
                        // and leaves the old posts in place.
                        if (pageNo != 1) {//加载更多
                            mRecyclerView.setNoMore(true);
                        }else{//下拉刷新
                            mRecyclerView.refreshComplete();
                        }
                    }

                }
                // Reached even when the post list is missing or empty, so the adapter and header
                // are created on the first reply that parses.
                initView();
            }
        });
    }

    List<CarouselList> lists = new ArrayList<>();

    private void initView() {
        // Registered again on every response, each time replacing the previous listener.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list restarts at page 1; onResponse ends the
                // indicator again once the reply arrives.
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
                        // pageNo is advanced before the request so initData asks for the next
                        // page.
                        pageNo++;
                        initData();
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // Only the first successful response finds adapter null, so the layout manager, adapter
        // and header are set up once.
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            adapter = new CarCityAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            // Builds the header from listPic as it stands at the first response; later responses
            // update listPic but do not rebuild the carousel.
            initHeaderView();
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // position indexes list directly, and the post's Id is passed to the article
                    // screen under "Id".
                    bundle.putString("Id", list.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    LinearLayout headerView;
    AutoViewPager autoPager;
    LinearLayout typeLayout;
    LinearLayout locationLayout;

    private void initHeaderView() {
        // Skipped when the fragment is detached, since inflating and opening screens need the
        // activity.
        if (getActivity() != null) {
            headerView = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.fragment_car_city_header, null);

            // The header is added to the list before its child views are looked up and configured.
            mRecyclerView.addHeaderView(headerView);

            typeLayout = (LinearLayout) headerView.findViewById(R.id.typeLayout);
            autoPager = (AutoViewPager) headerView.findViewById(R.id.autoPager);

            // Carousel height is half the screen width with a 7 dp bottom margin, for example 540
            // px on a 1080 px wide screen.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, App.SCREEN_WIDTH / 2);
            linearParams.setMargins(0, 0, 0, DataTools.dip2px(getActivity(), 7));

            autoPager.setLayoutParams(linearParams);
            lists = new ArrayList<>();

            // Each picture becomes one carousel entry pairing its image with its link.
            for (int i = 0; i < listPic.size(); i++) {
                lists.add(new CarouselList(listPic.get(i).getPic(), listPic.get(i).getPiclink()));
            }

            autoPager.setUrls(lists);
            // A single picture is not auto-scrolled.
            if (lists.size() == 1) {
                autoPager.stopLoopViewPager();
            }

            autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    String linkUrl = lists.get(position).getLinks();

                    if (!StringUtil.isBlankEmpty(linkUrl)) {
                        // A numeric link opens the article screen with that number as the post Id,
                        // and any other link loads in WebFragment as a URL; blank links are
                        // ignored.
                        if (CommUtil.isNumber(linkUrl)) {

                            Bundle bundle = new Bundle();
                            bundle.putString("Id", lists.get(position).getLinks());
                            bundle.putString("title", "帖子详情");
                            CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);

                        } else {

                            Bundle bundle = new Bundle();
                            bundle.putString("title", "详情");
                            bundle.putString("url", lists.get(position).getLinks());
                            bundle.putString("isAct", "isAct");
                            CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebFragment.class, bundle);

                        }
                    }


                }
            });

            locationLayout = (LinearLayout) headerView.findViewById(R.id.locationLayout);

            typeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens CarTypeSelectFragment without passing any arguments.
                    CommUtil.openSingleFragmentActivity(getActivity(), CarTypeSelectFragment.class);

                }
            });

            locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Passes on this fragment's type so the opened screen knows which circle it
                    // serves.
                    bundle.putString("type", type);
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarCricleActFragment.class, bundle);

                }
            });
        }
    }

    /**
     * Current 1-based page, shared by initData, its response handler and the loading listener.
     */
    private int pageNo = 1;

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
