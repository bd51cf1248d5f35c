/*
 * Shows the user's reward records in a paged XRecyclerView with two tabs, where rewardType 6 or 7
 * is sent as the Type request parameter. Switching tabs resets the page to 1 and clears the cached
 * header entry. initRewardListData then posts Type and PageIndex, and the reply either replaces
 * the list on page 1 or appends to it on later pages before calling initView. The first initView
 * call builds the adapter, the loading listener, the item click and the header view. Later calls
 * only notify the adapter and refresh the header totals from rewardObj. pageNo, rewardType, list
 * and rewardObj are shared by the tab listener, the pull handlers and the network callbacks.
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
import com.tordemex.cld.adapter.MineRewardAdapter;
import com.tordemex.cld.bean.IssueListResponse;
import com.tordemex.cld.bean.PlayContent;
import com.tordemex.cld.bean.ReceivedListResponse;
import com.tordemex.cld.bean.RewardList;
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

public class MineRewardFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;
    @BindView(R.id.radioOne)
    RadioButton radioOne;
    @BindView(R.id.radioTwo)
    RadioButton radioTwo;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    RelativeLayout header;


    TextView labelTv;
    TextView rewardOne;
    TextView rewardTwo;
    TextView rewardTherr;
    TextView rewardFour;
    TextView coinRewardTv;
    TextView recordTv;


    /**
     * The first element of the latest non-empty reply list; it feeds the header totals and is
     * cleared on every tab switch.
     */
    private RewardList rewardObj;


    /**
     * This one list object is handed to the adapter once and afterwards only cleared and appended
     * to, never reassigned.
     */
    private List<PlayContent> list = new ArrayList<>();

    private MineRewardAdapter adapter;
    /**
     * Always 6 or 7; it starts at 6 to match radioOne, which onLazyInitView checks.
     */
    private int rewardType = 6;
    /**
     * A 1-based page index; page 1 means a refresh that replaces the list, while higher pages
     * append.
     */
    private int pageNo = 1;
    private String url;


    public static MineRewardFragment newInstance() {

        Bundle args = new Bundle();

        MineRewardFragment fragment = new MineRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the views are bound here; listeners and the first load wait for onLazyInitView.
        View view = inflater.inflate(R.layout.fragment_mine_comments, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        radioOne.setText("收到打赏");
        radioTwo.setText("发出打赏");
        // Both tabs reset pageNo and rewardObj before loading, so the new tab starts at its first
        // page and its header never shows the other tab's totals.
        selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectId) {
                switch (selectId) {
                    case R.id.radioOne://Type: 6（收到打赏）、7（发出打赏）
                        rewardType = 6;
                        pageNo = 1;
                        rewardObj = null;
                        initRewardListData();
                        break;
                    case R.id.radioTwo:
                        rewardType = 7;
                        pageNo = 1;
                        rewardObj = null;
                        initRewardListData();
                        break;
                }
            }
        });
        // The listener is attached before this call, so checking radioOne starts the first load,
        // provided the call actually changes the checked button.
        radioOne.setChecked(true);
    }


    // 上拉 下拉

    private void initRewardListData() {

        Map<String, String> params = new HashMap<>();
        params.put("Type", String.valueOf(rewardType));
        params.put("PageIndex", String.valueOf(pageNo));

        ServiceHelper.postUrl(ServiceHelper.PERSONAL_USER_LIST, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // A failed load-more undoes its page increment so that the next pull asks for the
                // same page again; for example, pageNo 3 falls back to 2.
                if (pageNo == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    pageNo = pageNo - 1;
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {


                Log.d("aaaaRe", response);

                // The branch is chosen by rewardType when the reply arrives. Received rewards come
                // as ReceivedList inside the Data object and sent rewards as IssueList; only
                // element 0 of either list is used.
                if (rewardType == 6) {
                    String data = JsonUtils.getJsonSubStringByKey(response, "Data");
                    ReceivedListResponse posRes = JsonUtils.parseJsonStrToObject(data, ReceivedListResponse.class);


                    // Clearing here also covers a page-1 reply whose ReceivedList is null or
                    // empty, which would otherwise keep the previous tab's rows.
                    if (pageNo == 1) {
                        list.clear();
                    }
                    if (posRes.getReceivedList() != null && posRes.getReceivedList().size() > 0) {

                        rewardObj = posRes.getReceivedList().get(0);


                        // A later page with no PlayContent ends paging with setNoMore. A first
                        // page with none leaves the list empty, so the empty view appears.
                        if (posRes.getReceivedList().get(0).getPlayContent().size() > 0) {


                            if (pageNo == 1) {
                                //下拉 刷新
                                list.clear();
                                list.addAll(posRes.getReceivedList().get(0).getPlayContent());
                                mRecyclerView.refreshComplete();
                            } else {
                                // 上拉 加载更多
                                list.addAll(posRes.getReceivedList().get(0).getPlayContent());
                                mRecyclerView.loadMoreComplete();
                            }
                        } else {

                            if (pageNo != 1) {
                                // 上拉 加载更多
                                mRecyclerView.setNoMore(true);

                            } else {
                                //下拉 刷新
                                list.clear();
                                mRecyclerView.refreshComplete();
                            }
                        }
                    }
                    // initView runs after every reply, even an empty one, so the adapter and
                    // header exist from the first reply onward.
                    initView();

                } else {
                    // 发送打赏
                    String data = JsonUtils.getJsonSubStringByKey(response, "Data");

                    IssueListResponse posRes = JsonUtils.parseJsonStrToObject(data, IssueListResponse.class);
                    // In this branch a non-empty IssueList is appended without checking the size
                    // of PlayContent, so the end of the list is signalled only when IssueList
                    // itself is null or empty.
                    if (posRes.getIssueList() != null && posRes.getIssueList().size() > 0) {

                        rewardObj = posRes.getIssueList().get(0);
                        if (pageNo == 1) {
                            //下拉 刷新
                            list.clear();
                            list.addAll(posRes.getIssueList().get(0).getPlayContent());
                            mRecyclerView.refreshComplete();
                        } else {
                            // 上拉 加载更多
                            list.addAll(posRes.getIssueList().get(0).getPlayContent());
                            mRecyclerView.loadMoreComplete();
                        }

                    } else {

                        if (pageNo != 1) {
                            // 上拉 加载更多
                            mRecyclerView.setNoMore(true);

                        } else {
                            //下拉 刷新
                            list.clear();
                            mRecyclerView.refreshComplete();
                        }


                    }
                    initView();
                }


            }
        });


    }


    /**
     * A null adapter marks the first run: the listeners, layout manager, empty view and header
     * have not been set up yet.
     */
    private void initView() {
        if (adapter == null) {
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // A pull-down waits one second, then reloads page 1 and ends the refresh
                    // spinner right after the request is sent, not when the reply arrives.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo = 1;
                            initRewardListData();
                            mRecyclerView.refreshComplete();

                        }
                    }, 1000);  //refresh data here
                }

                @Override
                public void onLoadMore() {
                    // Load-more raises the page before the request, for example from 1 to 2, and
                    // hides its spinner after one second whatever the reply; onError rolls the
                    // page back on failure.
                    pageNo = pageNo + 1;
                    initRewardListData();
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.loadMoreComplete();

                        }
                    }, 1000);

                }
            });
            mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

            adapter = new MineRewardAdapter(getActivity(), list);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {

                    // The tapped row's Id is passed under the key "Id", and position indexes list
                    // directly.
                    Bundle bundle = new Bundle();

                    bundle.putString("Id", list.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);

                }
            });

            mRecyclerView.setEmptyView(emptyTv);
            emptyTv.setText("暂时无打赏记录");
            // The header is built last because initHeadView adds it to the adapter created just
            // above.
            initHeadView();
        } else {
            adapter.notifyDataSetChanged();
            initHeaderData();
        }


    }


    /**
     * Writes the rewardObj totals into the header text views, so initHeadView must already have
     * created them.
     */
    private void initHeaderData() {

        // The header totals are cleared while no reward entry is available. Null counts keep
        // their previous text.
        if (rewardObj != null) {

            if (rewardObj.getRewardOne() != null)
                rewardOne.setText(rewardObj.getRewardOne() + "朵");

            if (rewardObj.getRewardTwo() != null)
                rewardTwo.setText(rewardObj.getRewardTwo() + "颗");
            if (rewardObj.getRewardThree() != null)
                rewardTherr.setText(rewardObj.getRewardThree() + "辆");
            if (rewardObj.getRewardOneFour() != null)
                rewardFour.setText(rewardObj.getRewardOneFour() + "栋");

            // These two totals are shown as returned, with no unit suffix added.
            coinRewardTv.setText(rewardObj.getTotalGoldNum());
            recordTv.setText(rewardObj.getTotalFabulousNum());
        } else {
            rewardOne.setText("");
            rewardTwo.setText("");
            rewardTherr.setText("");
            rewardFour.setText("");
            coinRewardTv.setText("");
            recordTv.setText("");
        }

        // The label follows the current tab: type 6 shows the received wording and any other type
        // shows the sent wording.
        if (rewardType == 6) {
            labelTv.setText("共收到");

        } else {
            labelTv.setText("共赏出");

        }


    }


    private void initHeadView() {

        if (getActivity() != null) {
            // The header's text views are kept in fields so that initHeaderData can refresh them
            // after each reply without looking them up again.
            header = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine_reward_header, null);
            labelTv = (TextView) header.findViewById(R.id.labelTv);
            rewardOne = (TextView) header.findViewById(R.id.rewardOne);
            rewardTwo = (TextView) header.findViewById(R.id.rewardTwo);
            rewardTherr = (TextView) header.findViewById(R.id.rewardTherr);
            rewardFour = (TextView) header.findViewById(R.id.rewardFour);
            coinRewardTv = (TextView) header.findViewById(R.id.coinRewardTv);
            recordTv = (TextView) header.findViewById(R.id.recordTv);

            // The header is added through MineRewardAdapter rather than XRecyclerView, then filled
            // at once from whatever rewardObj the first reply set.
            adapter.addHeaderView(header);
            initHeaderData();
        }

    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Back goes through the host activity's onBackPressedSupport instead of finishing the
        // activity directly.
        _mActivity.onBackPressedSupport();
    }
}
