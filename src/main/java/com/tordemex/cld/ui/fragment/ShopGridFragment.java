/*
 * Builds a two-column XRecyclerView of placeholder PostList items and opens a new
 * ShopDetailFragment for any tapped item by posting a StartBrotherEvent on the default EventBus.
 * The view is found by id rather than through ButterKnife, and refresh and load-more end at once
 * without fetching data. newInstance stores the tab type in the arguments.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.ShopGridAdapter;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.ui.event.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid page of the native shop tabs (首页, 新品推荐, 兑换排行, by "type"). Like
 * ShopListFragment it shows 20 placeholder items, and every item opens ShopDetailFragment.
 */
public class ShopGridFragment extends BaseFragment {
    XRecyclerView mRecyclerView;
    private ShopGridAdapter adapter;
    /**
     * The same list object is handed to the adapter below.
     */
    private List<PostList> list = new ArrayList<>();

    public static ShopGridFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShopGridFragment fragment = new ShopGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_recyler, container, false);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.swipe_target);
        // Twenty empty entries give the grid its rows; with two columns they make ten rows.
        for (int i = 0; i < 20; i++) {
            list.add(new PostList());
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ShopGridAdapter(getActivity(), list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // position and data are ignored: every item opens the same empty detail page.
                EventBus.getDefault().post(new StartBrotherEvent(ShopDetailFragment.newInstance()));
            }
        });
        return view;
    }
}
