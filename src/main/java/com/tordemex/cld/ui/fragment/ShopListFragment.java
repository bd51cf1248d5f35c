/*
 * Shows a shop list in a pull-to-refresh XRecyclerView, optionally topped by an auto-scrolling
 * banner. newInstance stores an id in the arguments, and onCreateView binds the views and runs
 * init. init reads that id, seeds the list and reaches initView through initData. initView wires
 * the layout manager, adapter, loading listener and item clicks, and adds the banner header only
 * when the id is "1". Tapping a row posts a StartBrotherEvent on the default EventBus carrying a
 * new ShopDetailFragment, so navigation is left to whichever subscriber handles that event.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.ShopListAdapter;
import com.tordemex.cld.bean.CarouselList;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.view.AutoViewPager;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 */
public class ShopListFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    private ShopListAdapter adapter;
    AutoViewPager autoPager;
    private List<PostList> list = new ArrayList<>();
    private List<CarouselList> listViewPager = new ArrayList<>();
    private String id;
    private int pageNo = 1;
    /**
     * Local drawables handed to the banner pager; the header's pager shows these three images.
     */
    private int[] imgs = {R.drawable.ic_banner1,
            R.drawable.ic_banner2, R.drawable.ic_banner3};
    private LinearLayout layoutHeader;

    /**
     * Passes id through the argument bundle so it is restored with the fragment; init reads it
     * back under the same "id" key.
     */
    public static ShopListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id",id);
        ShopListFragment fragment = new ShopListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_recyler, container, false);
        // Binding must come before init, because initView dereferences mRecyclerView.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        if (getArguments() != null) {
            id = getArguments().getString("id", null);
        }
        // Replaces the list with 20 default-constructed PostList items, so the adapter starts with
        // 20 rows.
        list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            PostList l = new PostList();
            list.add(l);
        }
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "1");
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopListAdapter(getActivity(), list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Refresh hides its indicator after 1000 ms and load-more hides its indicator after 2000
        // ms; neither callback changes the list.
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
                }, 2000);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                EventBus.getDefault().post(new StartBrotherEvent(ShopDetailFragment.newInstance()));

            }
        });
        // Only the fragment created with id "1" gets the banner header, and only while it is
        // attached to an activity, because inflating the header needs that context.
        if (id.equals("1") && getActivity() != null) {
            layoutHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shop_select_header, null);
            autoPager = (AutoViewPager) layoutHeader.findViewById(R.id.autoPager);
            adapter.addHeaderView(layoutHeader);
            autoPager.setUrls(imgs);
            autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                @Override
                public void onItemClick(View v, int flag) {
                    // A banner tap shows a short toast with the tapped item's flag.
                    Toast.makeText(getActivity(), "flag:" + flag, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
