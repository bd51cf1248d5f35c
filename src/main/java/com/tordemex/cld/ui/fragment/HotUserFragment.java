/*
 * Shows a ranked list of users for one category and time range, using the same ranking endpoint
 * and response type as HotListFragment but reading the sensation list instead of the post list.
 * The arguments set in newInstance are read in onLazyInitView, which also loads the time range
 * from preferences and sends the first request. Each TypeEvent on the EventBus replaces the time
 * range and repeats the request, and each usable response refills the shared list and rebuilds the
 * adapter. The EventBus registration lasts from onCreateView to onDestroyView.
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
import com.tordemex.cld.adapter.HotUserAdapter;
import com.tordemex.cld.bean.HotContent;
import com.tordemex.cld.bean.HotContentResponse;
import com.tordemex.cld.bean.SensationList;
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

public class HotUserFragment extends BaseFragment {



    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    @BindView(R.id.emptyTv)
    TextView emptyTv;

    /**
     * Rows shown by HotUserAdapter; this instance is cleared and refilled in place, so the adapter
     * always sees the latest contents.
     */
    private List<SensationList> list = new ArrayList<>();
    private HotUserAdapter adapter;
    /**
     * id is sent as TypeId, timeId as TimeTypeId, and picId goes unchanged to the adapter.
     */
    private String id, timeId, picId;


    public static HotUserFragment newInstance(String id, String picId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("picId", picId);
        HotUserFragment mFragment = new HotUserFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Default time range, used only until onLazyInitView or a TypeEvent overwrites it.
     */
    public HotUserFragment() {
        timeId = "1";
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_recyler, container, false);

        // Registration happens before onLazyInitView sets id, so an early TypeEvent sends the
        // request with a null TypeId.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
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
        // The parameters match HotListFragment's request exactly; only the part of the response
        // that is read differs. onError leaves the current rows in place.
        ServiceHelper.postUrl(ServiceHelper.RANKING_INDEX, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                HotContentResponse hotContentResponse = JsonUtils.parseJsonStrToObject(response,
                    HotContentResponse.class);
                // An unparseable response or a missing payload is ignored, and the list stays as
                // it was.
                if (hotContentResponse == null || hotContentResponse.getDate() == null) {
                    return;
                }
                HotContent content = hotContentResponse.getDate();
                // A null sensation list keeps the old rows, while an empty one clears them and
                // shows the empty view.
                if (content.getSensationList() != null) {
                    list.clear();
                    list.addAll(content.getSensationList());
                    initView();
                }
            }
        });
    }

    private void initView() {
        // Runs after every successful load, creating a new layout manager, adapter and set of
        // listeners each time.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HotUserAdapter(getActivity(), list, picId);
        mRecyclerView.setEmptyView(emptyTv);
        emptyTv.setText("暂无数据");
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // With both gestures disabled, the listener below only ends its indicator after a fixed
        // delay and never fetches data.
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
                        // Unlike the post list, finishing a load-more here does not notify the
                        // adapter.
                        mRecyclerView.loadMoreComplete();
                    }
                }, 2000);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                Bundle bundle = new Bundle();
                // The user's id, not a post id, is passed under the key "id" to
                // MineDetailFragment, which opens inside a single-fragment activity.
                bundle.putString("id", list.get(position).getUserId());
                CommUtil.openSingleFragmentActivityByBundle(getActivity(),MineDetailFragment.class,bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
