/*
 * Shows a list titled in code, filled with three default-constructed PostList items in a
 * MineVedioListAdapter. Pulling to refresh or scrolling to the end only ends the loading
 * indicator, and tapping an item does nothing. initListData posts a fixed first-page query to
 * PERSONAL_SAYLIST, parses the reply and calls initListView.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.MineVedioListAdapter;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.bean.PostListResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineVedioListFragment extends BaseFragment {
    private String title;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    private MineVedioListAdapter adapter;
    private boolean isAmend;
    private List<PostList> list;

    public static MineVedioListFragment newInstance() {
        Bundle args = new Bundle();
        MineVedioListFragment fragment = new MineVedioListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_postlist, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        txtTitle.setText("帖子");
        // Both callbacks only end the indicator at once, so no data is requested and the list does
        // not change.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });
        // These three default-constructed items are the whole content the adapter is built with.
        list = new ArrayList<PostList>();
        list.add(new PostList());
        list.add(new PostList());
        list.add(new PostList());
        adapter = new MineVedioListAdapter(getActivity(), list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // The click handler is empty, so tapping a row has no effect.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
            }
        });
    }

    /**
     * Every request parameter is the fixed string "1"; the parsed PostListResponse is kept only in
     * a local before initListView runs, and onError does nothing.
     */
    private void initListData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("PageIndex","1");
        params.put("UserId", "1");
        params.put("SearchContent", "1");
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_SAYLIST, params, new UrlCallBack() {

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                PostListResponse response1 = JsonUtils.parseJsonStrToObject(response, PostListResponse.class);
                initListView();
            }
        });
    }

    private void initListView() {

    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view){
        // Hands the back press to the host activity's onBackPressedSupport.
        _mActivity.onBackPressedSupport();
    }
}
