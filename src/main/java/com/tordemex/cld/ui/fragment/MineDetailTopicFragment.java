/*
 * Lists one user's posts under three tabs and pages through them. Checking a tab sets typeId to
 * "1", "2" or "3", resets pageNo to 1 and calls initData. initData posts the user id, page and
 * type; on reply it replaces or extends list and calls initTopciView. initTopciView builds the
 * adapter and listeners on first use, and on later calls switches the adapter's row type and
 * refreshes it. Pull-to-refresh and load-more change pageNo before fetching again, so pageNo and
 * typeId are shared by the request, the reply handler and the click handler.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.DetailPostListAdapter;
import com.tordemex.cld.adapter.MineSayAdapter;
import com.tordemex.cld.adapter.RewardListAdapter;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.bean.PostListDetailResponse;
import com.tordemex.cld.bean.UserInfo;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineDetailTopicFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.radioOne)
    RadioButton radioOne;
    @BindView(R.id.radioTwo)
    RadioButton radioTwo;
    @BindView(R.id.radioThree)
    RadioButton radioThree;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;
    private String id;
    private DetailPostListAdapter adapter;
    /**
     * The single list shown by the adapter for whichever tab is selected; a tab switch replaces
     * its contents once the first-page reply arrives.
     */
    private List<PostList> list = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * One-based page sent as PageIndex; reset to 1 by every tab switch and refresh, and raised by
     * one on each load-more.
     */
    private int pageNo = 1;
    private MineSayAdapter adapterTalk;
    /**
     * "3" selects the short-post tab, which changes the empty text, the adapter's row type and the
     * detail title; "1" and "2" use the post layout.
     */
    private String typeId = "1";
    private RewardListAdapter adapterList;
    private List<PostList> listAll = new ArrayList<>();//全部帖子
    private List<PostList> listEssen = new ArrayList<>();//精华
    private List<PostList> listSay = new ArrayList<>();//微说
    Bundle bundle = new Bundle();
    boolean isAttend;
    TwoButtonDialog dialog;

    public static MineDetailTopicFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("fUserId",id);
        MineDetailTopicFragment fragment = new MineDetailTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_detail_topic, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // Missing arguments leave id null, and that null is then put into the request map as the
        // FUserId value.
        id = getArguments() == null ? null : getArguments().getString("fUserId");
        radioOne.setText("全部帖子");
        radioTwo.setText("精华帖子");
        radioThree.setText("Ta的微说");
        // The listener is attached before radioOne.setChecked(true), so the initial check fires it
        // and loads page 1 of type "1". In the reverse order nothing would load at start.
        selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radioOne:
                        typeId = "1";
                        pageNo = 1;
                        initData();
                        break;
                    case R.id.radioTwo:
                        pageNo=1;
                        typeId = "2";
                        initData();
                        break;
                    case R.id.radioThree:
                        pageNo=1;
                        typeId = "3";
                        initData();
                        break;
                }
            }
        });
        radioOne.setChecked(true);
    }

    private void initData() {
        Map<String,String> params = new HashMap<>();
        params.put("FUserId",id);
        // PageIndex carries pageNo; pageNo also decides whether results replace or extend
        // the list and which completion call runs.
        params.put("PageIndex",String.valueOf(pageNo));
        params.put("Id",typeId);
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_CONTENTLIST, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                Log.d("aaaaaTop",String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaTop",response);
                PostListDetailResponse res = JsonUtils.parseJsonStrToObject(response, PostListDetailResponse.class);
                // The list is cleared only for the first page, so the pageNo > 1 path appends to
                // the items already shown.
                if (pageNo == 1) {
                    list.clear();
                }
                // A null Data keeps the list as cleared or extended above and calls no completion
                // method. An empty Data on page 1 ends the refresh, while on a later page it marks
                // the end of paging.
                if (res.getData() != null) {
                    if (res.getData().size()>0) {
                        if (pageNo ==1) {
                            list.clear();
                            list.addAll(res.getData());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(res.getData());
                            mRecyclerView.loadMoreComplete();
                        }
                    } else {
                        // For example, if load-more asks for page 3 and gets no rows,
                        // setNoMore(true) stops further load-more; pageNo stays 3 until a refresh
                        // or tab switch resets it to 1.
                        if (pageNo != 1) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            mRecyclerView.refreshComplete();
                        }
                    }
                }
                // Runs for every reply, including a null Data, so the empty text and adapter type
                // follow the current typeId.
                initTopciView();
            }
        });
    }

    private void initTopciView() {
        // The empty text is chosen per tab and appears through the recycler's empty view when list
        // has no items.
        if (typeId.equals("3")) {
            emptyTv.setText("Ta还没有发表微说");
        } else {
            emptyTv.setText("Ta的帖子还在构思中");
        }
        // Only the first reply builds the adapter and listeners. The setType branch runs only on
        // later replies, so the first reply keeps the adapter's initial row type.
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at page 1 and closes the spinner at once, before the new
                    // request replies.
                    pageNo=1;
                    initData();
                    mRecyclerView.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    // pageNo is raised before the request, so the reply handler sees the new page;
                    // from page 1 this requests page 2 and appends its rows.
                    pageNo++;
                    initData();
                    mRecyclerView.loadMoreComplete();
                }
            });
            adapter = new DetailPostListAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setEmptyView(emptyTv);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // position indexes list directly, and the post id goes under "Id"; only the
                    // short-post tab also adds a title.
                    bundle.putString("Id",list.get(position).getId());
                    if (typeId.equals("3")) {
                        bundle.putString("title","微说详情");
                    }
                    CommUtil.openSingleArtActivityByBundle(getActivity(),bundle);
                }
            });
        } else {
            if (typeId.equals("3")) {
                adapter.setType(1);
            } else {
                adapter.setType(0);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 二次确认窗口
     * @param message
     */
    private void initTwoDialog(String message,final String messageTwo) {
        // The dialog field is assigned before show and read inside both listeners. Confirming
        // dismisses this dialog and opens a one-button dialog with messageTwo, which then takes
        // over the same field.
        dialog = new TwoButtonDialog(getActivity(), message, "确认", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                initOneDialog(messageTwo);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 一次确认窗口
     * @param message
     */
    private void initOneDialog(String message) {
        // Uses the one-button layout; its single confirm action only dismisses the dialog held in
        // the field.
        dialog = new TwoButtonDialog(getActivity(),R.layout.one_button_dialog, message, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Back finishes the whole host activity rather than popping this fragment.
        this.getActivity().finish();
    }
}
