/*
 * Shows a list of common questions fetched from the server. onCreateView binds the views and calls
 * init, which sets the title and requests the list. Each response replaces the contents of the
 * shared list and then calls initView. initView wires the recycler view, adapter, empty view and
 * pull-to-refresh only on its first call, and a pull-to-refresh repeats the same request. The back
 * button closes the host activity.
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
import com.tordemex.cld.adapter.QuestionAdapter;
import com.tordemex.cld.bean.QuestionObj;
import com.tordemex.cld.bean.QuestionObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarQuestionFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);

        ButterKnife.bind(this, view);

        // Must follow bind, since init writes to txtTitle.
        init(view);

        return view;
    }


    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    private QuestionAdapter adapter;
    /**
     * The adapter is handed this exact list object, so the list must be cleared and refilled in
     * place rather than reassigned.
     */
    private List<QuestionObj> list = new ArrayList<>();

    public static CarQuestionFragment newInstance() {

        Bundle args = new Bundle();

        CarQuestionFragment fragment = new CarQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void init(View view) {

        txtTitle.setText("常见问题");
        initData();
    }

    private void initData() {

        String url = ServiceHelper.GETQUESTIONLISTAPI;
        ServiceHelper.postUrl(url, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                QuestionObjResponse mContent = JsonUtils.parseJsonStrToObject(response, QuestionObjResponse.class);
                // When parsing yields null, the list is left as it was and initView is not called,
                // so after a failed first response no adapter or empty view is set up.
                if (mContent != null) {
                    list.clear();
                    list.addAll(mContent.getData());
                    // On the first response adapter is still null; initView below builds it with
                    // the already-filled list, so no notify is needed then.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    initView();

                }
            }
        });

    }

    private void initView() {

        // The adapter is built only once. Later responses refill the same list object the adapter
        // was given.
        if (adapter == null) {
            adapter = new QuestionAdapter(getActivity(), list);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(adapter);

            // emptyTv is shown whenever the adapter reports no items, for example when the server
            // returns an empty data array.
            mRecyclerView.setEmptyView(emptyTv);
            emptyTv.setText("暂无常见问题");

            mRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新Progress的样式
            mRecyclerView.setLoadingMoreProgressStyle(22);

            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {//刷新回调
                    // Refresh reruns the same request, whose response clears and refills list;
                    // refreshComplete is called right after starting it, without waiting for that
                    // response.
                    initData();
                    mRecyclerView.refreshComplete();

                }

                @Override
                public void onLoadMore() {//加载更多回调

                    // No further pages are requested; the load-more indicator is simply closed.
                    mRecyclerView.loadMoreComplete();

                }
            });

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {

                }
            });

        }

    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View v) {
        getActivity().finish();
    }
}
