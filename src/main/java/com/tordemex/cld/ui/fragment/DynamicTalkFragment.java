/*
 * Shows a paged list of talk items from the GETATTIONINFO service with Id 2. Page one loads on
 * first visibility, and more pages load on pull-up. The callback of initData fills list and calls
 * initView, which creates the adapter over that list once and afterwards only redraws it. pageNo
 * and isMore are shared between the pull handlers, the item click handler and the callbacks. While
 * isMore is set, the page number is sent under needPages, and a non-empty reply replaces the whole
 * list.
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
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.AllTalkListAdapter;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.bean.AllTalkListObject;
import com.tordemex.cld.bean.DynamicResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.TabSelectedEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DynamicTalkFragment extends BaseFragment {
  @BindView(R.id.swipe_target)
  XRecyclerView      mRecTwo;
  @BindView(R.id.emptyTv)
  LinearLayout       emptyTvTwo;
  AllTalkListAdapter adapter;
  /**
   * The adapter is given this very list, and the click handler reads from it by position.
   */
  ArrayList<AllTalkListObject> list = new ArrayList<>();
  private int     pageNo = 1;
  /**
   * Set when an item is opened, and cleared by both pull handlers and by a non-empty reply.
   */
  private boolean isMore = false;


  public static DynamicTalkFragment newInstance() {
    Bundle args = new Bundle();
    DynamicTalkFragment fragment = new DynamicTalkFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dy_post, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    initData();
  }

  private void setEmptyViewTwo() {
    mRecTwo.setEmptyView(emptyTvTwo);
  }

  private void initData() {
    Map<String, String> params = new HashMap<>();
    // With isMore set, the current page goes under needPages instead of PageIndex; for example,
    // pageNo 3 sends needPages=3.
    if (!this.isMore) {
      params.put("PageIndex", String.valueOf(pageNo));
    } else {
      params.put("needPages", String.valueOf(pageNo));
    }
    params.put("Id", "2");
    ServiceHelper.postUrl(ServiceHelper.GETATTIONINFO, params, new UrlCallBack() {
      @Override
      public void onError(Exception e) {
        // Only a failed PageIndex request is stepped back, and never below page 1. A failed
        // needPages request keeps pageNo.
        if (!isMore && pageNo > 1) {
          pageNo--;
        }
        initView();
      }

      @Override
      public void onResponse(String response) {
        DynamicResponse res = JsonUtils.parseJsonStrToObject(JsonUtils.getJsonSubStringByKey(response, "Data"), DynamicResponse.class);
        if (res.getSaySayList() != null) {
          if (res.getSaySayList().size() > 0) {
            // A needPages reply replaces the list instead of appending to it and leaves the pull
            // indicators alone.
            if (isMore) {
              isMore = false;
              list.clear();
              list.addAll(res.getSaySayList());
            } else if (pageNo == 1) {
              list.clear();
              list.addAll(res.getSaySayList());
              mRecTwo.refreshComplete();
            } else {
              list.addAll(res.getSaySayList());
              mRecTwo.loadMoreComplete();
            }
            // The adapter is built or refreshed when items arrive; an empty first page and a
            // failed request also build it, below and in onError.
            initView();
          } else {
            // An empty later page marks the end of the data; an empty first page closes the
            // refresh indicator and sets up the list view.
            if (pageNo != 1) {
              mRecTwo.setNoMore(true);
            } else {
              mRecTwo.refreshComplete();
              initView();
            }
          }

        }

      }
    });
  }

  private void initView() {
    mRecTwo.setRefreshProgressStyle(22);
    mRecTwo.setLoadingMoreProgressStyle(22);
    mRecTwo.setLoadingListener(new XRecyclerView.LoadingListener() {

      @Override
      public void onRefresh() {
        mRecTwo.postDelayed(new Runnable() {
          public void run() {
            pageNo = 1;
            // Clearing isMore here means a pull always requests by PageIndex, even after an item
            // was opened.
            isMore = false;
            initData();
            mRecTwo.refreshComplete();
          }
        }, 1000);            //refresh data here
      }

      @Override
      public void onLoadMore() {
        mRecTwo.postDelayed(new Runnable() {

          public void run() {
            pageNo++;
            isMore = false;
            initData();
            mRecTwo.loadMoreComplete();
          }

        }, 1000);


      }
    });
    // The first call builds the adapter with null and false as its extra arguments, along with the
    // layout manager and empty view; later calls only redraw.
    if (adapter == null) {
      adapter = new AllTalkListAdapter(getActivity(), list, null, false);
      mRecTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
      mRecTwo.setAdapter(adapter);
      setEmptyViewTwo();

      adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, Object data) {
          Bundle bundle = new Bundle();
          bundle.putString("Id", list.get(position).getId());
          bundle.putString("title", "微说详情");
          // Set before the detail screen opens, so any initData call made while it stays set uses
          // needPages.
          isMore = true;
          CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
        }
      });
    } else {
      adapter.notifyDataSetChanged();
    }

  }

  @OnClick(R.id.emptyTv)
  public void emptyTvBtn(View view) {
    EventBus.getDefault().post(new TabSelectedEvent(0));
  }
}
