/*
 * Shows a paged topic list fetched over HTTP, with pull-to-refresh, load-more, an empty-state
 * label and a back button that finishes the host activity. init picks the endpoint and title, then
 * initData posts the current pageNo. In either callback initData calls initView, which builds the
 * adapter on the first call and only notifies it afterwards. pageNo is shared by the request
 * callbacks and the loading listener: load-more raises it before fetching, refresh resets it to 1,
 * and a failed request lowers it again.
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
import com.tordemex.cld.adapter.TopciAdapter;
import com.tordemex.cld.bean.TopciObjResponse;
import com.tordemex.cld.bean.TopicObj;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class TopicListFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    private TopciAdapter adapter;
    private int pageNo = 1;
    private List<TopicObj> list = new ArrayList<>();
    private String url;
    private String title;
    private String type;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    public static TopicListFragment newInstance() {
        Bundle args = new Bundle();
        TopicListFragment fragment = new TopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        url = getArguments() == null ? ServiceHelper.PERSONAL_OFFICIALTOPICAPI : getArguments().getString("url");
        title = getArguments() == null ? null : getArguments().getString("title");
        // The title decides the endpoint. With no title, the official-topics URL and a default
        // title are used; any title selects the participating-topics URL and is shown as given.
        if (title == null) {
            url = ServiceHelper.PERSONAL_OFFICIALTOPICAPI;
            title = "话题";
        } else {
            url = ServiceHelper.PERSONAL_PARTICIPATINGTOPICS;
        }
        txtTitle.setText(title);
        initData();

    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // The server pages by PageIndex, so pageNo is sent as-is and no page size is passed.
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // Undoes the increment from onLoadMore so the same page is requested next time;
                // for example, a failed page 3 leaves pageNo at 2. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                initView();
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaACT",response);
                TopciObjResponse res = JsonUtils.parseJsonStrToObject(response, TopciObjResponse.class);
                // Page 1 replaces the list and later pages append to it. An empty page 1 clears
                // the list, and an empty later page marks the end with setNoMore. Null data leaves
                // the list as it was.
                if (res.getData()!=null) {
                    if (res.getData().size() > 0) {
                        if (pageNo == 1) {
                            list.clear();
                            list.addAll(res.getData());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(res.getData());
                            mRecyclerView.loadMoreComplete();
                        }
                    } else {
                        if (pageNo == 1) {
                            list.clear();
                            mRecyclerView.refreshComplete();
                        } else {
                            mRecyclerView.setNoMore(true);
                        }
                    }
                }
                initView();
            }
        });
    }

    private void initView() {
        // Runs after every response, so the listener is replaced each time with an equivalent one.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh waits 1000 ms, then restarts from page 1; the fetched page
                        // replaces the list in onResponse.
                        pageNo = 1;
                        initData();
                        mRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so initData asks for the next page, for example
                // moving from 1 to 2.
                pageNo++;
                initData();
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // Only the first call creates the adapter over the shared list; later calls just redraw,
        // because responses modify that same list in place.
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            adapter = new TopciAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            setEmptyView();
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // Opens the detail screen for the tapped topic, passing its Id and a fixed
                    // title in the bundle.
                    bundle.putString("Id", list.get(position).getId());
                    bundle.putString("title", "话题详情");
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void setEmptyView() {
        // XRecyclerView shows emptyTv in place of the list while the adapter has no items.
        emptyTv.setText("暂无活动");
        mRecyclerView.setEmptyView(emptyTv);
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        getActivity().finish();
    }
}
