/*
 * Shows a paged, searchable member list for one club and lets users with club level "2" or "3"
 * select members and run bulk actions on them. init reads ClubId and ClubLevel from the arguments,
 * picks the management or user layout, and calls initData. initData posts a page request and
 * merges each reply into the shared list, then calls initView, which builds the adapter and the
 * refresh and load-more listeners on the first reply and only notifies the adapter after that.
 * Action buttons confirm through a dialog, store the endpoint in url, then call setMamagerata,
 * which sends the selected ids and reloads page 1. pageNo is shared by all of these: refresh,
 * search and actions reset it to 1, load-more increments it, and a failed load-more rolls it back.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.CarFriendmemberAdapter;
import com.tordemex.cld.bean.MemberObj;
import com.tordemex.cld.bean.MemberObjResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarFriendMemberFragment extends BaseFragment {
    /**
     * Built by initView on the first server reply and null until then; the button handlers read
     * its selection.
     */
    private CarFriendmemberAdapter adapter;
    /**
     * Read from the arguments in init and sent as "ClubId" with every request.
     */
    private String ClubId;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.editView)
    TextView editView;
    @BindView(R.id.editViewOne)
    TextView editViewOne;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.mamangeLayout)
    LinearLayout mamangeLayout;
    @BindView(R.id.uesrLayout)
    LinearLayout uesrLayout;
    @BindView(R.id.setMamager)
    TextView setMamager;
    @BindView(R.id.delMamager)
    TextView delMamager;
    @BindView(R.id.delMemberr)
    TextView delMemberr;

    /**
     * Compared against "2" and "3" to choose the layout, the visible buttons and the adapter's
     * edit mode.
     */
    private String ClubLevel;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, so the adapter sees
     * new rows without being rebuilt.
     */
    private List<MemberObj> list = new ArrayList<>();
    /**
     * One-based page index sent as "PageIndex". Example: after two load-mores it is 3, and a
     * refresh sets it back to 1.
     */
    private int pageNo = 1;
    private TwoButtonDialog dialog;
    /**
     * Endpoint chosen by a confirm dialog just before setMamagerata reads it.
     */
    private String url;

    /**
     * The argument bundle starts empty. init reads ClubLevel and ClubId from it and calls equals
     * on ClubLevel, so a caller has to put that key in before the view is created.
     */
    public static CarFriendMemberFragment newInstance() {
        Bundle args = new Bundle();
        CarFriendMemberFragment fragment = new CarFriendMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_friend_member, container, false);
        // Binding has to come before init, because init changes the visibility of bound layouts
        // and buttons.
        ButterKnife.bind(this, view);
        init(view);

        return view;
    }

    private void init(View view) {
        ClubLevel = getArguments() == null ? null : getArguments().getString("ClubLevel");
        ClubId = getArguments() == null ? null : getArguments().getString("ClubId");
        // Level "3" gets the management bar with all buttons. Level "2" gets the same bar with the
        // set/remove manager buttons hidden, which leaves only member deletion. Any other level
        // gets the user layout.
        if (ClubLevel.equals("3") || ClubLevel.equals("2")) {
            mamangeLayout.setVisibility(View.VISIBLE);
            uesrLayout.setVisibility(View.GONE);
            if (ClubLevel.equals("2")) {
                delMamager.setVisibility(View.GONE);
                setMamager.setVisibility(View.GONE);
            } else {
                delMamager.setVisibility(View.VISIBLE);
                setMamager.setVisibility(View.VISIBLE);
            }
        } else {
            mamangeLayout.setVisibility(View.GONE);
            uesrLayout.setVisibility(View.VISIBLE);
        }
        initData();
    }

    /**
     * Requests the page numbered pageNo, filtered by any search text. The callback updates list
     * and then always calls initView.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("ClubId", ClubId);
        // Both search boxes write the same "Name" key. If both hold text, editViewOne's value
        // replaces editView's.
        if (!StringUtil.isBlankEmpty(editView.getText().toString()))
            params.put("Name", editView.getText().toString());
        if (!StringUtil.isBlankEmpty(editViewOne.getText().toString()))
            params.put("Name", editViewOne.getText().toString());
        params.put("PageIndex", String.valueOf(pageNo));
        // Pages are fixed at 20 rows.
        params.put("pagesize", String.valueOf(20));
        ServiceHelper.postUrl(ServiceHelper.GETMEMBERAPI, params,
                new UrlCallBack() {
                    @Override
                    public void onError(Exception e) {
                        // A failed load-more undoes the increment made in onLoadMore, so the next
                        // load-more asks for the same page again. A failure on page 1 changes
                        // nothing.
                        if (pageNo > 1) {
                            pageNo--;
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        MemberObjResponse res = JsonUtils.parseJsonStrToObject(response, MemberObjResponse.class);
                        // A reply with null data leaves the list untouched, but initView still
                        // runs below.
                        if (res.getData() != null) {
                            if (res.getData().size() > 0) {
                                // Page 1 replaces the rows and clears the selection, because
                                // selected rows may no longer be in the list. Later pages append.
                                if (pageNo == 1) {
                                    list.clear();
                                    list.addAll(res.getData());
                                    if (adapter != null) {
                                        adapter.clearSelection();
                                    }
                                    mRecyclerView.refreshComplete();
                                } else {
                                    list.addAll(res.getData());
                                    mRecyclerView.loadMoreComplete();
                                }
                            } else {
                                Log.d("aaaa", "没有多数据了");
                                // An empty page after page 1 means the end was reached; an empty
                                // first page clears the shown rows and stops the refresh spinner.
                                if (pageNo != 1) {
                                    mRecyclerView.setNoMore(true);
                                } else {
                                    list.clear();
                                    if (adapter != null) {
                                        adapter.clearSelection();
                                    }
                                    mRecyclerView.refreshComplete();
                                }
                            }
                        }
                        // Runs after every reply, empty or not, so the first reply creates the
                        // adapter even when there are no members.
                        initView();
                    }
                });
    }

    /**
     * Sends the selected members' ids to url, then reloads page 1 whatever the outcome. The local
     * list shadows the field and holds only the selection.
     */
    private void setMamagerata() {
        List<MemberObj> list = adapter.getSelectedItem();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            // The comma goes only between ids. Example: ids 5 and 9 give "5,9", and one id gives
            // just "5".
            if (sb.length() > 0) {
                sb.append(",").append(list.get(i).getId());
            } else {
                sb.append(list.get(i).getId());
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("ClubId", ClubId);
        params.put("UserIds", sb.toString());
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                // Success needs a Data object whose isStatue is true; otherwise the server's
                // message is shown.
                if (res.getData() != null && res.getData().isStatue()) {
                    ToastUtils.toast(App.sContext, "操作成功");
                } else {
                    ToastUtils.toast(App.sContext, res.getMsg());
                }
                // Resetting to page 1 before the refetch makes the reply replace the list, so rows
                // changed by the action are shown fresh.
                pageNo = 1;
                initData();
            }
        });
    }

    /**
     * The first call wires the list view and creates the adapter over list. Later calls only
     * redraw it.
     */
    private void initView() {
        if (adapter == null) {
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Both refresh and load-more wait 1000 ms before requesting.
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
                            // load more data here
                            pageNo++;
                            initData();

                        }
                    }, 1000);
                }
            });
            adapter = new CarFriendmemberAdapter(getActivity(), list);
            // Edit mode, which lets rows be selected for actions, is on only for levels "2" and
            // "3".
            if (ClubLevel.equals("3") || ClubLevel.equals("2")) {
                adapter.setEdit(true);
            } else {
                adapter.setEdit(false);
            }
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            // Shows emptyTv in place of the rows while the list is empty.
            mRecyclerView.setEmptyView(emptyTv);
            emptyTv.setText("暂无成员");
            adapter.setOnItemClickListener(new CarFriendmemberAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Each row click enables or disables all three action buttons together, based
                    // on whether anything is still selected.
                    if (adapter.getSelectedItem().size()==0){
                        setMamager.setEnabled(false);
                        delMamager.setEnabled(false);
                        delMemberr.setEnabled(false);
                    }else{
                        setMamager.setEnabled(true);
                        delMamager.setEnabled(true);
                        delMemberr.setEnabled(true);
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        getActivity().finish();
    }

    /**
     * A blank search is refused with a toast. Otherwise the search restarts from page 1, so the
     * results replace the list.
     */
    @OnClick(R.id.searchTv)
    public void searchTv(View view) {
        if (StringUtil.isBlankEmpty(editView.getText().toString())) {
            ToastUtils.toast(getActivity(), "内容不能为空");
        } else {
            pageNo = 1;
            initData();
        }
    }

    @OnClick(R.id.searchTvOne)
    public void searchTvOne(View view) {
        if (StringUtil.isBlankEmpty(editViewOne.getText().toString())) {
            ToastUtils.toast(getActivity(), "内容不能为空");
        } else {
            pageNo = 1;
            initData();
        }
    }

    /**
     * The dialog is kept in a field so both button listeners can dismiss it. The url is set only
     * on confirm, right before setMamagerata uses it.
     */
    @OnClick(R.id.setMamager)
    public void setMamager(View view) {
        if (adapter.getSelectedItem().size() == 0) {
            ToastUtils.toast(App.sContext, "您还没选择成员");
        } else {
            dialog = new TwoButtonDialog(getActivity(), "确定设置管理员吗？", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    url = ServiceHelper.SETCLUBMANAGER;
                    setMamagerata();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Same flow as setMamager, but with the cancel-manager endpoint.
     */
    @OnClick(R.id.delMamager)
    public void delMamager(View view) {
        if (adapter.getSelectedItem().size() == 0) {
            ToastUtils.toast(App.sContext, "您还没选择成员");
        } else {
            dialog = new TwoButtonDialog(getActivity(), "确定删除管理员吗？", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    url = ServiceHelper.CANCELCLUBMANAGER;
                    setMamagerata();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Same flow as setMamager, but with the delete-member endpoint.
     */
    @OnClick(R.id.delMemberr)
    public void delMemberr(View view) {
        if (adapter.getSelectedItem().size() == 0) {
            ToastUtils.toast(App.sContext, "您还没选择成员");
        } else {
            dialog = new TwoButtonDialog(getActivity(), "确定删除成员吗？", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    url = ServiceHelper.DELETECLUBMEMBER;
                    setMamagerata();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
