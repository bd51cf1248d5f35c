/*
 * Shows either a single system message or a single audit request, depending on the title passed to
 * newInstance, and lets the user confirm or cancel a pending request. onCreateView binds the views
 * and calls init. init reads the title and id arguments, picks the details endpoint by comparing
 * the title to a fixed literal, and calls initData. initData posts the id, parses the reply into
 * auditDetailObj and, when data is present, initView fills either the message layout or the audit
 * layout. The confirm and cancel clicks post operation 1 or 2 for auditDetailObj's id and reload
 * the details on success, so they depend on an earlier load having completed.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.AuditDetailObj;
import com.tordemex.cld.bean.AuditDetailResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.CornersTransform;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MineSysMsgDetailFragment extends BaseFragment {
    @BindView(R.id.txtTitle)
    TextView txtTitle;


    @BindView(R.id.msgLayout)
    LinearLayout msgLayout;
    @BindView(R.id.auditLayout)
    RelativeLayout auditLayout;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.itemIcon)
    ImageView itemIcon;
    @BindView(R.id.itemTitle)
    TextView itemTitle;
    @BindView(R.id.itemAtten)
    TextView itemAtten;
    @BindView(R.id.itemFans)
    TextView itemFans;
    @BindView(R.id.postStatueTv)
    TextView postStatueTv;
    @BindView(R.id.postTv)
    TextView postTv;
    /**
     * title selects both the endpoint and which layout initView shows. url is set once in init.
     * auditDetailObj stays null until a response with data arrives.
     */
    private String title;
    private String url;
    private String id;
    private AuditDetailObj auditDetailObj;
    @BindView(R.id.pendingLayout)
    LinearLayout pendingLayout;

    /**
     * The "title" and "id" keys stored here are the same ones init reads back.
     */
    public static MineSysMsgDetailFragment newInstance(String title, String id) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("id", id);
        MineSysMsgDetailFragment fragment = new MineSysMsgDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sys_detail, container, false);
        // Binding must happen before init, because init writes to txtTitle right away.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        title = (getArguments() == null ? null : getArguments().getString("title"));
        id = (getArguments() == null ? null : getArguments().getString("id"));
        txtTitle.setText(title);
        // The match must be exact. Any other title goes to the verify-message endpoint and later
        // to the audit layout.
        if (title.equals("消息详情")) {
            url = ServiceHelper.FOREIGN_MESSAGEDETAILS;
        } else {
            url = ServiceHelper.FOREIGN_VERITYMESSAGEDETAILS;
        }
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // The server parameter key is "Id" with a capital I, unlike the "id" argument key.
        params.put("Id", id);
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String res) {
                // The reply can arrive after the fragment has left its activity. Returning here
                // avoids touching views and Glide without a host.
                if (getActivity() == null) return;
                Log.d("aaaaaSayy1", res);
                AuditDetailResponse mineInfoResponse = JsonUtils.parseJsonStrToObject(res, AuditDetailResponse.class);
                // A reply without data leaves the previous auditDetailObj and the screen
                // unchanged.
                if (mineInfoResponse.getData() != null) {
                    auditDetailObj = mineInfoResponse.getData();
                    initView();
                }
            }
        });
    }

    private void initView() {
        // This repeats the same title test as init, so the endpoint used and the layout shown
        // always agree.
        if (title.equals("消息详情")) {
            auditLayout.setVisibility(View.GONE);
            msgLayout.setVisibility(View.VISIBLE);
            timeTv.setText("接收于" + auditDetailObj.getTime());
            contentTv.setText(auditDetailObj.getContent());
        } else {
            msgLayout.setVisibility(View.GONE);
            auditLayout.setVisibility(View.VISIBLE);
            // The user picture is loaded with a rounded-corner transform, and default_error is
            // shown if the load fails.
            Glide.with(this).load(auditDetailObj.getUserPic())
                    .bitmapTransform(new CornersTransform(getActivity()))
                    .error(R.drawable.default_error)
                    .into(itemIcon);
            itemTitle.setText(auditDetailObj.getUserName());
            itemAtten.setText("关注:" + auditDetailObj.getFollowNum());
            itemFans.setText("粉丝:" + auditDetailObj.getMemberNum());
            // A blank or empty signature is replaced by a fixed placeholder text instead of being
            // left empty.
            if (StringUtil.isBlankEmpty(auditDetailObj.getSignature())) {
                signTv.setText("这个家伙很懒");
            } else {
                signTv.setText(auditDetailObj.getSignature());
            }
            // A null content keeps whatever postTv already shows.
            if (auditDetailObj.getContent() != null) {
                postTv.setText(auditDetailObj.getContent());
            }
            // Result is parsed as an integer. 0 shows the pending confirm/cancel actions; 1 and 2
            // hide them and show a status line. For example, "2" hides pendingLayout and shows the
            // refused-application text. Any other value changes none of these views.
            switch (Integer.parseInt(auditDetailObj.getResult())) {
                case 0:
                    pendingLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    pendingLayout.setVisibility(View.GONE);
                    postStatueTv.setVisibility(View.VISIBLE);
                    postStatueTv.setText("已同意该申请");
                    break;
                case 2:
                    pendingLayout.setVisibility(View.GONE);
                    postStatueTv.setVisibility(View.VISIBLE);
                    postStatueTv.setText("已拒绝该申请");
                    break;
            }
        }
    }

    //确认
    @OnClick(R.id.confirmTv)
    public void confirmTv(View view) {
        // Operation "1" is the value sent when confirmTv is clicked.
        initTwoData("1");

    }

    //取消
    @OnClick(R.id.cancelTv)
    public void cancelTv(View view) {
        // Operation "2" is the value sent when cancelTv is clicked.
        initTwoData("2");
    }

    /**
     * Posts the loaded record's Id together with the chosen operation. On a true statue, it shows
     * a success toast and reruns initData, so initView can redraw with the new Result, for example
     * hiding pendingLayout once the server reports 1 or 2.
     */
    private void initTwoData(String operation) {
        Map<String, String> params = new HashMap<>();
        params.put("Id", auditDetailObj.getId());
        params.put("Operation", operation);
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_MESSAGEOPERATION, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String res) {
                Log.d("aaaaaSayy2", res);
                StatueObjResponse statueResponse = JsonUtils.parseJsonStrToObject(res, StatueObjResponse.class);
                if (statueResponse.getData() != null) {
                    // A false statue only shows a failure toast and leaves the screen as it is. A
                    // reply without data shows nothing at all.
                    if (statueResponse.getData().isStatue()){
                        ToastUtils.toast(getActivity(), "操作成功");
                        initData();
                    }else{
                        ToastUtils.toast(getActivity(), "操作失败");
                    }
                }
            }
        });

    }

    //看看人家详细信息吧
    @OnClick(R.id.itemIcon)
    public void itemIcon(View view) {
        // Opens MineDetailFragment in its own activity, passing the requester's user id under the
        // "id" key.
        Bundle bundle = new Bundle();
        bundle.putString("id", auditDetailObj.getUserId());
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineDetailFragment.class, bundle);

    }

    //返回
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Back navigation is handed to the host activity held by BaseFragment.
        _mActivity.onBackPressedSupport();
    }
}
