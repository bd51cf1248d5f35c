/*
 * Shows a paged coupon list of one type, with pull-to-refresh and load-more. The "id" argument is
 * sent as "Type", and initData posts it with the current pageNo. A page-1 response replaces the
 * list, and later pages are appended to it. initView runs after each response: the first time it
 * sets up the recycler, adapter and listeners, and later it only tells the adapter the data
 * changed. The list and pageNo are shared by the request callback and the refresh and load-more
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.CouponAdapter;
import com.tordemex.cld.bean.CarouselList;
import com.tordemex.cld.bean.CouponObj;
import com.tordemex.cld.bean.CouponObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    private CouponAdapter adapter;
    /**
     * The adapter gets this same list and the list is changed in place, never reassigned, so
     * notifyDataSetChanged sees every update.
     */
    private List<CouponObj> list = new ArrayList<>();
    private List<CarouselList> listViewPager = new ArrayList<>();
    private String id;
    /**
     * One-based page index; refresh resets it to 1 and load-more increments it.
     */
    private int pageNo = 1;
    private LinearLayout layoutHeader;
    private String typeId;

    /**
     * The argument key is lowercase "id", unlike the detail screen's "Id".
     */
    public static CouponListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_recyler, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id", null);
        }
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("Type", id);
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_COUPONLIST, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // Page 1 is never decremented, so the counter stays at least 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(String response) {
                CouponObjResponse res = JsonUtils.parseJsonStrToObject(response, CouponObjResponse.class);
                // The list is cleared on page 1 before data is checked, so a first page with null
                // or empty data leaves the list empty.
                if (pageNo == 1) {
                    list.clear();
                }
                if (res.getData() != null) {
                    // With data: page 1 replaces the contents, and page 3, for example, appends
                    // and ends the load-more spinner. With an empty page: later pages mark the end
                    // of data and page 1 only ends the refresh.
                    if (res.getData().size() > 0) {
                        if (pageNo == 1) {
                            list.clear();
                            list.addAll(res.getData());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(res.getData());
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
                // Runs even when data is null, so the adapter and listeners get set up after the
                // very first response.
                initView();
            }
        });
    }

    private void initView() {
        // The adapter is null only until the first response; setup runs once and every later call
        // just notifies.
        if (adapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new CouponAdapter(getActivity(), list);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新Progress的样式
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // After a one-second delay, pageNo is reset to 1 and the first page is
                    // requested again.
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
                    // After a two-second delay, the next page is requested.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // pageNo goes up before the request and is rolled back on error,
                            // so a failed page is requested again next time.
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
                    // position indexes the shared list; the "Id" key matches what
                    // CouponDetailFragment reads from its arguments.
                    bundle.putString("Id", list.get(position).getId());
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), CouponDetailFragment.class, bundle);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }


}
