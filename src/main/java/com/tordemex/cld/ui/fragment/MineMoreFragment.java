/*
 * Shows a page of actions about one other user: it reads that user's id from the fragment
 * arguments, fetches the user's info and marks the blacklist label when the user is already
 * blacklisted. Clicks lead to going back, opening the user's profile, a blacklist confirmation or
 * a report confirmation that opens a report page with the same id. The blacklist request goes
 * through postStatue, which shows one of two toasts and then calls initData again so userInfo and
 * the label follow the server state. All dialogs share the dialog field, which is replaced each
 * time a dialog opens.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.bean.UserInfo;
import com.tordemex.cld.bean.UserInfoResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MineMoreFragment extends BaseFragment {

    /**
     * Bound to the label, and also the click target handled by blacklistTv(View).
     */
    @BindView(R.id.blacklistTv)
    TextView blacklistTv;

    /**
     * Id of the viewed user, read under the key "fUserId". It is sent as "FUserId" in requests and
     * passed on to the profile and report pages. A fragment made by newInstance has an empty
     * bundle, so this stays null and initData makes no request.
     */
    private String fUserId;
    /**
     * Set only when an info response carries non-null data; while it is null, a blacklist click
     * takes the confirmation path.
     */
    private UserInfo userInfo;
    /**
     * The dialog opened last; every button listener reads this field when clicked and dismisses
     * whatever it holds at that moment.
     */
    private TwoButtonDialog dialog;

    public static MineMoreFragment newInstance() {
        Bundle args = new Bundle();

        MineMoreFragment fragment = new MineMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_more, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // A missing arguments bundle or a missing key both give null here.
        fUserId = getArguments() == null ? null : getArguments().getString("fUserId");
        initData();
    }

    private void initData() {
        if (fUserId != null) {
            final Map<String, String> params_one = new HashMap<>();
            params_one.put("FUserId", fUserId);
            // Errors are ignored, so the label keeps its layout text when the request fails.
            ServiceHelper.postUrl(ServiceHelper.FOREIGN_USER, params_one, new UrlCallBack() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    Log.d("aaaaaFUSER", response);
                    UserInfoResponse res = JsonUtils.parseJsonStrToObject(response, UserInfoResponse.class);
                    if (res.getData() != null) {
                        userInfo = res.getData();
                        // The label is changed only when the flag is true; a later response with
                        // the flag false leaves the earlier text in place.
                        if (userInfo.isIfBlack()) {
                            blacklistTv.setText("已将好友设置黑名单");
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts params to url. When the response data is null, nothing is shown and nothing is
     * reloaded. Otherwise msg is shown when statue is true and msgTwo when it is false, and both
     * outcomes reload the user info.
     */
    private void postStatue(String url, final Map<String, String> params, final String msg, final String msgTwo) {
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null) {
                    if (res.getData() != null && res.getData().isStatue()) {
                        ToastUtils.toast(getActivity(), msg);
                    } else {
                        ToastUtils.toast(getActivity(), msgTwo);
                    }
                    // The reload refreshes userInfo, so the next blacklist click sees the new flag
                    // and shows the single-button notice.
                    initData();
                }
            }
        });
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        _mActivity.onBackPressedSupport();
    }

    @OnClick(R.id.personTv)
    public void personTv(View view) {
        Bundle bundle = new Bundle();
        // Passes the same key it was read with, so the next page can read it the same way; a null
        // id is passed as null.
        bundle.putString("fUserId", fUserId);
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), PersonInfoFragment.class, bundle);
    }

    @OnClick(R.id.blacklistTv)
    public void blacklistTv(View view) {
        if (userInfo != null && userInfo.isIfBlack()) {
            // The user is already blacklisted, so only a notice is shown and no request is sent.
            initOneDialog("已加入黑名单");
        } else {
            dialog = new TwoButtonDialog(getActivity(),
                    "加入黑名单之后,你们将无法互相查看评论，私信，打赏?", "确认", "取消",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Map<String, String> params = new HashMap<>();
                            params.put("FUserId", fUserId);
                            postStatue(ServiceHelper.FOREIGN_ADDBLACKLIST, params, "加入黑名单成功！", "已经加入黑名单中！");
                            // The dialog closes right away, while the request and its toast finish
                            // later in postStatue's callback.
                            dialog.dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }
    }

    @OnClick(R.id.informTv)
    public void informTv(View view) {
        dialog = new TwoButtonDialog(getActivity(),
                "你确定要举报当前用户?", "确认", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        // The report page gets the user id under "id", with fixed "1" values for
                        // "type" and "RType".
                        bundle.putString("id", fUserId);
                        bundle.putString("type", "1");
                        bundle.putString("RType", "1");
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineReportFragment.class, bundle);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    private void initOneDialog(String message) {
        // Uses the one-button layout, so it has a single confirm listener, which only dismisses
        // the dialog.
        dialog = new TwoButtonDialog(getActivity(), R.layout.one_button_dialog,
                message, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
