/*
 * Shows a paged list of search results of search type 2, read from the response's say-say list, in
 * a pull-to-refresh XRecyclerView. The title starts from the "id" argument and is replaced by each
 * SearchEvent received through the EventBus. Both paths reset paging and call initData. initData
 * posts the query, and the callback updates the shared list and then calls initView. initView
 * creates the adapter and listeners once and only notifies the adapter on later responses.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.SearchTalkListAdapter;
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

public class HorSearchSayListFragment extends BaseFragment {

    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    /**
     * Owned by this fragment and shared with the adapter by reference. Clears and appends happen
     * here, and notifyDataSetChanged in initView makes them visible.
     */
    private List<SearchObj> list = new ArrayList<>();
    private SearchTalkListAdapter adapter;
    private String title,typeId;
    /**
     * Page sent as PageIndex. Refresh and new searches set it to 1, and each load-more adds one,
     * so the third load-more after a fresh search requests page 4.
     */
    private int pageNo=1;

    public static HorSearchSayListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        HorSearchSayListFragment fragment = new HorSearchSayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.refresh_layout_recyler, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        init(rootView);

        return rootView;
    }

    private void init(View view) {
            // This reads the arguments without a null check, so the fragment has to be created
            // through newInstance or otherwise given an arguments bundle.
            title = getArguments().getString("id","");
        initData();
    }
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("Title", title);
        // The search type picks which list in the response this fragment reads; here it is
        // getSaySayList.
        params.put("SearchType", "2");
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
                        // This runs before the data checks, so a first page with no data leaves
                        // the list empty rather than keeping the previous search.
                        if (pageNo==1){
                            list.clear();
                        }
                        if (res.getData() != null && res.getData().getSaySayList() != null) {
                            if(res.getData().getSaySayList().size()>0){
                                if (pageNo==1){
                                    list.clear();
                                    list.addAll(res.getData().getSaySayList());
                                    mRecyclerView.refreshComplete();
                                }else {
                                    list.addAll(res.getData().getSaySayList());
                                    mRecyclerView.loadMoreComplete();}
                            }else {
                                // An empty page beyond the first tells the view there is no more
                                // to load; on page 1 it only ends the refresh state.
                                if (pageNo!=1)
                                    mRecyclerView.setNoMore(true);
                                else
                                    mRecyclerView.refreshComplete();
                            }
                        }
                        // This is called for every response that parses, including empty ones, so
                        // the empty view and adapter get set up even when nothing is found.
                        initView();
                    }

                });
    }

    private void initView() {
        // The adapter only exists after the first response arrives, so the loading listener and
        // click listener are attached then and never again.
        if (adapter == null) {
            mRecyclerView.setLayoutManager(
                    new LinearLayoutManager(getActivity()));
            adapter = new SearchTalkListAdapter(
                    getActivity(), list,null,false);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setEmptyView(emptyTv);
            emptyTv.setText("搜不到微说");
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);

            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

                @Override
                public void onRefresh() {
                    // The delayed task resets to page 1 before calling initData; the list changes
                    // only when the asynchronous response arrives.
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
                    // The page number goes up before the request, so the response is treated as a
                    // follow-on page and appended.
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
                public void onItemClick(int position, Object data) {
                    Bundle bundle=new Bundle();
                    // Besides the item id under "Id", a fixed title string is passed to the
                    // single-article screen under "title".
                    bundle.putString("Id",list.get(position).getId());
                    bundle.putString("title","微说详情");
                    CommUtil.openSingleArtActivityByBundle(getActivity(),bundle);

                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

    }
    @Subscribe
    public void setSearch(SearchEvent event){
        title=event.title;
        pageNo=1;
        initData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters here rather than in a view callback, matching the isRegistered guard in
        // onCreateView that prevents double registration.
        EventBus.getDefault().unregister(this);
    }
}
