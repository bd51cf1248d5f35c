/*
 * Shows a paged list of search results of search type 1 in a pull-to-refresh XRecyclerView. The
 * first query title comes from the fragment arguments, and later ones come from SearchEvent posts
 * on the EventBus. Each new title resets pageNo to 1 and calls initData. initData posts Title,
 * SearchType and PageIndex to the search endpoint. Its callback fills the shared list from the
 * topic list and then calls initView, which builds the adapter and listeners on the first response
 * and only refreshes the adapter after that.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.SearchPostAdapter;
import com.tordemex.cld.bean.SearchListResponse;
import com.tordemex.cld.bean.SearchObj;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.SearchEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HorSearchListFragment extends BaseFragment {

    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    /**
     * This one list instance is handed to the adapter in initView and then changed in place by the
     * response callback, so the adapter only shows changes after notifyDataSetChanged.
     */
    private List<SearchObj> list = new ArrayList<>();
    private SearchPostAdapter adapter;
    private String title,typeId;
    /**
     * One-based page index sent as PageIndex. A value of 1 replaces the list and larger values
     * append to it; for example, one load-more after the first page sends "2".
     */
    private int pageNo=1;

    /**
     * The value stored under "id" is read back in init as the first search title.
     */
    public static HorSearchListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        HorSearchListFragment fragment = new HorSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.refresh_layout_recyler, container, false);
        // Registered here but unregistered only in onDestroy, so a second onCreateView on the same
        // instance skips registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        init(rootView);

        return rootView;
    }

    private void init(View view) {
        // With no arguments the title stays null; with arguments but no "id" key it becomes the
        // empty string.
        if (getArguments() != null) {
            title = getArguments().getString("id","");
        }
        initData();
    }
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("Title", title);
        params.put("SearchType", "1");
        params.put("PageIndex",String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_SEARCHAPI, params,
                new UrlCallBack() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        SearchListResponse res = JsonUtils.parseJsonStrToObject(
                                response, SearchListResponse.class);
                        // Clearing before the null checks means a first-page response with missing
                        // or empty data still removes the old results.
                        if (pageNo==1){
                            list.clear();
                        }
                        if (res.getData() != null && res.getData().getTopicList() != null) {
                            if(res.getData().getTopicList().size()>0){
                                if (pageNo==1){
                                    list.clear();
                                    list.addAll(res.getData().getTopicList());
                                    mRecyclerView.refreshComplete();
                                }else {
                                    list.addAll(res.getData().getTopicList());
                                    mRecyclerView.loadMoreComplete();}
                            }else {
                                // An empty page after page 1 marks the list as having no more; an
                                // empty first page only ends the refresh indicator.
                                if (pageNo!=1)
                                mRecyclerView.setNoMore(true);
                                else
                                mRecyclerView.refreshComplete();
                            }

                        }
                        initView();
                    }

                });
    }

    private void initView() {
        // Layout manager, adapter, empty view and listeners are set up once. initView is only
        // reached from onResponse, so this happens on the first response, whatever its contents.
        if (adapter == null) {
            mRecyclerView.setLayoutManager(
                    new LinearLayoutManager(getActivity()));
            adapter = new SearchPostAdapter(
                    getActivity(), list);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setEmptyView(emptyTv);
            emptyTv.setText("搜不到帖子");
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);

            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

                @Override
                public void onRefresh() {
                    // After one second this restarts from page 1. The request is asynchronous, so
                    // the list itself changes later in onResponse.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo=1;
                            initData();
                            mRecyclerView.refreshComplete();
                        }
                    }, 1000);

                }

                @Override
                public void onLoadMore() {
                    // After two seconds the page number is advanced before the request is sent, so
                    // the callback sees pageNo above 1 and appends the results.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo++;
                            initData();
                            mRecyclerView.loadMoreComplete();
                        }
                    }, 2000);
                }
            });

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final int position, Object data) {
                    Bundle args = new Bundle();
                    // Looks up the item in the shared list by adapter position and passes its id
                    // under the key "Id" to the single-article screen.
                    args.putString("Id", list.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(),args);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

    }
    @Subscribe
    public void SearchEvent(SearchEvent event){
        title=event.title;
        pageNo=1;
        Log.d("bbbb","接收时间="+title);
        initData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreateView and stops search events from reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
