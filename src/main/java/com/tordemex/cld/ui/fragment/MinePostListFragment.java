/*
 * Shows a paged list of posts with an "all" tab and an "essence" tab, a search box,
 * pull-to-refresh and load-more. Switching tabs, becoming visible, searching, refreshing and
 * loading more all set pageNo and call initData. initData posts the page index and current search
 * text, then parses the "Data" part of the response as an ordinary or an essence list, chosen by
 * topicType. Page 1 replaces the shared list and later pages append to it, and initListView builds
 * the adapter on the first parsed response and afterwards only notifies it.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.MinePostListAdapter;
import com.tordemex.cld.bean.EssenceListResponse;
import com.tordemex.cld.bean.OrdinaryListResponse;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePostListFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;
    @BindView(R.id.radioOne)
    RadioButton radioOne;
    @BindView(R.id.radioTwo)
    RadioButton radioTwo;
    @BindView(R.id.invitEdit)
    EditText invitEdit;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    /**
     * Null until the first response with a non-null list; initListView uses this to choose between
     * first-time setup and a notify.
     */
    private MinePostListAdapter adapter;
    /**
     * Counted from 1: page 1 replaces the list, higher pages append to it.
     */
    private int pageNo = 1;
    /**
     * The same instance is given to the adapter and is never reassigned, so clear and addAll
     * change what is displayed.
     */
    private List<PostList> list = new ArrayList<>();

    /* 1: all posts tab, 2: essence posts tab */
    private int topicType = 1;

    public static MinePostListFragment newInstance() {
        Bundle args = new Bundle();

        MinePostListFragment fragment = new MinePostListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_postlist, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        radioOne.setText("全部");
        radioTwo.setText("精华");
        selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Both tabs restart at page 1, so a tab switch replaces the list instead of
                // appending to it.
                switch (id) {
                    case R.id.radioOne:
                        topicType = 1;
                        pageNo = 1;
                        initData();
                        break;
                    case R.id.radioTwo:
                        topicType = 2;
                        pageNo = 1;
                        initData();
                        break;
                }
            }
        });
        // Checking radioOne after the listener is attached fires onCheckedChanged if it was not
        // already checked, which loads page 1 of the all tab.
        radioOne.setChecked(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        pageNo = 1;
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // Type is always "1"; topicType is not sent and only decides how the response is parsed.
        params.put("Type", "1");
        params.put("PageIndex", String.valueOf(pageNo));
        // The current box text is sent on every load, including tab switches and refreshes, even
        // if search was never pressed.
        if (invitEdit.getText() != null) {
            params.put("SearchContent", invitEdit.getText().toString());
        }
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_USER_LIST, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // A failed load-more steps the page back, so the next attempt asks for the same
                // page again: pageNo 3 fails and becomes 2, and the next load-more asks for 3
                // again.
                if (pageNo > 1) {
                    pageNo--;
                    mRecyclerView.loadMoreComplete();
                } else {
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaapost", response);
                // topicType is read when the response arrives, so a request still pending during a
                // tab switch is parsed as the new tab's type.
                if (topicType == 1) {
                    String json = JsonUtils.getJsonSubStringByKey(response, "Data");
                    OrdinaryListResponse res = JsonUtils.parseJsonStrToObject(json, OrdinaryListResponse.class);
                    // With a null list nothing changes: no list update, no refreshComplete or
                    // loadMoreComplete call, and no adapter setup.
                    if (res.getOrdinaryList() != null) {
                        if (res.getOrdinaryList().size() > 0) {
                            // Example: pageNo 1 with 10 items sets the list to those 10, and
                            // pageNo 2 with 10 more makes it 20.
                            if (pageNo == 1) {
                                list.clear();
                                list.addAll(res.getOrdinaryList());
                                mRecyclerView.refreshComplete();
                            } else {
                                list.addAll(res.getOrdinaryList());
                                mRecyclerView.loadMoreComplete();
                            }
                        } else {
                            // An empty later page marks the end of the list and leaves pageNo on
                            // that empty page. An empty page 1 clears the list, so the empty view
                            // appears.
                            if (pageNo != 1) {
                                mRecyclerView.setNoMore(true);
                            } else {
                                list.clear();
                                mRecyclerView.refreshComplete();
                            }
                        }
                        initListView();
                    }
                } else {
                    String json = JsonUtils.getJsonSubStringByKey(response, "Data");
                    EssenceListResponse res = JsonUtils.parseJsonStrToObject(json, EssenceListResponse.class);
                    if (res.getEssenceList() != null) {
                        if (res.getEssenceList().size() > 0) {
                            if (pageNo == 1) {
                                list.clear();
                                list.addAll(res.getEssenceList());
                                mRecyclerView.refreshComplete();
                            } else {
                                list.addAll(res.getEssenceList());
                                mRecyclerView.loadMoreComplete();
                            }
                        } else {
                            if (pageNo != 1) {
                                mRecyclerView.setNoMore(true);
                            } else {
                                list.clear();
                                mRecyclerView.refreshComplete();
                            }
                        }
                        initListView();
                    }
                }
            }
        });
    }

    /**
     * Runs after each parsed response. The first call sets up the loading listener, the adapter,
     * the layout manager and the item click, and later calls only refresh the rows from the shared
     * list.
     */
    private void initListView() {
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            // emptyTv takes the place of the rows whenever the list is empty, for example after an
            // empty page 1.
            mRecyclerView.setEmptyView(emptyTv);
            emptyTv.setText("暂无帖子");
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    pageNo = 1;
                    // refreshComplete and loadMoreComplete run when the response or error arrives.
                    initData();
                }

                @Override
                public void onLoadMore() {
                    // pageNo increases on every load-more request; a failed request steps it back.
                    pageNo++;
                    initData();
                }
            });
            adapter = new MinePostListAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // position indexes the shared list directly, and the post's id is passed under
                    // "Id".
                    bundle.putString("Id", list.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        _mActivity.onBackPressedSupport();
    }

    @OnClick(R.id.invitSearch)
    public void invitSearch(View view) {
        // A blank query only shows a toast and does not reload; any other text restarts at page 1
        // with that text as SearchContent.
        if (StringUtil.isBlankEmpty(invitEdit.getText().toString())) {
            ToastUtils.toast(getActivity(), "请输入关键字！");
        } else {
            pageNo = 1;
            initData();
        }
    }
}
