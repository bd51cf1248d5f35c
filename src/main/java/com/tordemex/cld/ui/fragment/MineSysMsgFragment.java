/*
 * Shows two paged server lists behind a radio-button tab switch, with messages in mRecOne and
 * audit items in mRecTwo, one visible at a time. Checking a tab resets the shared pageNo to 1,
 * records the tab in type and calls that tab's loader, and onSupportVisible reloads the current
 * tab the same way. Each loader posts PageIndex, merges the parsed page into its list and then
 * calls initOne or initTwo, which install the refresh and load-more listeners and either build the
 * adapter on first use or notify it. Tapping an item posts a StartBrotherEvent for a detail
 * fragment, and checking an audit item sends an operation request and then reloads page 1 of the
 * audits.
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
import com.tordemex.cld.adapter.AuditAdapter;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.SysMsgAdapter;
import com.tordemex.cld.bean.AuditObj;
import com.tordemex.cld.bean.AuditObjResponse;
import com.tordemex.cld.bean.MsgObj;
import com.tordemex.cld.bean.MsgObjResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineSysMsgFragment extends BaseFragment {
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
    @BindView(R.id.radioTwo)
    RadioButton radioTwo;
    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;

    @BindView(R.id.emptyTvThree)
    TextView emptyTvThree;

    /**
     * Backs adapterMsg; it is created once here and afterwards only cleared and refilled in place,
     * so the adapter it was built with keeps reading it.
     */
    private List<MsgObj> list = new ArrayList<MsgObj>();
    /**
     * Stays null until the first initOne call; that null check is what limits the layout manager,
     * adapter, empty view and click listener setup to one time.
     */
    private SysMsgAdapter adapterMsg;
    private AuditAdapter adapterAudit;
    /**
     * Plays the same role for adapterAudit and mRecTwo as list does for the messages.
     */
    private List<AuditObj> auditList = new ArrayList<AuditObj>();


    /**
     * Shared by both tabs: switching tab, refreshing, becoming visible or a successful audit
     * operation resets it to 1, load-more raises it, and a failed request above page 1 lowers it
     * again. Example: at page 3 a load-more sets 4, and if that request errors it goes back to 3.
     */
    private int pageNo = 1;
    /**
     * Stays -1 until a tab is first checked, then holds 1 for messages or 2 for audits; while it
     * is -1 onSupportVisible loads nothing.
     */
    private int type = -1;
    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads it.
     */
    public static MineSysMsgFragment newInstance() {
        Bundle args = new Bundle();
        MineSysMsgFragment fragment = new MineSysMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_dynamic, container, false);
        // Fills the @BindView fields; every later callback that touches a view depends on this
        // binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The listener must be set before radioOne is checked below, otherwise the first check
        // would not load anything.
        selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radioOne:
                        pageNo =1;
                        type = 1;
                        // Only the chosen tab's container is shown; the other is GONE so the two
                        // lists never overlap.
                        mRecOneLayout.setVisibility(View.VISIBLE);
                        mRecTwoLayout.setVisibility(View.GONE);
                        initOneData();
                        break;
                    case R.id.radioTwo:
                        pageNo = 1;
                        type = 2;
                        mRecTwoLayout.setVisibility(View.VISIBLE);
                        mRecOneLayout.setVisibility(View.GONE);
                        initTwoData();
                        break;
                }
            }
        });
        radioOne.setText("消息");
        radioTwo.setText("审核");
        // Fires onCheckedChanged with radioOne, which sets type to 1 and loads page 1 of messages.
        radioOne.setChecked(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible again, the current tab is reloaded from page 1.
        if(type != -1) {
            pageNo = 1;
            if(type == 1) {
                initOneData();
            } else if(type == 2) {
                initTwoData();
            }
        }
    }

    /**
     * Loads page pageNo of messages. Page 1 replaces the list and a later page appends to it. An
     * empty page calls setNoMore, and an empty page 1 clears the list.
     */
    private void initOneData() {
        Map<String, String> params = new HashMap<String, String>();
        // The page number is the only parameter; pages are counted from 1.
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_MESSAGELIST, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // Page 1 is never stepped below; initOne still runs on error so the listeners and
                // adapter are set up even when the first load fails.
                if(pageNo > 1) {
                    pageNo--;
                }
                initOne();
            }

            @Override
            public void onResponse(String response) {
               // When getData() is null none of the branches below run, so the list, the adapter
               // and the loading indicators keep their state.
               MsgObjResponse res = JsonUtils.parseJsonStrToObject(response, MsgObjResponse.class);
               if(res.getData() != null) {
                   if(res.getData().size() > 0) {
                       // Example: page 1 with 10 items replaces the list with those 10; a page 2
                       // with 5 items then makes it 15.
                       if(pageNo == 1) {
                           list.clear();
                           list.addAll(res.getData());
                           mRecOne.refreshComplete();//刷新完成
                       } else {
                           list.addAll(res.getData());
                           mRecOne.loadMoreComplete();//加载完成
                       }
                   } else {
                       if(pageNo == 1) {
                           list.clear();
                       }
                       mRecOne.setNoMore(true);// 没有更多数据，隐藏加载更多控件
                   }
                   // Runs after every non-null page, replacing the loading listener and either
                   // building adapterMsg or calling notifyDataSetChanged on it.
                   initOne();
               }
            }
        });

    }
    /**
     * Same paging rules as initOneData, but for auditList and mRecTwo, and an empty page 1 clears
     * auditList.
     */
    private void initTwoData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("PageIndex", String.valueOf(pageNo));
        // Same request shape as the messages, sent to FOREIGN_REVIEWEDLIST.
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_REVIEWEDLIST, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                if(pageNo > 1) {
                    pageNo--;
                }
                initTwo();
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaSayy",response);
                // As with messages, a null getData() leaves auditList and mRecTwo untouched.
                AuditObjResponse res = JsonUtils.parseJsonStrToObject(response, AuditObjResponse.class);
                if(res.getData() != null) {
                    if(res.getData().size() > 0) {
                        if(pageNo == 1) {
                            auditList.clear();
                            auditList.addAll(res.getData());
                            mRecTwo.refreshComplete();//刷新完成
                        } else {
                            auditList.addAll(res.getData());
                            mRecTwo.loadMoreComplete();//加载完成
                        }
                    } else {
                        if(pageNo == 1) {
                            auditList.clear();
                        }
                        mRecTwo.setNoMore(true);// 没有更多数据，隐藏加载更多控件
                    }
                    initTwo();
                }
            }
        });
    }

    /**
     * Replaces mRecOne's LoadingListener on each call; only the adapter block below is guarded to
     * run once.
     */
    private void initOne() {
        mRecOne.setRefreshProgressStyle(22);//设置刷新样式
        mRecOne.setLoadingMoreProgressStyle(22);//设置加载样式
        mRecOne.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //刷新
                // Both handlers wait 1000 ms on the view before requesting; the indicator is ended
                // right after the request is sent, not when its reply arrives.
                mRecOne.postDelayed(new Runnable() {
                    public void run() {
                        pageNo = 1;
                        initOneData();
                        mRecOne.refreshComplete();
                    }
                }, 1000);
            }
            @Override
            public void onLoadMore() {// 加载更多
                mRecOne.postDelayed(new Runnable() {
                    public void run() {
                        // pageNo goes up before the request; a failed request steps it back, so
                        // the next load asks for the same page again.
                        pageNo++;
                        initOneData();
                        mRecOne.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        if (adapterMsg == null) {
            adapterMsg = new SysMsgAdapter(getActivity(), list);
            mRecOne.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecOne.setAdapter(adapterMsg);
            // emptyTvThree is shared with the audit list, so its text is whichever of the two
            // setters ran last.
            setEmptyView();
            adapterMsg.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    // Opens a MineSysMsgDetailFragment for the tapped message's id, looked up in
                    // the same list the adapter was built with.
                    EventBus.getDefault().post(new StartBrotherEvent(MineSysMsgDetailFragment.newInstance("消息详情", list.get(position).getId())));
                }
            });
        } else {
            adapterMsg.notifyDataSetChanged();
        }
    }

        private void setEmptyView() {
            emptyTvThree.setText("管理员还没有发过任何通知哦");
            mRecOne.setEmptyView(emptyTvThree);
        }
    private void setEmptyViewTwo() {
        emptyTvThree.setText("您还没有收过任何审核哦");
        mRecTwo.setEmptyView(emptyTvThree);
    }
    /**
     * Mirrors initOne for mRecTwo, auditList and adapterAudit, with the same 1000 ms delay and
     * page handling.
     */
    private void initTwo() {
        mRecTwo.setRefreshProgressStyle(22);//设置刷新样式
        mRecTwo.setLoadingMoreProgressStyle(22);//设置加载样式
        mRecTwo.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //刷新
                mRecTwo.postDelayed(new Runnable() {
                    public void run() {
                        pageNo = 1;
                        initTwoData();
                        mRecTwo.refreshComplete();
                    }
                }, 1000);
            }
            @Override
            public void onLoadMore() {// 加载更多
                mRecTwo.postDelayed(new Runnable() {
                    public void run() {
                        pageNo++;
                        initTwoData();
                        mRecTwo.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        if (adapterAudit == null) {
            adapterAudit = new AuditAdapter(getActivity(), auditList);
            mRecTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecTwo.setAdapter(adapterAudit);
            setEmptyViewTwo();
            // This adapter uses its own listener with two callbacks, one for a tap and one for a
            // check.
            adapterAudit.setOnItemClickListener(new AuditAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // Only items whose audit state is "1" or "2" open the detail; a tap on any
                    // other state does nothing.
                    if(auditList.get(position).getAuditState().equals("1")||auditList.get(position).getAuditState().equals("2")) {
                        Log.d("aaaaa", "点击了" + position);
                        EventBus.getDefault().post(new StartBrotherEvent(MineSysMsgDetailFragment.newInstance("审核详情", auditList.get(position).getId())));
                    }
                }

                @Override
                public void OnItemCheck(int position) {
                    // Calls the id overload of initTwoData, which sends an operation on this item
                    // instead of loading a page.
                    initTwoData(auditList.get(position).getId());
                }
            });
        } else {
            adapterAudit.notifyDataSetChanged();
        }
    }

    /**
     * Posts the item Id with Operation "1"; a true status shows a success toast and reloads page 1
     * of the audits so the changed state shows, and a false status shows a failure toast.
     */
    private void initTwoData(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Id",id);
        params.put("Operation","1");
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_MESSAGEOPERATION, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaSOP",response);
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if(res.getData() != null) {
                    if(res.getData() != null && res.getData().isStatue()) {
                        ToastUtils.toast(getActivity(), "操作成功");
                        pageNo = 1;
                        initTwoData();
                    } else {
                        ToastUtils.toast(getActivity(), "操作失败");
                    }
                }
            }
        });
    }
    /**
     * Hands the back press to the host activity's onBackPressedSupport.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view){
        _mActivity.onBackPressedSupport();
    }
}
