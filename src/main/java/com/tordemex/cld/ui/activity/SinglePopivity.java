/*
 * Shows a reply input screen, keeps itself in App.activityList while alive, and posts the typed
 * text together with the post id, source and comment id from the Intent extras to
 * ServiceHelper.PERSONAL_TOPICREMARKAPI. Text the check treats as blank is rejected before any
 * request is made. The send button stays disabled while a request is in flight and is re-enabled
 * on every failure. On success a CommentEvent(true) is posted, which SingleArtActivity uses to
 * rebuild its detail fragment, and then the screen closes.
 */
package com.tordemex.cld.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.CommentEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.EmojEidtText;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 回复评论的输入框（我的评论中点"回复"打开，参数 Id、str_from、CommentId），
 * 发送成功后通知评论列表刷新并关闭
 */
public class SinglePopivity extends SupportActivity {
    private TextView sendTv;
    private EmojEidtText contentTv;
    /**
     * These stay null when the extras are missing, and are then put into the request map as null
     * values.
     */
    private String id, strFrom, commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_articl_pop);
        App.activityList.add(this);
        // The keyboard opens with the screen, and the window resizes so the input row stays above
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("Id");
            strFrom = bundle.getString("str_from");
            commentId = bundle.getString("CommentId");
        }
        sendTv = (TextView) findViewById(R.id.sendTv);
        contentTv = (EmojEidtText) findViewById(R.id.contentTv);
        findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects text the toast describes as empty or only spaces, without sending a
                // request.
                if (StringUtil.isBlankEmpty(contentTv.getText().toString())) {
                    ToastUtils.toast(SinglePopivity.this, "评论内容不能为空或者空格");
                } else {
                    sendComment();
                }
            }
        });
        contentTv.requestFocus();
    }

    private void sendComment() {
        Map<String, String> params = new HashMap<>();
        params.put("TopicId", id);
        params.put("CommentId", commentId);
        params.put("Content", contentTv.getText().toString());
        params.put("str_from", strFrom);
        // Disabled before posting so repeated taps cannot send duplicate replies; both failure
        // paths turn it back on.
        sendTv.setEnabled(false);
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_TOPICREMARKAPI, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                sendTv.setEnabled(true);
                ToastUtils.toast(SinglePopivity.this, "评论失败");
            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                // Success needs a parsed response, non-null data, and a true statue flag; anything
                // else, including unparseable text, is treated as a failure.
                if (res != null && res.getData() != null && res.getData().isStatue()) {
                    ToastUtils.toast(SinglePopivity.this, "评论成功");
                    // Posted before finish so a listener such as SingleArtActivity can reload the
                    // post with the new reply.
                    EventBus.getDefault().post(new CommentEvent(true));
                    finish();
                } else {
                    ToastUtils.toast(SinglePopivity.this, "评论失败");
                    sendTv.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        App.activityList.remove(this);
        super.onDestroy();
    }
}
