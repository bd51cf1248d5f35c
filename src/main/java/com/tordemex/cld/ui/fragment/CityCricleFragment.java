/*
 * Shows a titled, paged list of posts under a picture-carousel header, loaded from one of two
 * ServiceHelper endpoints chosen by the "type" argument. onCreateView binds the views and calls
 * init, which picks url and requests the first page through initData. Each response is merged into
 * listPic and list and then passed to initView, which builds the adapter and header on the first
 * reply and only notifies the adapter after that. Pull-to-refresh and load-more reset or advance
 * pageNo and call initData again, so pageNo, list, listPic and adapter are state shared by all of
 * these callbacks.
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

public class CityCricleFragment extends BaseFragment {

    /**
     * Both values are read back from the arguments bundle in init; they stay null until then.
     */
    private String title;
    private String type;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    private CarCityAdapter adapter;
    /**
     * Endpoint used by every initData call, fixed once in init from type.
     */
    private String url;
    /**
     * The adapter is built over this same list instance, so pages must be merged in place with
     * clear and addAll rather than by assigning a new list, or the adapter would keep showing the
     * old one.
     */
    private List<PostList> list = new ArrayList<>();
    /**
     * Carousel entries from the most recent response that carried a picture list.
     */
    private List<PicList> listPic = new ArrayList<>();


    /**
     * The values are stored under "title" and "type", the keys init reads back.
     */
    public static CityCricleFragment newInstance(String title, String type) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("type", type);
        CityCricleFragment fragment = new CityCricleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        // init runs after ButterKnife.bind because it writes to txtTitle and later to
        // mRecyclerView, which are null before binding.
        init(view);
        return view;
    }

    private void init(View view) {
        title = getArguments() == null ? null : getArguments().getString("title");
        type = getArguments() == null ? null : getArguments().getString("type");
        // Only the exact string "1" selects CARCIRCLE_INDEX; any other value, such as "2", selects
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
        // The server receives the 1-based page number as "PageIndex"; pageNo starts at 1, so the
        // first call asks for page 1.
        Map<String, String> params = new HashMap();
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // A failed load-more is rolled back so the next attempt asks for the same page: if
                // page 3 fails, pageNo returns to 2 and the next scroll requests 3 again. Page 1
                // is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(String response) {
                String data = JsonUtils.getJsonSubStringByKey(response, "Data");
                // A reply without a parsable "Data" object is ignored.
                CityOrCityObj res = JsonUtils.parseJsonStrToObject(data, CityOrCityObj.class);
                if (res == null) {
                    return;
                }

                // A response without a picture list leaves the previous carousel entries in place.
                if (res.getPicList() != null) {
                    listPic.clear();
                    listPic.addAll(res.getPicList());
                }
                if (res.getPostList() != null) {
                    // Page 1 replaces the list and later pages append to it: 30 posts shown plus a
                    // refresh that returns 10 leaves 10, while a load-more that returns 10 makes
                    // 40.
                    if (pageNo == 1) {
                        list.clear();
                    }
                    list.addAll(res.getPostList());
                }
                initView();
            }
        });
    }

    List<CarouselList> lists = new ArrayList<>();

    /**
     * Called after every successful response, so the loading listener is set again each time and
     * replaces the previous one.
     */
    private void initView() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list restarts from page 1. initData only sends the
                // request, so the refresh indicator is ended here and the new data arrives later
                // through onResponse.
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
                        // page; onError moves it back if that request fails.
                        pageNo++;
                        initData();
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // adapter is null only on the first successful response, so the adapter, the layout
        // manager and the header are each set up once.
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            adapter = new CarCityAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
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
            // Runs only on the first response, so the carousel is filled from listPic as it stood
            // at that moment.
            initHeaderView();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    LinearLayout headerView;
    AutoViewPager autoPager;
    LinearLayout typeLayout;
    LinearLayout locationLayout;

    private void initHeaderView() {
        // Skipped when the fragment is no longer attached, since every view below needs the
        // activity.
        if (getActivity() != null) {
            headerView = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.fragment_carcity_header, null);
            typeLayout = (LinearLayout) headerView.findViewById(R.id.typeLayout);
            autoPager = (AutoViewPager) headerView.findViewById(R.id.autoPager);

            // The carousel is as tall as half the screen width, with a 7 dp bottom margin; on a
            // 1080 px wide screen it is 540 px tall.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, App.SCREEN_WIDTH / 2);
            linearParams.setMargins(0, 0, 0, DataTools.dip2px(getActivity(), 7));

            autoPager.setLayoutParams(linearParams);
            lists = new ArrayList<>();

            // Each picture becomes one carousel entry pairing its image with its link.
            for (int i = 0; i < listPic.size(); i++) {
                lists.add(new CarouselList(listPic.get(i).getPic(), listPic.get(i).getPiclink()));
            }

            autoPager.setUrls(lists);
            // With a single picture the carousel does not auto-scroll.
            if (lists.size() == 1) {
                autoPager.stopLoopViewPager();
            }

            autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    String linkUrl = lists.get(position).getLinks();

                    if (!StringUtil.isBlankEmpty(linkUrl)) {
                        // A numeric link is opened as a post Id on the article screen, and any
                        // other link is loaded as a URL in WebFragment; a blank or empty link does
                        // nothing.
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
            mRecyclerView.addHeaderView(headerView);

            typeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommUtil.openSingleFragmentActivity(getActivity(), CarCitySelectFragment.class);

                }
            });
            locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The list fragment's own type is passed on, so the opened screen can tell
                    // which of the two circles it was opened from.
                    bundle.putString("type", type);
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarCricleActFragment.class, bundle);

                }
            });
        }
    }

    /**
     * Current page number, shared by initData, onError and the loading listener; 1 means the list
     * is being refreshed from the top.
     */
    private int pageNo = 1;

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Closes the whole host activity rather than popping only this fragment.
        getActivity().finish();
    }
}
