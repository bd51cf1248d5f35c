/*
 * Shows a paged, searchable list of say entries fetched from the server, and opens an entry's
 * detail screen when its row is tapped. Each time the fragment becomes visible, it resets pageNo
 * to 1 and calls initData, which posts the search text and page index. The response callback
 * merges the rows into the shared list and then calls initListView. On the first call,
 * initListView builds the adapter and wires refresh and load-more listeners; those listeners
 * change pageNo and call initData again, and later calls only notify the adapter. The search
 * button, refresh and load-more all go through pageNo, the one piece of paging state.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.MineSayAdapter;
import com.tordemex.cld.bean.SayList;
import com.tordemex.cld.bean.SayListResponse;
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

public class MineSayListFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.invitEdit)
    EditText invitEdit;
    /**
     * Page index sent as PageIndex, starting at 1; visibility, refresh and search reset it to 1,
     * load-more raises it, and a failed later page lowers it again.
     */
    private int pageNo = 1;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is notified rather than replaced; page 1 replaces its contents and later pages append.
     */
    private List<SayList> list = new ArrayList<>();

    /**
     * Null until the first response with a non-null list arrives; initListView uses the null check
     * to run its one-time setup.
     */
    private MineSayAdapter adapter;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    public MineSayListFragment() {
    }

    public static MineSayListFragment newInstance() {

        Bundle args = new Bundle();

        MineSayListFragment fragment = new MineSayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_saylist, container, false);
        // Binding must come before init, because init writes to the bound title view.
        ButterKnife.bind(this, view);
        init(view);
        return view;

    }

    private void init(View view) {
        txtTitle.setText("微说");
    }

    /**
     * Runs on every time the fragment becomes visible, so returning to it reloads from page 1.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        pageNo = 1;
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("Type", "3");
        // The field text is sent even when it is empty, so refresh and load-more keep whatever
        // filter is currently typed.
        if (null != invitEdit.getText()) {
            params.put("SearchContent", invitEdit.getText().toString());
        }
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_USER_LIST, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // Undoes the increment from onLoadMore so a retry asks for the same page; for
                // example, a failed page 3 sets pageNo back to 2, and the next load-more requests
                // 3 again.
                if (pageNo > 1) {
                    pageNo--;
                    mRecyclerView.loadMoreComplete();
                } else {
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaS", response);
                // Only the Data member of the response is parsed into SayListResponse.
                String data = JsonUtils.getJsonSubStringByKey(response, "Data");
                SayListResponse posRes = JsonUtils.parseJsonStrToObject(data, SayListResponse.class);
                // When the parsed list is null, nothing changes: neither the rows nor the spinners
                // are touched and the adapter is not created or notified.
                if (posRes.getSayList() != null) {
                    if (posRes.getSayList().size() > 0) {
                        // Page 1 replaces the rows, so a revisit, refresh or new search shows
                        // fresh results instead of adding them to the old ones.
                        if (pageNo == 1) {
                            list.clear();
                            list.addAll(posRes.getSayList());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(posRes.getSayList());
                            mRecyclerView.loadMoreComplete();
                        }
                    } else {
                        // An empty later page marks the end of the list; an empty first page
                        // clears the old rows and stops the refresh spinner.
                        if (pageNo != 1) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            list.clear();
                            mRecyclerView.refreshComplete();
                        }
                    }
                    // Runs after every response with a non-null list, including an empty one, so
                    // the empty view and the cleared rows are shown.
                    initListView();
                }
            }
        });
    }

    /**
     * The first call sets up the listeners, layout manager, adapter, empty view and item clicks;
     * every later call only tells the adapter the list changed.
     */
    private void initListView() {
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh stops the spinner right after sending the request, before the
                    // response arrives; the response handler stops it again.
                    pageNo = 1;
                    initData();
                    mRecyclerView.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    // Incremented before the request; a failed load-more steps the page back.
                    // The response or error handler stops the spinner.
                    pageNo++;
                    initData();
                }
            });
            // The adapter reads the fragment's own list, so changes made in the response handler
            // appear after notifyDataSetChanged.
            adapter = new MineSayAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            // The empty view appears whenever the list has no rows, for example after an empty
            // first page.
            mRecyclerView.setEmptyView(emptyTv);
            emptyTv.setText("暂无微说");
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();

                    // The position indexes straight into the shared list; the entry's Id and a
                    // detail title go to the single-article screen.
                    bundle.putString("Id", list.get(position).getId());
                    bundle.putString("title", "微说详情");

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
        // A blank keyword only shows a toast and sends no request; any other keyword restarts
        // paging from page 1 with that text.
        if (StringUtil.isBlankEmpty(invitEdit.getText().toString())) {
            ToastUtils.toast(getActivity(), "请输入关键字！");
        } else {
            pageNo = 1;
            initData();
        }
    }
}
