/*
 * Lists the users the current user has exchanged private messages with, in a paged pull-to-refresh
 * list, and opens a conversation when a row is tapped. Each time the fragment becomes visible it
 * resets to page 1 and calls initData, which posts the page index, merges the reply into list and
 * tells the recycler view whether a refresh or load-more has finished. initView then sets the
 * loading listener again and, on its first call only, builds the adapter, layout manager, empty
 * view and item click handler; later calls just notify the adapter. A tapped row passes its Id and
 * user name to MineLetterDetailFragment.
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
import com.tordemex.cld.adapter.MineLetterAdapter;
import com.tordemex.cld.bean.LetterObj;
import com.tordemex.cld.bean.LetterObjResponse;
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

public class MineLetterFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.emptyTv)
    TextView emptyTv;


    private MineLetterAdapter adapter;
    private List<LetterObj> list = new ArrayList<>();
    /**
     * Shared by the loading listener and initData; the response handler reads the value it holds
     * when the reply arrives.
     */
    private int pageNo = 1;

    private String fUserId;

    public static MineLetterFragment newInstance() {
        Bundle bundle = new Bundle();
        MineLetterFragment fragment = new MineLetterFragment();
        fragment.setArguments(bundle);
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
        // Only the title is set here; the first load starts in onSupportVisible.
        txtTitle.setText("私信列表");
    }

    /**
     * Reloads on every return to visibility, so a reply sent in the detail screen shows up here.
     * pageNo is reset to 1, so the reload replaces the list instead of appending to it.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        pageNo = 1;
        initData();
    }


    private void initData() {
        Map<String, String> params = new HashMap<>();

        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_USERCONTACTED, params,
                new UrlCallBack() {
                    @Override
                    public void onError(Exception e) {
                        initView();
                    }

                    @Override
                    public void onResponse(String response) {
                        LetterObjResponse res = JsonUtils.parseJsonStrToObject(response, LetterObjResponse.class);

                        // Four cases: non-empty page 1 replaces list, non-empty later pages
                        // append, an empty later page (for example page 3 with 0 items) sets
                        // no-more, and an empty page 1 only ends the refresh without clearing
                        // list.
                        if (res.getData() != null) {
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
                                if (pageNo != 1) {
                                    mRecyclerView.setNoMore(true);
                                } else {
                                    mRecyclerView.refreshComplete();
                                }
                            }
                        }
                        // Runs after every reply, including one with null data, so the adapter is
                        // created on the first reply whatever it contains.
                        initView();
                    }
                });
    }

    private void initView() {
        // The listener is set again on every initView call, each new one replacing the one before.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload of page 1 starts after 1000 ms, and refreshComplete is called right
                // after the request is sent, before its reply arrives.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        initData();
                        mRecyclerView.refreshComplete();

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // pageNo goes up before the request, so after the first load the next request asks
                // for page 2; loadMoreComplete follows after 1000 ms whether or not a reply has
                // come.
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
        // One-time setup; the empty view and click handler are set only here.
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            adapter = new MineLetterAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            setEmptyView();
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // The row's Id becomes FUserId in the detail fragment's requests, and the user
                    // name becomes its title.
                    bundle.putString("Id", list.get(position).getId());
                    bundle.putString("title", list.get(position).getUserName());
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineLetterDetailFragment.class, bundle);

                }
            });

        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 设置空布局的显示时候
     */
    private void setEmptyView() {
        // emptyTv is handed to the recycler view as its empty view.
        emptyTv.setText("暂无私信");
        mRecyclerView.setEmptyView(emptyTv);
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // _mActivity is not declared in this class, so it comes from BaseFragment or above; back
        // goes through the activity's back handling instead of finishing it.
        _mActivity.onBackPressedSupport();
    }


}
