/*
 * Shows a paged list of activities whose source depends on the type argument. Types "1" and "2"
 * pick two activity endpoints that share one list and adapter. Any other value picks
 * GETACTIVITYAPI, which sends the ClubId argument and uses a second list and adapter. Each time
 * the fragment becomes visible, page 1 is fetched; the callback replaces or appends rows and then
 * initView creates or refreshes the matching adapter. Tapping a row opens the single-article
 * screen with that row's id.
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
import com.tordemex.cld.adapter.CarActAdapter;
import com.tordemex.cld.adapter.CarFriendActAdapter;
import com.tordemex.cld.bean.CarActObjResponse;
import com.tordemex.cld.bean.CarActObject;
import com.tordemex.cld.bean.CarFriendActObjResponse;
import com.tordemex.cld.bean.CarFriendActObject;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会所活动
 */
public class CarCricleActFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    private CarActAdapter adapter;
    private CarFriendActAdapter adaptertWO;
    private List<CarActObject> list = new ArrayList<>();
    private List<CarFriendActObject> listTwo = new ArrayList<>();
    /**
     * The page to request next. A value of 1 makes the response replace the current rows; higher
     * values append to them.
     */
    private int pageNo = 1;
    private String type;
    private String url;
    /**
     * Read from the same argument bundle and sent only with the GETACTIVITYAPI request.
     */
    private String ClubId;

    /**
     * Only "type" is put into the bundle here.
     */
    public static CarCricleActFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        CarCricleActFragment fragment = new CarCricleActFragment();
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
        // type must not be null, because type.equals is called on it directly below.
        type = getArguments() == null ? null : getArguments().getString("type");
        ClubId = getArguments() == null ? null : getArguments().getString("ClubId");
        txtTitle.setText("近期活动");
        // For example, "1" selects CARCIRCLE_ACTIVITY and "2" selects CITYCIRCLE_ACTIVITY. Any
        // other value selects GETACTIVITYAPI and also changes the title.
        if (type.equals("1")) {
            url = ServiceHelper.CARCIRCLE_ACTIVITY;
        }else if(type.equals("2")){
            url = ServiceHelper.CITYCIRCLE_ACTIVITY;
        }else{
            url = ServiceHelper.GETACTIVITYAPI;
            txtTitle.setText("活动");
        }


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Data is fetched each time the fragment becomes visible, starting again from page 1.
        // Returning after paging replaces the list with the first page.
        pageNo = 1;
        initData();
    }

    /**
     * Builds the request for the current pageNo. PageIndex is sent as text, so pageNo 3 is sent as
     * "3".
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        if(url.equals(ServiceHelper.GETACTIVITYAPI)){
            params.put("ClubId",ClubId);
        }
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // On failure the view is still set up, so the list, the empty view and the loading
                // listener exist.
                initView();
            }

            @Override
            public void onResponse(String response) {
              // Which response class to parse follows the url chosen in init, so each list only
              // ever receives rows of its own type.
              if(ServiceHelper.GETACTIVITYAPI.equals(url)){
                  CarFriendActObjResponse res = JsonUtils.parseJsonStrToObject(response, CarFriendActObjResponse.class);
                  if (res.getData() != null) {
                      // Page 1 replaces the rows and later pages append. A null data field leaves
                      // the list untouched.
                      if (pageNo == 1) {
                          listTwo.clear();
                      }
                      listTwo.addAll(res.getData());
                  }
              }else{
                  CarActObjResponse res = JsonUtils.parseJsonStrToObject(response, CarActObjResponse.class);
                    if (res.getData() != null) {
                        if (pageNo == 1) {
                            list.clear();
                        }
                        list.addAll(res.getData());
                    }
                }
                initView();
            }
        });
    }

    /**
     * Runs after every response and every error. The loading listener is set again on each run,
     * replacing the previous one, while each adapter is created only once.
     */
    private void initView() {

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh waits one second, resets to page 1 and starts the request. It ends the
                // refresh animation at once, without waiting for the reply.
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
                // pageNo is raised before the request, so the reply for page 2 is appended. The
                // load-more spinner stops after one second whatever the reply.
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

        if(ServiceHelper.GETACTIVITYAPI.equals(url)) {
            if (adaptertWO == null) {
                // 下拉刷新与加载更多的动画样式
                mRecyclerView.setRefreshProgressStyle(22);
                mRecyclerView.setLoadingMoreProgressStyle(22);
                adaptertWO = new CarFriendActAdapter(getActivity(), listTwo);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setAdapter(adaptertWO);
                // The empty text view is shown in place of the list when there are no rows.
                setEmptyView();

                adaptertWO.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        Bundle bundle = new Bundle();
                        // Both "Id" and "type" carry the row's id.
                        bundle.putString("Id", listTwo.get(position).getId());
                        bundle.putString("type", listTwo.get(position).getId());
                        bundle.putString("title", "活动详情");
                        CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                    }
                });
            } else {
                adaptertWO.notifyDataSetChanged();
            }
        }else {
            if (adapter == null) {
                adapter = new CarActAdapter(getActivity(), list);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setAdapter(adapter);
                setEmptyView();
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", list.get(position).getId());
                        bundle.putString("type", list.get(position).getId());
                        bundle.putString("title", "活动详情");
                        CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the empty-state text and attaches it to the recycler.
     */
    private void setEmptyView() {
        emptyTv.setText("暂无活动");
        mRecyclerView.setEmptyView(emptyTv);
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Back closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

}
