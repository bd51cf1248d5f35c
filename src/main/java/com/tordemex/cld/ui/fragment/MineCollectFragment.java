/*
 * Shows the user's collected items in two tabs, posts and say items, each an XRecyclerView with
 * its own list and page counter. Checking a tab resets that tab's page to 1 and posts a request
 * with the user id and page index. The reply replaces the list on page 1 or appends to it
 * otherwise. initOne or initTwo then attaches the adapter and loading listener the first time, and
 * only refreshes the rows after that. Pull-to-refresh and load-more wait one second, then go
 * through the same request path.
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

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.MineCollectAdapter;
import com.tordemex.cld.adapter.TalkListAdapter;
import com.tordemex.cld.bean.CollectPostObj;
import com.tordemex.cld.bean.CollectPostObjResponse;
import com.tordemex.cld.bean.CollectSayObj;
import com.tordemex.cld.bean.CollectSayObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectFragment extends BaseFragment {
    @BindView(R.id.mRecOne)
    RelativeLayout mRecOneLayout;
    @BindView(R.id.mRecTwo)
    RelativeLayout mRecTwoLayout;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecOne;
    @BindView(R.id.swipe_target_two)
    XRecyclerView mRecTwo;
    @BindView(R.id.radioOne)
    RadioButton radioOne;
    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.emptyTvTwo)
    TextView emptyTvTwo;
    /**
     * Both lists are handed to their adapters when first created and are then changed in place,
     * followed by notifyDataSetChanged.
     */
    private List<CollectPostObj> postList = new ArrayList<>();
    private List<CollectSayObj> sayList = new ArrayList<>();
    /**
     * The 1-based page sent as PageIndex for the posts tab. pageNoTwo plays the same role for the
     * say tab.
     */
    private int pageNo = 1;
    private int pageNoTwo = 1;
    private int type = 1; //选择 ，帖子或微说
    private MineCollectAdapter adapterPost;
    private TalkListAdapter adapterTalk;

    public static MineCollectFragment newInstance() {

        Bundle args = new Bundle();

        MineCollectFragment fragment = new MineCollectFragment();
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

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The listener is registered before radioOne is checked, so that setChecked call fires it
        // and loads the posts tab as the first view.
        selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radioOne:
                        //帖子
                        mRecTwoLayout.setVisibility(View.GONE);
                        mRecOneLayout.setVisibility(View.VISIBLE);
                        // Resetting to page 1 makes the next reply replace postList instead of
                        // appending to it.
                        pageNo = 1;
                        initOneData();
                        break;
                    case R.id.radioTwo:
                        //微说
                        pageNoTwo = 1;
                        mRecOneLayout.setVisibility(View.GONE);
                        mRecTwoLayout.setVisibility(View.VISIBLE);
                        initTwoData();
                        break;
                }
            }
        });
        radioOne.setChecked(true);
    }

    /**
     * Runs only from the request callbacks, so the list gets its adapter and pull listeners after
     * the first reply or error, not on view creation. The loading listener is re-registered on
     * every call. The adapter is created once over postList, and later calls just notify it.
     */
    private void initOne() {
        mRecOne.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // refreshComplete runs right after the request is sent, so the spinner closes
                // before the reply arrives.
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
                        // The page is raised before the request and lowered again on error, but
                        // not when the reply has no data.
                        pageNo++;
                        initOneData();
                        mRecOne.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        mRecOne.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecOne.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // A null adapter marks the first call: only then is the layout manager, empty view,
        // adapter and click handler set up.
        if (null == adapterPost) {
            adapterPost = new MineCollectAdapter(getActivity(), postList);
            mRecOne.setLayoutManager(new LinearLayoutManager(getActivity()));
            setEmptyView();
            mRecOne.setAdapter(adapterPost);
            adapterPost.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // The clicked position indexes postList directly, and the item's post id is
                    // sent as the Id extra.
                    bundle.putString("Id", postList.get(position).getPostId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                }
            });
        } else {
            adapterPost.notifyDataSetChanged();
        }
    }

    /**
     * Posts the user id and pageNo, both as strings, to the post-collection endpoint. Both
     * callbacks come back into initOne.
     */
    private void initOneData() {
        Map<String, String> params = new HashMap<>();
        params.put("Id", App.sPreferences.getUserId());
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_POSTCOLLECTION, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // Example: from page 1, load-more raises pageNo to 2. If that request fails, it
                // drops back to 1, so the next load-more asks for page 2 again. Page 1 itself is
                // never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                // initOne runs even on error, so the list still gets its adapter and empty view
                // when the very first request fails.
                initOne();
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaapost", response);
                CollectPostObjResponse res = JsonUtils.parseJsonStrToObject(response, CollectPostObjResponse.class);
                // A reply whose data is null leaves the list and page unchanged and skips initOne.
                if (null != res.getData()) {
                    if (pageNo == 1) {
                        postList.clear();
                    }
                    postList.addAll(res.getData());
                    initOne();
                }
            }
        });
    }

    /**
     * Mirrors initOneData for the say tab, using pageNoTwo, sayList and the say-collection
     * endpoint.
     */
    private void initTwoData() {
        Map<String, String> params = new HashMap<>();
        params.put("Id", App.sPreferences.getUserId());
        params.put("PageIndex", String.valueOf(pageNoTwo));
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_SAYCOLLECTION, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                Log.d("aaaa", "e" + e.getMessage());
                if (pageNoTwo > 1) {
                    pageNoTwo--;
                }
                initTwo();
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaSAY", response);
                CollectSayObjResponse res = JsonUtils.parseJsonStrToObject(response, CollectSayObjResponse.class);
                if (null != res.getData()) {
                    if (pageNoTwo == 1) {
                        sayList.clear();
                    }
                    sayList.addAll(res.getData());
                    initTwo();
                }
            }
        });
    }

    /**
     * Same setup as initOne for the say tab, except that the empty view is attached after the
     * adapter.
     */
    private void initTwo() {
        mRecTwo.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecTwo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNoTwo = 1;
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
                        // As in the posts tab, the page is raised before the request, and onError
                        // lowers it again when it is above 1.
                        pageNoTwo++;
                        initTwoData();
                        mRecTwo.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        if (null == adapterTalk) {
            adapterTalk = new TalkListAdapter(getActivity(), sayList, null, true);
            mRecTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecTwo.setAdapter(adapterTalk);
            setEmptyViewTwo();
            adapterTalk.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", sayList.get(position).getPostId());
                    // Only the say tab adds a title extra to the opened screen, while the posts
                    // tab sends just the Id.
                    bundle.putString("title", "微说详情");
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                }
            });
        } else {
            adapterTalk.notifyDataSetChanged();
        }
    }

    /**
     * The generated view binding wires the back button to this method through a debouncing click
     * listener.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        _mActivity.onBackPressedSupport();
    }

    /**
     * Sets the placeholder text and gives emptyTv to mRecOne as its empty view. setEmptyViewTwo
     * does the same for the say tab.
     */
    private void setEmptyView() {
        emptyTv.setText("暂无收藏帖子");
        mRecOne.setEmptyView(emptyTv);
    }

    private void setEmptyViewTwo() {
        emptyTvTwo.setText("暂无收藏微说");
        mRecTwo.setEmptyView(emptyTvTwo);
    }
}
