/*
 * Shows the help center list. On creation it requests the help entries, drops the two named 关于我们
 * and 用户协议, and shows the rest in an XRecyclerView. The list field is shared with the adapter, so
 * each response clears and refills it in place and then notifies. initView builds the adapter,
 * layout manager and listeners only on the first response. Pull-to-refresh repeats the request,
 * and tapping an entry opens its link in WebUrlFragment.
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
import com.tordemex.cld.adapter.HelpListAdapter;
import com.tordemex.cld.bean.HelpObj;
import com.tordemex.cld.bean.HelpObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HelpListFragment extends BaseFragment {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    private HelpListAdapter adapter;
    /**
     * Cleared and refilled in place on every response; the adapter is built from this same list
     * and notified afterwards.
     */
    private List<HelpObj> list = new ArrayList<>();

    public static HelpListFragment newInstance() {
        Bundle args = new Bundle();

        HelpListFragment fragment = new HelpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(final View view) {
        txtTitle.setText("帮助中心");

        initData();
    }

    private void initData() {
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_HELPLIST, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                HelpObjResponse res = JsonUtils.parseJsonStrToObject(response, HelpObjResponse.class);
                // A null parse result leaves the previous list and adapter as they were.
                if (res != null) {
                    List<HelpObj> listone = res.getData();
                    // Clearing first makes a refresh replace the entries rather than append to
                    // them.
                    list.clear();
                    for (int i = 0; i < listone.size(); i++) {
                        if (!listone.get(i).getName().equals("关于我们") && !listone.get(i).getName().equals("用户协议")) {
                            list.add(listone.get(i));
                        }
                    }
                    // initView must run before notifyDataSetChanged, because the adapter is first
                    // created there on the first response.
                    initView();
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void initView() {
        // The null check keeps setup to one time, so later responses only refresh the data.
        if (adapter == null) {
            adapter = new HelpListAdapter(getActivity(), list);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);

            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // refreshComplete runs right after the request is sent, not when it returns,
                    // so the spinner stops before the new data arrives.
                    initData();
                    mRecyclerView.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    // There is no paging, so load-more ends immediately.
                    mRecyclerView.loadMoreComplete();
                }
            });

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    // Opens the tapped entry's link in a web page fragment, titled with the
                    // entry's name, on top of this screen (a StartBrotherEvent would push it onto
                    // MainActivity behind this activity).
                    start(WebUrlFragment.newInstance(list.get(position).getName(), list.get(position).getPiclinking()));
                }
            });

        }
    }


    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Back closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

}
