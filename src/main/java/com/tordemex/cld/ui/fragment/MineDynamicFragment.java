/*
 * Shows two paged feeds, post items and say items, in two panes that a radio group switches
 * between. Checking a radio button resets the shared pageNo to 1, shows that pane and requests its
 * page. Each non-null response replaces or extends postList or sayList, then calls initOne or
 * initTwo. Those attach the refresh and load-more listeners, and either build the adapter on first
 * use or notify it afterwards. Both panes share pageNo, so a tab switch restarts paging at page 1,
 * and tapping an item opens a detail screen with that item's id.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.MineDynamicAdapter;
import com.tordemex.cld.adapter.TalkListAdapter;
import com.tordemex.cld.bean.CollectPostObj;
import com.tordemex.cld.bean.CollectPostObjResponse;
import com.tordemex.cld.bean.CollectSayObj;
import com.tordemex.cld.bean.CollectSayObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineDynamicFragment extends BaseFragment {


    @BindView(R.id.emptyTvTwo)
    TextView emptyTvTwo;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    /**
     * Null until the first initOne call creates it. Later calls only notify it of changes.
     */
    private MineDynamicAdapter adapterPost;
    private TalkListAdapter adapterTalk;
    /**
     * The adapters receive these lists, which are changed in place, so clearing or appending here
     * is what notifyDataSetChanged shows. Item clicks also index into them by position.
     */
    private List<CollectPostObj> postList = new ArrayList<>();
    private List<CollectSayObj> sayList = new ArrayList<>();

    public static MineDynamicFragment newInstance() {
        Bundle args = new Bundle();
        MineDynamicFragment fragment = new MineDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_dynamic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @BindView(R.id.radioOne)
    RadioButton radioOne;
    @BindView(R.id.mRecOne)
    RelativeLayout mRecOneLayout;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecOne;
    @BindView(R.id.mRecTwo)
    RelativeLayout mRecTwoLayout;
    @BindView(R.id.swipe_target_two)
    XRecyclerView mRecTwo;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The listener is attached before radioOne is checked, so the check below runs the first
        // load through it.
        selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radioOne:
                        // pageNo is shared with the other pane, so it is reset here instead of
                        // being kept per tab.
                        pageNo = 1;
                        mRecTwoLayout.setVisibility(View.GONE);
                        mRecOneLayout.setVisibility(View.VISIBLE);
                        initOneData();
                        break;
                    case R.id.radioTwo:
                        pageNo = 1;
                        mRecOneLayout.setVisibility(View.GONE);
                        mRecTwoLayout.setVisibility(View.VISIBLE);
                        initTwoData();
                        break;
                }
            }

        });
        // When radioOne's checked state changes, the listener above is told, and it shows the
        // posts pane and loads its first page.
        radioOne.setChecked(true);
    }

    /**
     * Runs after every posts response and after every error. Each call replaces the refresh and
     * load-more listener, but only the first call creates adapterPost and sets the layout manager,
     * empty view and click handler.
     */
    private void initOne() {
        mRecOne.setRefreshProgressStyle(22);
        mRecOne.setLoadingMoreProgressStyle(22);
        mRecOne.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecOne.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        initOneData();
                        mRecOne.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                mRecOne.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageNo advances before the fetch, for example from 2 to 3. If the
                        // request fails, onError steps it back to 2, so the next load-more asks
                        // for page 3 again.
                        pageNo++;
                        initOneData();
                        mRecOne.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        if (adapterPost == null) {
            adapterPost = new MineDynamicAdapter(getActivity(), postList);
            mRecOne.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecOne.setAdapter(adapterPost);
            setEmptyView();
            adapterPost.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // position indexes postList directly, and the detail screen gets the post id
                    // under the key Id.
                    bundle.putString("Id", postList.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);

                }
            });
        } else {
            adapterPost.notifyDataSetChanged();

        }
    }

    /**
     * XRecyclerView shows emptyTv in place of the list while the adapter has no items.
     */
    private void setEmptyView() {
        emptyTv.setText("暂无关注动态");
        mRecOne.setEmptyView(emptyTv);


    }

    private void setEmptyViewTwo() {
        emptyTvTwo.setText("暂无关注动态");
        mRecTwo.setEmptyView(emptyTvTwo);


    }

    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;
    /**
     * Page index for both panes and both kinds of load. It starts at 1 and is sent as PageIndex.
     */
    private int pageNo = 1;

    private void initOneData() {
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_POSTDYNAMIC, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // A failed later page is stepped back, for example from 4 to 3, so paging resumes
                // from the last page that loaded. A failed first page keeps pageNo at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // initOne is called on failure too, so the posts pane still gets its listeners and
                // adapter when the first load fails.
                initOne();
            }

            @Override
            public void onResponse(String response) {
                // When getData() is null, nothing below runs: the list, the indicators and initOne
                // all stay as they were.
                CollectPostObjResponse res = JsonUtils.parseJsonStrToObject(response, CollectPostObjResponse.class);
                if (res.getData() != null) {
                    if (res.getData().size() > 0) {
                        // Page 1 replaces the list and later pages append to it. For example, 10
                        // items on page 1 then 10 on page 2 give 20 items.
                        if (pageNo == 1) {
                            postList.clear();
                            postList.addAll(res.getData());
                            mRecOne.refreshComplete();
                        } else {
                            postList.addAll(res.getData());
                            mRecOne.loadMoreComplete();

                        }
                    } else {
                        mRecOne.setNoMore(true);
                        if (pageNo != 1) {
                            mRecOne.setNoMore(true);
                        } else {
                            postList.clear();
                            mRecOne.refreshComplete();
                        }
                    }
                    // Runs after every non-null response, so the adapter is created or notified
                    // with the updated postList.
                    initOne();
                }
            }


        });
    }

    /**
     * Same paging rules as initOneData, but for sayList and mRecTwo. An error only steps a later
     * page back, so a failed first load leaves mRecTwo without an adapter.
     */
    private void initTwoData() {
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_SAYDYNAMIC, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaSayy", response);
                CollectSayObjResponse res = JsonUtils.parseJsonStrToObject(response, CollectSayObjResponse.class);
                if (res.getData() != null) {
                    if (res.getData().size() > 0) {
                        if (pageNo == 1) {
                            sayList.clear();
                            sayList.addAll(res.getData());
                            mRecTwo.refreshComplete();
                        } else {
                            sayList.addAll(res.getData());
                            mRecTwo.loadMoreComplete();

                        }
                    } else {
                        // An empty later page ends load-more. An empty first page clears the old
                        // items and stops the refresh indicator.
                        if (pageNo != 1) {
                            mRecTwo.setNoMore(true);
                        } else {
                            sayList.clear();
                            mRecTwo.refreshComplete();
                        }
                    }
                    // initTwo is the only place where adapterTalk and mRecTwo's refresh and
                    // load-more listeners are set up.
                    initTwo();


                }
            }
        });
    }

    /**
     * Counterpart of initOne for mRecTwo. Each call replaces the loading listener. The first call
     * also creates adapterTalk over sayList and sets the layout manager, empty view and click
     * handler.
     */
    private void initTwo() {
        mRecTwo.setRefreshProgressStyle(22);
        mRecTwo.setLoadingMoreProgressStyle(22);
        mRecTwo.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecTwo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        initTwoData();
                        mRecTwo.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                mRecTwo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances the shared page before the fetch. initTwoData's onError steps
                        // it back if the request fails.
                        pageNo++;
                        initTwoData();
                        mRecTwo.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        if (adapterTalk == null) {
            adapterTalk = new TalkListAdapter(getActivity(), sayList, null, false);
            mRecTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecTwo.setAdapter(adapterTalk);
            setEmptyViewTwo();
            adapterTalk.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the say item's id under Id, plus a fixed title
                    // string.
                    bundle.putString("Id", sayList.get(position).getId());
                    bundle.putString("title", "微说详情");
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);

                }
            });

        } else {
            adapterTalk.notifyDataSetChanged();

        }
    }

    /**
     * Back button handler, wired up by the view binding. It hands the press to the hosting
     * activity.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        _mActivity.onBackPressedSupport();
    }

}
