/*
 * Shows a paged list of users from the attention endpoint in a pull-to-refresh recycler, with the
 * title and an optional user id read from the fragment arguments. Each time the fragment becomes
 * visible, pageNo is reset to 1 and initData posts the id and page index. The response callback
 * clears the shared list on page 1, appends the returned page, then calls initView. initView
 * builds the adapter and listeners on its first call and only notifies the adapter afterwards.
 * Refresh and load-more change pageNo and call initData again, so pageNo and list are shared by
 * the request, the callback and the listeners.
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
import com.tordemex.cld.adapter.MineFansAdapter;
import com.tordemex.cld.bean.FansObj;
import com.tordemex.cld.bean.FansObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAttendFragment extends BaseFragment{

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * 1-based page index sent as PageIndex: reset to 1 on visibility and on refresh, raised by
     * load-more before the request, and read again in the callback to decide between replacing and
     * appending.
     */
    private int pageNo=1;
    private MineFansAdapter adapter;
    /**
     * Handed to the adapter by reference and changed only in place, which is what lets
     * notifyDataSetChanged show new pages without creating a new adapter.
     */
    private List<FansObj> list=new ArrayList<>();
    /**
     * Optional user id; while null, no FUserId parameter is sent and the adapter is given no id.
     */
    private String FUserId;


    /**
     * Sets an empty argument bundle so getArguments is non-null; callers put "fUserId" and "title"
     * into it before the fragment is shown.
     */
    public static MineAttendFragment newInstance() {
        Bundle args = new Bundle();
        MineAttendFragment fragment = new MineAttendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Reloads on every visibility, so returning to this screen re-requests page 1 and replaces
     * the list.
     */
    @Override public void onSupportVisible() {
        super.onSupportVisible();
        if (getArguments()!=null){
            // Reassigned on every visibility, so a bundle without "fUserId" sets the field back to
            // null.
            FUserId=getArguments()==null?null:getArguments().getString("fUserId");
            String title=getArguments()==null?"我的关注":getArguments().getString("title","我的关注");
            txtTitle.setText(title);
        }
        // Must run before initData so the callback sees page 1 and clears the old rows instead of
        // appending to them.
        pageNo=1;
        initData();

    }
    private void initData(){
        // 添加参数
        Map<String,String> params = new HashMap<>();
        if (null!=FUserId){
            params.put("FUserId",FUserId);
        }
        // Example: starting from page 1, two load-more calls make pageNo 3, so PageIndex is "3".
        params.put("PageIndex",String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_USERATTENTION, params, new UrlCallBack() {
            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onResponse(String json) {
                Log.d("aaaaaG",json);
                FansObjResponse res = JsonUtils.parseJsonStrToObject(json,FansObjResponse.class);
                if (null!=res.getData()&&null!=res.getData()){
                    // Page 1 replaces the contents and later pages append. Example: page 1 returns
                    // 10 users and the list holds 10; page 2 returns 10 more and it holds 20.
                    if (pageNo==1){
                        list.clear();
                    }
                    // An empty page leaves the list unchanged, but initView still runs below.
                    if (res.getData().size()>0){
                        list.addAll(res.getData());
                    }
                    initView();
                }
            }
        });
    }
    /**
     * On the first call, creates the adapter over list, sets the layout manager and wires the
     * refresh, load-more and row-click listeners. On later calls it only redraws the rows that
     * already exist.
     */
    private void initView(){
        if(adapter==null){
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Waits 1000 ms, then resets to page 1 and posts the request; refreshComplete
                    // is called once initData has returned.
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
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Incremented before the request, so the callback sees a page above 1
                            // and appends.
                            pageNo++;
                            initData();
                            mRecyclerView.loadMoreComplete();
                        }
                    }, 1000);
                }
            });
            adapter= new MineFansAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (null!=FUserId){
                adapter.setId(FUserId);
            }
            adapter.setUrl(ServiceHelper.FOREIGN_USERATTENTION);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object item) {
                    Bundle bundle=new Bundle();
                    // The click position indexes straight into list, the same list the adapter
                    // displays.
                    bundle.putString("id",list.get(position).getUserId());
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(),MineDetailFragment.class,bundle);
                }
            });
        }else {
            adapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View v){
        // Leaves through the host activity's support back handling rather than finishing it.
        _mActivity.onBackPressedSupport();
    }

}
