/*
 * Shows the user's received or sent comments in a paged list, with two radio buttons that each
 * pick a server endpoint and reset to page 1. initData posts the current page index to that
 * endpoint and merges the reply into the shared list. initView then builds the adapter and its
 * pull-to-refresh and load-more listeners once, and on later calls only redraws. Tapping an item
 * records its source and index and opens an action popup for reply, copy, open post, delete,
 * letter and report; which of these buttons show depends on the current endpoint. A deletion, a
 * sent comment or a qualifying CommentEvent each reload the list from page 1.
 */
package com.tordemex.cld.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.MineCommentAdapter;
import com.tordemex.cld.bean.CommentObjResponse;
import com.tordemex.cld.bean.CommentObject;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.SinglePopivity;
import com.tordemex.cld.ui.event.CommentEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe 收到的评论/发出的评论  界面
 */

public class MineCommentFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    /**
     * Backing list handed to the adapter at construction. initData only clears it and appends to
     * it, and never assigns a new list, so adapter.notifyDataSetChanged in initView picks up each
     * change.
     */
    private List<CommentObject> list = new ArrayList<>();
    private MineCommentAdapter adapter;
    /**
     * One-based page index sent as PageIndex. A value of 1 means the next response replaces the
     * list; any higher value means the response is appended.
     */
    private int pageNo = 1;
    /**
     * Endpoint of the selected tab. Besides choosing what initData requests, showPop compares it
     * with the received-comments endpoint to decide which action buttons to show.
     */
    private String url;
    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;
    @BindView(R.id.radioOne)
    RadioButton radioOne;
    @BindView(R.id.radioTwo)
    RadioButton radioTwo;
    /**
     * Recreated on every item tap by showPop; closePop dismisses whichever instance is current.
     */
    private PopupWindow popWindow;
    /**
     * Kept as a field so the dialog's own button listeners can reach it to dismiss it.
     */
    private TwoButtonDialog dialog;

    //评论 弹框
    private PopupWindow sendWindow;
    //发送评论
    private TextView sendTv;
    //编辑框输入内容
    private TextView contentTv;
    //取消评论
    private TextView cancelTv;
    //当前评论来源
    private String soure;
    //当前评论索引
    private int index = 0;
    //传给适配器的列表类型
    private int type = 1;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static MineCommentFragment newInstance() {

        Bundle args = new Bundle();

        MineCommentFragment fragment = new MineCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_comments, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy; a recreated view skips registering when
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run after ButterKnife.bind, because init uses the bound radio views.
        init(view);
        return view;
    }

    /**
     * The check listener is attached before radioOne is checked, so the setChecked call at the end
     * fires it and triggers the first load.
     */
    private void init(View view) {
        url = ServiceHelper.PERSONAL_RECEIVEDCOMMENT;
        radioOne.setText("收到的评论");
        radioTwo.setText("发出的评论");
        selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radioOne:
                        // Each tab switch resets to page 1 so the new endpoint's results replace
                        // the old tab's list instead of being appended to it.
                        pageNo = 1;
                        url = ServiceHelper.PERSONAL_RECEIVEDCOMMENT;
                        initData();
                        break;
                    case R.id.radioTwo:
                        pageNo = 1;
                        url = ServiceHelper.PERSONAL_ISSUECOMMENT;
                        initData();
                        break;
                }
            }
        });
        // Fires onCheckedChanged with R.id.radioOne: pageNo becomes 1, url becomes the
        // received-comments endpoint, and initData sends the first request.
        radioOne.setChecked(true);
    }

    private void initData() {
        final Map<String, String> params = new HashMap<>();
        // Only the page index is sent; the endpoint in url decides whether received or sent
        // comments come back.
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaCo", response);
                // An unparsable response, like one without data, leaves the list untouched.
                CommentObjResponse res = JsonUtils.parseJsonStrToObject(response, CommentObjResponse.class);
                if (res != null && res.getData() != null) {
                    if (res.getData().size() > 0) {
                        // Example: page 1 with 10 items clears the list and leaves 10. A following
                        // page 2 with 10 items appends them, giving 20, and ends the load-more
                        // spinner instead of the refresh spinner.
                        if (pageNo == 1) {
                            list.clear();
                            list.addAll(res.getData());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(res.getData());
                            mRecyclerView.loadMoreComplete();
                        }
                    } else {
                        // An empty later page means the end was reached, so load-more is turned
                        // off; an empty first page empties the list and ends the refresh.
                        if (pageNo != 1) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            list.clear();
                            mRecyclerView.refreshComplete();
                        }
                    }
                    // initView only runs after a parsed response that has data. Until the first
                    // such response arrives, the adapter and the refresh/load-more listeners do
                    // not exist.
                    initView();
                }
            }
        });
    }

    /**
     * On the first call this creates the adapter over the shared list and wires the recycler view,
     * its loading listener and the item-click handler. Every later call only reapplies type and
     * redraws, so the listeners are registered just once.
     */
    private void initView() {
        if (adapter == null) {
            Log.d("aaaaC","进来了");
            adapter = new MineCommentAdapter(getActivity(), list);
            adapter.setType(type);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Makes the recycler view show emptyTv, with its placeholder text, whenever the list
            // has no items.
            setEmptyView();
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Waits 1000 ms, then resets to page 1 and requests again, so the response
                    // replaces the list.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo = 1;
                            initData();
                            mRecyclerView.refreshComplete();
                        }
                    }, 1000);            //refresh data here
                }

                @Override
                public void onLoadMore() {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The page number is raised before the request. Example: after page 1
                            // has loaded, a load-more asks for page 2; if page 2 comes back empty,
                            // initData switches load-more off with setNoMore.
                            pageNo += 1;
                            initData();
                            mRecyclerView.loadMoreComplete();
                        }
                    }, 1000);
                    // load more data here
                }
            });
            // Stores the tapped item's source and position in fields before opening the popup.
            // index is what replyTv and sendComment later read to find the item.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    soure = list.get(position).getSource();
                    index = position;
                    showPop(position);
                }
            });
        }else{
            adapter.setType(type);
            adapter.notifyDataSetChanged();
        }
    }

    private void setEmptyView() {
        emptyTv.setText("暂无评论");
        mRecyclerView.setEmptyView(emptyTv);
    }

    /**
     * Builds a new full-screen, focusable popup on each call and anchors it at the bottom of
     * selectLayout. Its click listeners capture position, so they act on the item that was tapped.
     */
    private void showPop(int position) {
        View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_comment_pop, null);
        //设置布局，宽高
        popWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setFocusable(true);
        popWindow.showAtLocation(selectLayout, Gravity.BOTTOM, 0, 0);

        popWindow.setAnimationStyle(R.style.post_dialog_anim_fade);
        TextView replyTv = (TextView) contentview.findViewById(R.id.replyTv);
        TextView copyTv = (TextView) contentview.findViewById(R.id.copyTv);
        TextView lookTv = (TextView) contentview.findViewById(R.id.lookTv);
        TextView delTv = (TextView) contentview.findViewById(R.id.delTv);
        TextView cancelTv = (TextView) contentview.findViewById(R.id.cancelTv);
        TextView letterTv = (TextView) contentview.findViewById(R.id.letterTv);
        TextView reportTv = (TextView) contentview.findViewById(R.id.reportTv);


        lookTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Both branches put the item's post id under "Id" for the single-article screen.
                if (list.get(position).getSource().equals("1")) {
                    bundle.putString("Id", list.get(position).getPostId());
                } else {
                    bundle.putString("Id", list.get(position).getPostId());
                }
                CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                closePop();
            }
        });

        // Closes the action popup at once while the confirmation dialog stays open. Only the
        // confirm button calls detData, passing the comment's id.
        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new TwoButtonDialog(getActivity(), "你确定要删除当前评论?", "确认", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        detData(list.get(position).getId());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                closePop();
            }
        });

        replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //open评论界面
                Intent intent = new Intent(getActivity(), SinglePopivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Id", list.get(index).getPostId());
                bundle.putString("str_from","3");
                bundle.putString("CommentId",list.get(index).getReviewId());
                intent.putExtras(bundle);
                startActivity(intent);
                closePop();
            }
        });
        replyTv.setText("回复");

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePop();
            }
        });
        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已复制在剪贴板
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                // Copies the comment's contents to the clipboard as plain text with the label
                // "Label".
                ClipData mClipData = ClipData.newPlainText("Label", list.get(position).getContents());
                cm.setPrimaryClip(mClipData);
                closePop();
                ToastUtils.toast(App.sContext, "已复制在粘贴板");
            }
        });

        letterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
                Bundle bundle = new Bundle();
                // Opens the letter detail screen for the comment's author, passing the user id as
                // Id and the user name as title.
                bundle.putString("Id", list.get(position).getUserId());
                bundle.putString("title", list.get(position).getUserName());
                CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineLetterDetailFragment.class, bundle);
            }
        });
        reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePop();
                // Unlike delete, the popup is closed before the dialog is built. On confirm, the
                // report screen receives the comment id, type "3" and RType "0".
                dialog = new TwoButtonDialog(getActivity(), "你确定要举报当前评论?", "确认", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        bundle.putString("type", "3");
                        bundle.putString("RType", "0");
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineReportFragment.class, bundle);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // On the received tab, letter and report are shown and delete is hidden. On the sent tab,
        // only delete is shown. The choice follows the url that the radio listener last set.
        if (ServiceHelper.PERSONAL_RECEIVEDCOMMENT.equals(url)) {
            letterTv.setVisibility(View.VISIBLE);
            reportTv.setVisibility(View.VISIBLE);
            delTv.setVisibility(View.GONE);
        } else {
            delTv.setVisibility(View.VISIBLE);
            letterTv.setVisibility(View.GONE);
            reportTv.setVisibility(View.GONE);
        }
    }

    private void closePop() {
        // Does nothing when no popup has been created yet or the current one is already dismissed.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /*************************************************  评论输入Pop  ******************************************************/

    private void showSendPop() {
        // The first call builds the input popup through initPop, which also shows it. Later calls
        // reuse the same window, refocus the field and show it again.
        if (sendWindow == null) {
            initPop();
        } else {
            contentTv.requestFocus();
            sendWindow.showAtLocation(radioOne, Gravity.BOTTOM, 0, 0);
        }
    }

    private void initPop() {
        View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_articl_pop, null);
        //设置布局，宽高
        sendWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        sendTv = (TextView) contentview.findViewById(R.id.sendTv);
        cancelTv = (TextView) contentview.findViewById(R.id.cancelTv);
        contentTv = (TextView) contentview.findViewById(R.id.contentTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel empties the field and hides the keyboard before dismissing, so an
                // unfinished comment is not kept for the next opening.
                contentTv.setText("");
                hideInput(cancelTv);
                sendWindow.dismiss();
            }
        });
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects text that is empty or made only of whitespace, with a toast, and does
                // not send anything.
                if (StringUtil.isBlankEmpty(contentTv.getText().toString())) {
                    ToastUtils.toast(getActivity(), "评论内容不能为空或者空格");
                } else {
                    // The request runs asynchronously; the popup closes without waiting for the
                    // reply.
                    sendComment();
                    closeSebdPop();
                }
            }
        });
        sendWindow.setFocusable(true);
        //点击pop外部区域可关闭
        sendWindow.setOutsideTouchable(true);
        // Each setSoftInputMode call replaces the previous value, so the ADJUST_RESIZE call below
        // is the mode that takes effect.
        sendWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        sendWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sendWindow.showAtLocation(radioOne, Gravity.BOTTOM, 0, 0);
        contentTv.requestFocus();
        // The field is focused first so the soft keyboard opens for it.
        showSoftInput(contentTv);
    }

    private void sendComment() {
        // The send button stays disabled until either callback runs, so a second tap cannot post
        // the same comment twice.
        sendTv.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        // The comment targets the item at index, using its post id and review id, with str_from
        // "3".
        params.put("TopicId", list.get(index).getPostId());
        params.put("str_from", "3");
        params.put("CommentId", list.get(index).getReviewId());
        params.put("Content", contentTv.getText().toString());

        ServiceHelper.postUrl(ServiceHelper.PERSONAL_TOPICREMARKAPI, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                sendTv.setEnabled(true);
                ToastUtils.toast(getContext(), "'评论失败");
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaC", "评论" + response);
                sendTv.setEnabled(true);
                // The input is cleared after any server reply, whether it reports success or
                // failure.
                contentTv.setText("");
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                // An unparsable response, a response without data or a false status shows a failure toast.
                if (res != null && res.getData() != null && res.getData().isStatue()) {
                    ToastUtils.toast(getContext(), "评论成功");
                    // Reloads from page 1 so the list is replaced rather than appended to.
                    pageNo = 1;
                    initData();
                } else {
                    ToastUtils.toast(getContext(), "'评论失败");
                }
            }
        });
    }

    /**
     * 隐藏软键盘
     *
     * @param view
     */
    private void hideInput(View view) {
        // Hiding the keyboard only needs a window token; any view attached to the same window can
        // supply it.
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void closeSebdPop() {
        //清除焦点
        contentTv.clearFocus();
        hideInput(cancelTv);
        if (sendWindow != null && sendWindow.isShowing()) {
            sendWindow.dismiss();
        }
    }

    /**
     * Posts the comment id to the delete endpoint. The confirm button of the delete dialog in
     * showPop calls this.
     */
    private void detData(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("Id", id);
        ServiceHelper.postUrl(ServiceHelper.DELCOMMENT, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // On a network error no request is repeated; the current list is only redrawn.
                initView();
            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res != null && res.getData() != null && res.getData().isStatue()) {
                    ToastUtils.toast(getActivity(), "删除成功");
                } else {
                    ToastUtils.toast(getActivity(), "删除失败");
                }
                // Reloads from page 1 whether deletion succeeded or not, so the list matches the server.
                pageNo = 1;
                initData();
            }
        });
    }

    /**
     * Reloads from page 1 when a CommentEvent with b set is posted.
     */
    @Subscribe
    public void startBrother(CommentEvent event) {
        // Events whose b is false are ignored.
        if (event.b) {
            pageNo = 1;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so that after destruction the bus no longer
        // delivers events to this instance.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View v) {
        // Delegates to the host activity's support back handling.
        _mActivity.onBackPressedSupport();
    }
}
