/*
 * Shows one user's reward detail as a four-row list, fetched once when the fragment is first
 * lazily initialized. newInstance stores the user id and display name in the arguments.
 * onLazyInitView reads them back, sets the title and calls initData. initData posts the id and,
 * when the response parses, appends four values to list before initView binds or refreshes the
 * adapter. The refresh and load-more gestures only end their spinners after one second and never
 * fetch again.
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
import com.tordemex.cld.adapter.MineDetailRewardAdapter;
import com.tordemex.cld.bean.RewardDetail;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineDetailRewardFragment extends BaseFragment {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    private MineDetailRewardAdapter adapter;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    private List<String> list = new ArrayList<>();

    private String id;
    private String name;

    /**
     * The id goes under key "fUserId" and the name under "name"; onLazyInitView reads these exact
     * keys, so both sides must change together.
     */
    public static MineDetailRewardFragment newInstance(String name, String id) {
        Bundle args = new Bundle();
        args.putString("fUserId",id);
        args.putString("name",name);
        MineDetailRewardFragment fragment = new MineDetailRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With no arguments both id and name become null; a null id makes initData send no
        // request, so no rows appear and the adapter is never created.
        id = getArguments() == null ? null : getArguments().getString("fUserId");
        name = getArguments() != null ? getArguments().getString("name") : null;
        txtTitle.setText(name);
        initData();
    }

    private void initData() {
        if (id!=null) {
            Map<String,String> params = new HashMap<>();
            params.put("FUserId",id);
            ServiceHelper.postUrl(ServiceHelper.FOREIGN_PLAYRECORD, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    Log.d("aaaaaFUSER",response);
                    // The "Data" sub-object of the response is parsed as a RewardDetail; if
                    // parsing yields null, no rows are added and initView is not called.
                    String data = JsonUtils.getJsonSubStringByKey(response,"Data");
                    RewardDetail posRes = JsonUtils.parseJsonStrToObject(data, RewardDetail.class);
                    if (posRes != null) {
                        // The four getters fill list in a fixed order, so row positions 0 to 3 map
                        // to getOne, getTwo, getTree and getFour. list is not cleared first.
                        list.add(posRes.getOne());
                        list.add(posRes.getTwo());
                        list.add(posRes.getTree());
                        list.add(posRes.getFour());
                        initView();
                    }
                }
            });
        }
    }

    private void initView() {
        // The listener is set on every call, replacing the previous one; each callback only
        // schedules the matching completion call 1000 ms later.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.refreshComplete();
                    }
                },1000);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.loadMoreComplete();
                    }
                },1000);
            }
        });
        // The first call builds the adapter over the shared list object, so later changes to list
        // only need notifyDataSetChanged.
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            adapter = new MineDetailRewardAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // initView runs only after four rows were added, so here the list is non-empty and
            // setEmptyView clears the footers rather than adding the empty view.
            setEmptyView(list);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {

                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        this._mActivity.onBackPressedSupport();
    }

    /**
     * With size 0 the inflated empty layout is added as a footer; otherwise every existing footer
     * is removed. Both branches end with notifyDataSetChanged.
     */
    private void setEmptyView(List<String> list) {
        if (list.size() == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_empty_view, null);
            adapter.addFootView(view);
        } else {
            adapter.mFootViews.clear();
        }
        adapter.notifyDataSetChanged();
    }
}
