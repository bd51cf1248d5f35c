/*
 * Shows a ranked list of posts for one category and time range, fetched from the ranking endpoint.
 * newInstance packs the category id and picId into the arguments, and onLazyInitView reads them,
 * takes the current time range from preferences and sends the first request. A TypeEvent posted on
 * the EventBus swaps the time range and re-runs the same request. Each usable response refills the
 * shared list and rebuilds the adapter through initView. The EventBus registration made in
 * onCreateView is undone in onDestroyView, so events reach the fragment only while its view
 * exists.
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

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.HotRecyclerAdapter;
import com.tordemex.cld.bean.HotContent;
import com.tordemex.cld.bean.HotContentResponse;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.TypeEvent;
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

public class HotListFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    @BindView(R.id.emptyTv)
    TextView emptyTv;

    /**
     * Backing rows shared with the adapter; every response clears and refills this same instance
     * rather than replacing it.
     */
    private List<PostList> list = new ArrayList<>();
    private HotRecyclerAdapter adapter;
    /**
     * id is the ranking category sent as TypeId, timeId is the time range sent as TimeTypeId, and
     * picId is handed unchanged to the adapter.
     */
    private String id, timeId, picId;


    /**
     * The ids go in the arguments Bundle rather than in fields, so they survive when the system
     * re-creates the fragment.
     */
    public static HotListFragment newInstance(String id, String picId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("picId", picId);
        HotListFragment mFragment = new HotListFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    public HotListFragment() {
        // Default time range, used only until onLazyInitView or a TypeEvent overwrites it.
        timeId = "1";
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_recyler, container, false);

        // Registration happens before onLazyInitView has set id, so a TypeEvent that arrives first
        // sends the request with a null TypeId.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        id = getArguments() != null ? getArguments().getString("id") : null;
        picId = getArguments() != null ? getArguments().getString("picId") : null;
        // The stored preference replaces the constructor default of "1".
        timeId = App.sPreferences.getTimeId();
        initData();
    }

    private void init(View v) {

    }

    @Subscribe
    public void TypeEvent(TypeEvent typeEvent) {
        timeId = typeEvent.type;
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("TimeTypeId", timeId);
        params.put("TypeId", id);
        // The request completes asynchronously, and onError does nothing, so a failed reload keeps
        // the previous rows on screen.
        ServiceHelper.postUrl(ServiceHelper.RANKING_INDEX, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                HotContentResponse hotContentResponse = JsonUtils.parseJsonStrToObject(response,
                    HotContentResponse.class);
                // A response that fails to parse or has no payload is ignored, and the list is
                // left untouched.
                if (hotContentResponse == null || hotContentResponse.getDate() == null) {
                    return;
                }
                HotContent content = hotContentResponse.getDate();
                // A null post list also keeps the old rows, while an empty one clears them so the
                // empty view shows.
                if (content.getPostList() != null) {
                    list.clear();
                    list.addAll(content.getPostList());
                    initView();
                }
            }
        });
    }

    private void initView() {
        // This runs after every successful load, so the layout manager, adapter and listeners are
        // all created afresh each time.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HotRecyclerAdapter(getActivity(), list, picId);
        mRecyclerView.setEmptyView(emptyTv);
        emptyTv.setText("暂无数据");
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Both gestures are switched off here, and the loading listener below only ends its
        // indicator after 1000 ms or 2000 ms without fetching anything.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
                        adapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                    }
                }, 2000);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                Bundle bundle = new Bundle();
                // The post id is passed under the key "Id", and position indexes the same list the
                // adapter was built from.
                bundle.putString("Id", list.get(position).getId());
                CommUtil.openSingleArtActivityByBundle(getActivity(),bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
