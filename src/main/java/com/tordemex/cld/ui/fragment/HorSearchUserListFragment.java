/*
 * Shows a paged list of user search results, search type 3, in a pull-to-refresh XRecyclerView.
 * The title comes first from the "id" argument and then from SearchEvent posts received through
 * the EventBus. Each new title resets pageNo and calls initData, which posts Title, SearchType and
 * PageIndex. The callback fills the shared list from the response's user list and calls initView.
 * initView sets up the adapter and listeners on the first response, and tapping a user opens
 * MineDetailFragment for that user's id.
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
import com.tordemex.cld.adapter.SearchUserAdapter;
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

public class HorSearchUserListFragment extends BaseFragment {

    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    /**
     * Holds the users of every page loaded so far. The adapter keeps this same instance, so it is
     * cleared and appended in place, never replaced.
     */
    private List<SearchObj> list = new ArrayList<>();
    private SearchUserAdapter adapter;
    private String title,typeId;
    /**
     * Current page, starting at 1. Page 1 replaces the list and later pages append; after two
     * load-more calls from a fresh search it is 3.
     */
    private int pageNo=1;

    public static HorSearchUserListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        HorSearchUserListFragment fragment = new HorSearchUserListFragment();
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
        // The arguments are used without a null check; newInstance always supplies a bundle
        // holding "id".
        title = getArguments().getString("id","");
        initData();
    }
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("Title", title);
        // The search type "3" matches reading getUserList from the response below.
        params.put("SearchType", "3");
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
                        // Clearing ahead of the data checks means a fresh search that returns
                        // nothing still removes the previous users.
                        if (pageNo==1){
                            list.clear();
                        }
                        if (res.getData() != null &&res.getData().getUserList() != null) {
                            if(res.getData().getUserList().size()>0){
                                if (pageNo==1){
                                    list.clear();
                                    list.addAll(res.getData().getUserList());
                                    mRecyclerView.refreshComplete();
                                }else {
                                    list.addAll(res.getData().getUserList());
                                    mRecyclerView.loadMoreComplete();}
                            }else {
                                // An empty follow-on page sets no-more on the view, while an empty
                                // first page just finishes the refresh.
                                if (pageNo!=1)
                                    mRecyclerView.setNoMore(true);
                                else
                                    mRecyclerView.refreshComplete();
                            }

                        }
                        // This is reached for any parsed response, so the first reply, even an
                        // empty one, creates the adapter and empty view.
                        initView();
                    }

                });
    }

    private void initView() {
        // One-time setup. Later calls fall to the else branch and only refresh the adapter over
        // the same list.
        if (adapter == null) {
            mRecyclerView.setLayoutManager(
                    new LinearLayoutManager(getActivity()));
            adapter = new SearchUserAdapter(
                    getActivity(), list);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setEmptyView(emptyTv);
            emptyTv.setText("搜不到用户");
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);

            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

                @Override
                public void onRefresh() {
                    // Resets to page 1 after one second, then requests again; the results arrive
                    // later through onResponse.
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
                    // Increments the page before the request so that the response is appended
                    // instead of replacing the list.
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
                    Bundle bundle=new Bundle();
                    // The user id goes under the lowercase key "id" to MineDetailFragment, opened
                    // through the single-fragment activity helper.
                    bundle.putString("id",list.get(position).getId());
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(),MineDetailFragment.class,bundle);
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

        // Balances the registration made in onCreateView once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
