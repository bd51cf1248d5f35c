/*
 * Shows a titled, refreshable recycler list of car squares, with a header that holds a create
 * button. onCreateView binds the views, sets the title and calls initData. initData posts a page
 * request and then builds the list right away, without waiting for the reply. Pull-to-refresh and
 * load-more only end their indicators after one second. The header button posts a
 * StartBrotherEvent over EventBus to open the create fragment.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.CarFriendAdapter;
import com.tordemex.cld.bean.CarSquareObj;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CarTypeFragment extends BaseFragment {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    /**
     * Not bound by annotation. initView creates these, and they stay null if getActivity()
     * returned null at that point.
     */
    LinearLayout headerView;
    TextView creatBtn;
    private CarFriendAdapter adapter;
    private List<CarSquareObj> list;
    /**
     * Sent as PageIndex; 1 asks for the first page.
     */
    private int pageNo = 1;

    public static CarTypeFragment newInstance() {
        Bundle args = new Bundle();
        CarTypeFragment fragment = new CarTypeFragment();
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
        txtTitle.setText("车系圈");
        initData();
    }

    private void initData() {
        // Both parameters are sent as strings: the page number and a fixed LId of "1".
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", String.valueOf(pageNo));
        params.put("LId", "1");
        ServiceHelper.postUrl(ServiceHelper.PLAYRIM_CARSQUARE, params, new UrlCallBack() {


            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
            }
        });
        // Runs right after the request is posted, whether or not it succeeds.
        initView();
    }

    private void initView() {
        // Each callback ends its indicator only after postDelayed waits 1000 ms on the recycler,
        // so the indicator stays for at least a second.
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

                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });

        list = new ArrayList<>();
        // The adapter gets this exact list instance, so later changes must go into list itself.
        adapter = new CarFriendAdapter(getActivity(), list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Inflating the header needs an activity context, so the header, item listener and button
        // wiring are all skipped when the fragment is not attached.
        if (getActivity() != null) {
            headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_car_friend_header, null);
            creatBtn = (TextView) headerView.findViewById(R.id.creatBtn);
            mRecyclerView.addHeaderView(headerView);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {

                }
            });
            creatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the create fragment is left to whichever EventBus subscriber handles
                    // StartBrotherEvent.
                    EventBus.getDefault().post(new StartBrotherEvent(CreatCarFriendFragment.newInstance()));
                }
            });
        }
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        _mActivity.onBackPressedSupport();
    }


}
