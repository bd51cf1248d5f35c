/*
 * Shows the stored user's block list as a paged list with pull-to-refresh and load-more, fetched
 * one page at a time from a server endpoint. initData posts the user id and the current page
 * number. Its callback merges each page into the shared list and then calls initView. On the first
 * call initView builds the adapter and the loading listener, and on later calls it only notifies
 * the adapter. Refresh resets pageNo to 1 and load-more advances it, so both callbacks share the
 * page counter and the list. The right-hand button toggles the adapter's edit mode, but only while
 * the list has rows.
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

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.BlackListAdapter;
import com.tordemex.cld.bean.BlackObj;
import com.tordemex.cld.bean.BlackObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的黑名单
 */

public class BlackListFragment extends BaseFragment{

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.btnRight)
    TextView btnRight;

    /**
     * Backing list handed to the adapter in initView; page 1 replaces its contents and later pages
     * append to it.
     */
    private List<BlackObj> list = new ArrayList<>();
    private BlackListAdapter adapter;
    /**
     * 1-based page index sent as PageIndex; only the loading listener changes it upward, and
     * onError steps it back.
     */
    private int pageNo=1;

    /**
     * Edit-mode flag kept in step with the adapter's openEdit state and the button label.
     */
    private boolean isEdit;


    public static BlackListFragment newInstance() {
        Bundle args = new Bundle();
        BlackListFragment fragment = new BlackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blacklist, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view){
        txtTitle.setText("黑名单");
        initData();
    }

    /**
     * Sends the page held in pageNo at call time, so callers must set pageNo before calling.
     */
    private void initData(){
        Map<String, String> params = new HashMap<>();
        params.put("Id", App.sPreferences.getUserId());
        params.put("PageIndex", String.valueOf(pageNo));

        ServiceHelper.postUrl(ServiceHelper.PERSONAL_BLACKLISTLIST, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // Steps back the load-more increment so the next load-more retries the same page;
                // on page 1 the counter stays at 1. Example: a failing request for page 3 leaves
                // pageNo at 2, and the next load-more asks for 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                initView();
            }

            @Override
            public void onResponse(String response) {
                BlackObjResponse res = JsonUtils.parseJsonStrToObject(response, BlackObjResponse.class);
                // A null data field leaves the list unchanged and skips initView, so the adapter
                // is not created on that response.
                if (res.getData() != null) {
                    if (res.getData().size()>0){
                        // Page 1 clears first so a refresh replaces the rows instead of appending
                        // duplicates.
                        if (pageNo == 1) {
                            list.clear();
                            list.addAll(res.getData());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(res.getData());
                            mRecyclerView.loadMoreComplete();
                        }
                    }else{
                        if (pageNo == 1) {
                            list.clear();
                            mRecyclerView.refreshComplete();
                        }else{
                            // An empty later page means the end was reached; setNoMore stops
                            // further load-more requests.
                            mRecyclerView.setNoMore(true);
                        }
                    }
                    initView();
                }
            }
        });
    }

    /**
     * First call wires up the list view once, and every later response only refreshes the adapter
     * over the same list.
     */
    private void initView(){
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Pull-to-refresh restarts from page 1 after a 1000 ms delay.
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
                            // Advances before the request. It is rolled back if the call fails,
                            // so the next load-more asks for that page again.
                            pageNo++;
                            initData();
                            mRecyclerView.loadMoreComplete();
                        }
                    }, 1000);
                }
            });

            adapter = new BlackListAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            // emptyTv is shown by the list view when the list has no rows.
            mRecyclerView.setEmptyView(emptyTv);
            emptyTv.setText("暂无黑名单");
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {

                }
            });
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btnBack})
    public void btnBackBtn(View view){
        getActivity().finish();
    }

    @OnClick(R.id.btnRight)
    public void btnRight(View view){
        // With no rows the toggle does nothing, so isEdit and the label keep their current values.
        if (list.size()!=0){
            if (!isEdit){
                adapter.openEdit(true);
                btnRight.setText("取消");
                isEdit = true;
            }else{
                adapter.openEdit(false);
                btnRight.setText("编辑");
                isEdit = false;
            }
        }
    }

}
