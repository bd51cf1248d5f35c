/*
 * Shows a paged feed of posts, with an auto-scrolling carousel header when the server returns
 * carousel items. Loading waits for onLazyInitView, which reads the id and typeId arguments and
 * calls initData. initData posts id and pageNo to HOME_CONTENT; page 1 replaces the lists and
 * later pages append to them, and initView then builds the adapter once or just notifies it.
 * Pull-to-refresh resets pageNo to 1 and load-more increments it before calling initData again.
 * The carousel loops only while the fragment is visible.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.HomeRecyclerAdapter;
import com.tordemex.cld.bean.CarouselList;
import com.tordemex.cld.bean.HomeContentResponse;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.AutoViewPager;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    private HomeRecyclerAdapter adapter;

    private LinearLayout layoutHeader;
    /**
     * This same list instance is handed to the adapter and is indexed by position in the item
     * click handler.
     */
    private List<PostList> list = new ArrayList<>();
    private List<CarouselList> listViewPager = new ArrayList<>();//轮播图
    AutoViewPager autoPager;

    /**
     * Pages are 1-based, and 1 means a full refresh. It is changed before each request and rolled
     * back on error.
     */
    private int pageNo = 1;

    private String id,typeId;

    public static RecommendFragment newInstance(String id, String type){
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putString("typeId",type);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.refresh_layout_recyler,container,false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // autoPager stays null until initView builds the header, which only happens when carousel
        // data arrived.
        if (autoPager != null) {
            autoPager.startLoopViewPager();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (autoPager != null) {
            autoPager.stopLoopViewPager();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if(getArguments()!=null){
            // A missing argument leaves the value null, and a null id is still put into the
            // request parameters.
            id = getArguments().getString("id",null);
            typeId = getArguments().getString("typeId",null);
        }
        initData();
    }

    private void init(View view){
    }

    //下载网络数据
    private void initData(){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("PageIndex",String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.HOME_CONTENT, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // Rolls back the increment made by load-more, so the next load-more asks for the
                // same page again. For example, a failed request for page 3 sets pageNo back to 2,
                // while page 1 stays 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(String response) {
                HomeContentResponse homeContentResponse = JsonUtils.parseJsonStrToObject(response, HomeContentResponse.class);
                // Carousel data is only replaced on page 1; later pages leave the carousel list as
                // it is.
                if(pageNo==1){
                    list.clear();
                    listViewPager.clear();
                    // Both lists are cleared before this check, so a page-1 response with no data
                    // object empties the feed. The else branch below then notifies the adapter.
                    if(homeContentResponse.getDate()!=null)
                    listViewPager.addAll(homeContentResponse.getDate().getCarouselList());
                }
                if(homeContentResponse.getDate()!=null){
                    if(homeContentResponse.getDate().getPostList().size()>0){
                        if(pageNo == 1){
                            list.clear();
                            list.addAll(homeContentResponse.getDate().getPostList());
                            mRecyclerView.refreshComplete();
                        }else{
                            list.addAll(homeContentResponse.getDate().getPostList());
                            mRecyclerView.loadMoreComplete();
                        }
                    }else{
                        // An empty page after the first marks the end of the feed. An empty first
                        // page only ends the refresh spinner.
                        if(pageNo!=1){
                            mRecyclerView.setNoMore(true);
                        }else{
                            mRecyclerView.refreshComplete();
                        }
                    }
                    // Runs only when the response carried data; a null data object only notifies
                    // an existing adapter.
                    initView();
                }else if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //初始化RecyclerView
    private void initView(){
        // The adapter, the loading listeners, the item click handler and the header are set up
        // only on this first pass. Every later response goes to the else branch, which only
        // notifies the adapter.
        if(adapter==null){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new HomeRecyclerAdapter(getActivity(),list);
            adapter.setType(typeId);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // initData is asynchronous, so refreshComplete here ends the spinner right
                    // after the request is sent, about 1000 ms after the pull. The response calls
                    // refreshComplete again.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo = 1;
                            initData();
                            mRecyclerView.refreshComplete();
                        }
                    },1000);
                }

                @Override
                public void onLoadMore() {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Advances to the next page before the request. For example, 1 becomes
                            // 2, and onError undoes this if the request fails.
                            pageNo++;
                            initData();
                            mRecyclerView.loadMoreComplete();
                        }
                    },2000);
                }
            });
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id",list.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                }
            });

            // With no carousel items, or when the fragment is detached, setup stops here without a
            // header. The listeners set above are kept.
            if(listViewPager.size()==0 || getActivity()==null){
                return;
            }
            //添加广告栏
            if(layoutHeader==null){
                layoutHeader = (LinearLayout) LayoutInflater.from(getActivity())
                        .inflate(R.layout.fragment_hor_header, null);

                autoPager = (AutoViewPager) layoutHeader
                        .findViewById(R.id.autoPager);
            }
            // The banner is half as tall as App.SCREEN_WIDTH. For example, a value of 1080 gives a
            // height of 540.
            int height = App.SCREEN_WIDTH / 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, height);
            // 设置图片之间的距离
            params.setMargins(0, 0, 0, DataTools.dip2px(getActivity(), 7));
            autoPager.setLayoutParams(params);
            adapter.addHeaderView(layoutHeader);
            autoPager.setUrls(listViewPager);
            autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // A blank link does nothing. A numeric link is treated as a post id and opens
                    // the article screen. Any other link is opened as a URL in WebFragment.
                    if(!StringUtil.isBlankEmpty(listViewPager.get(position).getLinks())){
                        if(CommUtil.isNumber(listViewPager.get(position).getLinks())){
                            Bundle bundle = new Bundle();
                            bundle.putString("Id",listViewPager.get(position).getLinks());
                            bundle.putString("title","帖子详情");
                            CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                        }else{
                            //跳转链接
                            Bundle bundle = new Bundle();
                            bundle.putString("title","详情");
                            bundle.putString("url",listViewPager.get(position).getLinks());
                            bundle.putString("isAct","isAct");
                            CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebFragment.class, bundle);
                        }
                    }
                }
            });
        }else{
            // Later responses reuse the existing adapter, which shows the updated contents of
            // list.
            adapter.notifyDataSetChanged();
        }
    }

}
