/*
 * Shows the current user's draft list and reloads it each time the fragment becomes visible.
 * onSupportVisible calls initData, which posts an empty parameter map. On reply it replaces list
 * with the returned drafts, then initView builds the adapter once or refreshes it. Pull-to-refresh
 * and load-more do not fetch; they only end their spinner after one second.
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
import com.tordemex.cld.adapter.MineDraftsAdapter;
import com.tordemex.cld.bean.DraftsObj;
import com.tordemex.cld.bean.DraftsObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineDraftsFragment extends BaseFragment {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    private MineDraftsAdapter adapter;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    private String type;
    private List<DraftsObj> list = new ArrayList<>();
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    /**
     * The argument bundle stays empty; the fragment needs no input.
     */
    public static MineDraftsFragment newInstance() {
        Bundle args = new Bundle();
        MineDraftsFragment fragment = new MineDraftsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        txtTitle.setText("草稿箱");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetching here rather than in onCreateView means every return to this screen reloads the
        // list.
        initData();
    }

    private void initData() {
        Map<String,String> params = new HashMap<>();
        // The empty map means the request carries no user or page fields.
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_DRAFTLIST, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaa",response);
                DraftsObjResponse res = JsonUtils.parseJsonStrToObject(response, DraftsObjResponse.class);
                // A missing result leaves the list untouched; an empty one clears it.
                if (res.getData() != null) {
                    list.clear();
                    list.addAll(res.getData());
                }
                Log.d("aaaaa",list.size()+"");
                // initView runs even when Data is null, so the first reply still creates the
                // adapter and sets the empty view.
                initView();
            }
        });
    }

    private void initView() {
        // The first reply wires the listener, adapter, empty view and progress styles; later
        // replies only notify the adapter, which wraps the same list object.
        if (adapter == null) {
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Only closes the refresh header after 1000 ms; no new request is made.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.refreshComplete();
                        }
                    }, 1000);
                }

                @Override
                public void onLoadMore() {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.loadMoreComplete();
                        }
                    }, 1000);
                }
            });
            adapter = new MineDraftsAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            setEmptyView();
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void setEmptyView() {
        emptyTv.setText("暂无草稿");
        // The recycler shows emptyTv in place of rows while list is empty.
        mRecyclerView.setEmptyView(emptyTv);
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Finishes the host activity rather than popping this fragment.
        this.getActivity().finish();
    }
}
