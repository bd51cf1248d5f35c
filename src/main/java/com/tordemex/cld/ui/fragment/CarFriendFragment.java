/*
 * Shows the car club list under a banner header, with pull-to-refresh and paging. onCreateView
 * binds the views and starts initData, which posts the current pageNo. On reply it replaces the
 * banner pictures and either replaces the club list on page 1 or appends to it on later pages.
 * Every reply or error then calls initView, which registers the refresh and load-more listeners
 * again. The first initView also creates the adapter and builds the header; later calls only
 * notify the adapter. pageNo, list and listPic are shared between the request callback and these
 * listeners.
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
import com.tordemex.cld.adapter.CarFriendAdapter;
import com.tordemex.cld.bean.CarSquareObj;
import com.tordemex.cld.bean.CarouselList;
import com.tordemex.cld.bean.PicList;
import com.tordemex.cld.bean.RidersListResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.AutoViewPager;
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

public class CarFriendFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    TextView creatBtn;
    private CarFriendAdapter adapter;

    /**
     * Filled in place by initData: cleared and refilled on page 1, appended to on later pages.
     * Item clicks index into it by position.
     */
    private List<CarSquareObj> list = new ArrayList<>();
    LinearLayout headerView;
    AutoViewPager autoPager;
    LinearLayout typeLayout;
    LinearLayout locationLayout;
    private List<PicList> listPic = new ArrayList<>();
    List<CarouselList> lists = new ArrayList<>();

    public static CarFriendFragment newInstance() {
        Bundle args = new Bundle();
        CarFriendFragment fragment = new CarFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        txtTitle.setText("车友会");
        initData();
    }

    /**
     * One-based page index sent as PageIndex. Pull-to-refresh resets it to 1 and load-more
     * increases it.
     */
    private int pageNo = 1;

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.RIDERS_INDEX, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // On error, a load-more page (pageNo above 1) steps back by one and ends the
                // load-more spinner. A failed first page ends the refresh spinner instead.
                if (pageNo > 1) {
                    pageNo--;
                    mRecyclerView.loadMoreComplete();
                } else {
                    mRecyclerView.refreshComplete();
                }
                initView();
            }

            @Override
            public void onResponse(String response) {
                // The reply's Data value is taken out first and then parsed into
                // RidersListResponse.
                String data = JsonUtils.getJsonSubStringByKey(response, "Data");
                RidersListResponse res = JsonUtils.parseJsonStrToObject(data, RidersListResponse.class);
                // A null picture list keeps the earlier pictures, while a non-null one, even an
                // empty one, replaces them.
                if (res.getPicList() != null) {
                    listPic.clear();
                    listPic.addAll(res.getPicList());
                }
                if (res.getRidersList() != null) {
                    // Worked cases: page 1 with 5 riders replaces the list and ends the refresh;
                    // page 3 with 5 riders appends them; page 3 with none marks that there are no
                    // more pages; page 1 with none ends the refresh and keeps the old rows. A null
                    // riders list changes nothing.
                    if (res.getRidersList().size() > 0) {
                        if (pageNo == 1) {
                            list.clear();
                            list.addAll(res.getRidersList());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(res.getRidersList());
                            mRecyclerView.loadMoreComplete();
                        }
                    } else {
                        if (pageNo != 1) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            mRecyclerView.refreshComplete();
                        }
                    }
                }
                // Runs even when the list did not change, so whichever reply or error comes first
                // is what creates the adapter and header.
                initView();
            }
        });

    }

    private void initView() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to 1 makes the reply replace the list instead of appending to
                        // it, so a refresh after several pages starts over from the top.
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
                        // pageNo is increased before the request; a failed load-more steps it
                        // back so the next try asks for the same page.
                        pageNo++;
                        initData();
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // The adapter also marks whether setup has been done. The first call sets up the list,
        // header and listeners, and each later call only redraws the rows from list.
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            adapter = new CarFriendAdapter(getActivity(), list);
            adapter.setType(2);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            // Without an attached activity the adapter is still set but no header is built, and
            // because adapter is then non-null the header is never tried again.
            if (getActivity() != null) {
                headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_car_friend_header, null);
                autoPager = (AutoViewPager) headerView.findViewById(R.id.autoPager);
                // The banner is half the screen width tall, for example 540 px on a 1080 px wide
                // screen, with a 7 dp bottom margin converted to pixels.
                int height = App.SCREEN_WIDTH / 2;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                params.setMargins(0, 0, 0, DataTools.dip2px(getActivity(), 7));
                autoPager.setLayoutParams(params);

                //头部轮播广告
                lists = new ArrayList<>();
                // Reads listPic as it is at this first call, so pictures from later replies do not
                // reach the pager.
                for (int i = 0; i < listPic.size(); i++) {
                    lists.add(new CarouselList(listPic.get(i).getPic(), listPic.get(i).getPiclink()));
                }
                autoPager.setUrls(lists);
                if (lists.size() == 1) {
                    autoPager.stopLoopViewPager();
                }
                autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // A blank link does nothing. A link that CommUtil.isNumber accepts is
                        // passed as the post Id to the article screen, and any other link opens in
                        // WebFragment as a url.
                        if (!StringUtil.isBlankEmpty(lists.get(position).getLinks())) {
                            if (CommUtil.isNumber(lists.get(position).getLinks())) {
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

                creatBtn = (TextView) headerView.findViewById(R.id.creatBtn);
                typeLayout = (LinearLayout) headerView.findViewById(R.id.typeLayout);
                locationLayout = (LinearLayout) headerView.findViewById(R.id.locationLayout);
                mRecyclerView.addHeaderView(headerView);

                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarFriendDetailFragment.class, bundle);
                    }
                });
                creatBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Creating a club needs a login; without one, the login screen opens
                        // instead.
                        if (App.sPreferences.getLoginState()) {
                            CommUtil.openSingleFragmentActivity(getActivity(), CreatCarFriendFragment.class);
                        } else {
                            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                        }
                    }
                });

                typeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // typeLayout and locationLayout open the same CarSelectFragment and differ
                        // only in the type value: 2 here and 1 below.
                        bundle.putInt("type", 2);
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarSelectFragment.class, bundle);
                    }
                });
                locationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarSelectFragment.class, bundle);
                    }
                });
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btnBack})
    public void btnBackBtn(View view) {
        getActivity().finish();
    }
}
