/*
 * Shows a paged list of posts from the GETATTIONINFO service with Id 1. Page one loads when the
 * fragment first becomes visible, and later pages load on pull-up. initData sends the request, and
 * a reply carrying a post list updates the shared list and then calls initView. initView creates
 * the adapter over that same list the first time and afterwards only tells it to redraw. pageNo is
 * shared by the pull handlers, the error callback and the HotEvent subscriber, and the EventBus
 * registration made in onCreateView ends in onDestroy.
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
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.HomeRecyclerAdapter;
import com.tordemex.cld.bean.DynamicResponse;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.HotEvent;
import com.tordemex.cld.ui.event.TabSelectedEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicPostFragment extends BaseFragment {
  @BindView(R.id.swipe_target)
  XRecyclerView mRecOne;
  @BindView(R.id.emptyTv)
  LinearLayout emptyTv;
  /**
   * Created once in initView over list itself, so edits to list appear after notifyDataSetChanged.
   */
  private HomeRecyclerAdapter adapter;
  private List<PostList> list = new ArrayList<>();
  /**
   * Page to request. Load-more raises it before the request, and a failure lowers it again: a
   * failing page 3 leaves it at 2, so the next pull asks for 3 again.
   */
  private int             pageNo = 1;

  public static DynamicPostFragment newInstance() {
    Bundle args = new Bundle();
    DynamicPostFragment fragment = new DynamicPostFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dy_post, container, false);
    ButterKnife.bind(this, view);
    // onCreateView can run again when the view is recreated, and EventBus rejects a second
    // registration of the same subscriber, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    return view;
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    initData();
  }

  private void initView() {

    mRecOne.setRefreshProgressStyle(22);
    mRecOne.setLoadingMoreProgressStyle(22);

    // initView runs after every reply that has a post list, so this listener is replaced each
    // time.
    mRecOne.setLoadingListener(new XRecyclerView.LoadingListener() {

      @Override
      public void onRefresh() {
        // After a 1000 ms delay the list restarts at page one; refreshComplete here runs right
        // after initData starts the request.
        mRecOne.postDelayed(new Runnable() {
          public void run() {
            pageNo = 1;
            initData();
            mRecOne.refreshComplete();
          }
        }, 1000);            //refresh data here
      }

      @Override
      public void onLoadMore() {
        mRecOne.postDelayed(new Runnable() {

          public void run() {
            pageNo++;
            initData();
            mRecOne.loadMoreComplete();
          }

        }, 1000);


      }
    });
    // The first call builds the adapter, layout manager and empty view, and later calls only
    // redraw.
    if (adapter == null) {
      adapter = new HomeRecyclerAdapter(getActivity(), list);
      mRecOne.setLayoutManager(new LinearLayoutManager(getActivity()));
      mRecOne.setAdapter(adapter);
      setEmptyView();
      adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, Object data) {
          Bundle bundle = new Bundle();
          // position indexes the same list the adapter shows, so the tapped item's Id goes to the
          // detail screen.
          bundle.putString("Id", list.get(position).getId());
          CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
        }
      });
    } else {
      adapter.notifyDataSetChanged();
    }


  }

  private void setEmptyView() {
    mRecOne.setEmptyView(emptyTv);
  }

  private void initData() {
    Map<String, String> params = new HashMap<>();
    params.put("Id", "1");
    params.put("PageIndex", String.valueOf(pageNo));
    ServiceHelper.postUrl(ServiceHelper.GETATTIONINFO, params, new UrlCallBack() {
      @Override
      public void onError(Exception e) {
        if (pageNo > 1) {
          pageNo--;
        }
      }

      @Override
      public void onResponse(String response) {
        // Only the "Data" member of the response is parsed; onError only steps a later page back,
        // so a failed request leaves the list and indicators as they were.
        DynamicResponse res = JsonUtils.parseJsonStrToObject(JsonUtils.getJsonSubStringByKey(response, "Data"), DynamicResponse.class);
        // A reply without a post list changes nothing and skips initView, so the adapter is not
        // built on such a first reply.
        if (res.getPostList() != null) {
          if (res.getPostList().size() > 0) {
            if (pageNo == 1) {
              list.clear();
              list.addAll(res.getPostList());
              mRecOne.refreshComplete();

            } else {
              list.addAll(res.getPostList());
              mRecOne.loadMoreComplete();

            }
          } else {
            // An empty page after the first marks the end of the data; an empty first page clears
            // the old items and closes the refresh indicator.
            if (pageNo != 1) {
              mRecOne.setNoMore(true);
            } else {
              list.clear();
              mRecOne.refreshComplete();
            }

          }
          // Runs for full and empty pages alike, so the empty view is set up even when page one
          // has no posts.
          initView();
        }
      }
    });
  }

  @Subscribe
  public void talkSelectedEvent(HotEvent event) {
    // A HotEvent without refresh is ignored; with refresh, the list restarts at page one and the
    // reply replaces it.
    if (event.refresh) {
      pageNo = 1;
      initData();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @OnClick(R.id.emptyTv)
  public void emptyTvBtn(View view) {
    EventBus.getDefault().post(new TabSelectedEvent(0));
  }
}
