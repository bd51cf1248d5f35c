/*
 * Shows a paged list of fan entries from the FOREIGN_USERFOLLOW endpoint. Each time the fragment
 * becomes visible, it reads an optional user id and title from its arguments, resets pageNo to 1
 * and calls initData. initData posts that page and merges the result into list. After a non-null
 * response, initView builds the adapter and its listeners once, or only notifies the adapter
 * afterwards, and tapping an entry opens MineDetailFragment for that user.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.MineFansAdapter;
import com.tordemex.cld.bean.FansObj;
import com.tordemex.cld.bean.FansObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFansFragment extends BaseFragment {


    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    /**
     * Current page index, sent as PageIndex. Load-more advances it, and a failed later page steps
     * it back.
     */
    private int pageNo = 1;
    private MineFansAdapter adapter;
    private List<FansObj> list = new ArrayList<>();
    /**
     * Read from the fUserId argument. When it is null, the request carries no FUserId and the
     * adapter gets no id.
     */
    private String FUserId;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * The arguments bundle starts empty, so the default title applies and no FUserId is sent
     * unless a caller adds to it.
     */
    public static MineFansFragment newInstance() {
        Bundle args = new Bundle();
        MineFansFragment fragment = new MineFansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getArguments() != null) {
            FUserId = getArguments() == null ? null :
                    getArguments().getString("fUserId");
            // Falls back to the default title when the title key is missing.
            String title = getArguments() == null ? "我的粉丝" :
                    getArguments().getString("title", "我的粉丝");
            txtTitle.setText(title);
        }
        // Each return to visibility reloads from page 1 and replaces the list.
        pageNo = 1;
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        if (FUserId != null) {
            params.put("FUserId", FUserId);
        }
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_USERFOLLOW, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // A failed later page is undone, for example from 3 back to 2, and the load-more
                // indicator is stopped. A failed first page only stops the refresh indicator.
                if (pageNo > 1) {
                    pageNo--;
                    mRecyclerView.loadMoreComplete();
                } else {
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaG",response);
                // When getData() is null, the list, the indicators and initView are all left
                // untouched.
                FansObjResponse res = JsonUtils.parseJsonStrToObject(response, FansObjResponse.class);
                if (res.getData() != null && res.getData() != null) {
                    if (res.getData().size() > 0) {
                        // Page 1 replaces the list and later pages append to it. For example, 15
                        // items then 15 more give 30.
                        if (pageNo == 1) {
                            list.clear();
                            list.addAll(res.getData());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(res.getData());
                            mRecyclerView.loadMoreComplete();

                        }
                    } else {
                        // An empty later page disables load-more. An empty first page clears the
                        // list and ends the refresh.
                        if (pageNo != 1) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            list.clear();
                            mRecyclerView.refreshComplete();
                        }
                    }

                    // Creates the adapter on the first non-null response, then only notifies it on
                    // later ones.
                    initView();
                }
            }
        });
    }

    private void initView() {
        // The listeners, layout manager and adapter are set up only in this first branch. An error
        // before any response therefore leaves the list without them.
        if (adapter == null) {

            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Refresh waits 1000 ms, then restarts at page 1.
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
                            // Advances before the fetch. initData's onError steps it back if the
                            // request fails.
                            pageNo++;
                            initData();
                            mRecyclerView.loadMoreComplete();
                        }
                    }, 1000);
                }
            });
            adapter = new MineFansAdapter(getActivity(), list);
            adapter.isFans(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // Opens MineDetailFragment with the tapped entry's user id under the key id.
                    bundle.putString("id", list.get(position).getUserId());
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineDetailFragment.class, bundle);
                }
            });
            // The adapter gets the same user id and endpoint that initData uses for its request.
            if (FUserId != null) {
                adapter.setId(FUserId);
            }
            adapter.setUrl(ServiceHelper.FOREIGN_USERFOLLOW);
        } else {
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Back button handler. It passes the press to the hosting activity.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        _mActivity.onBackPressedSupport();
    }
}
