/*
 * Login screen offering WeChat authorization, phone login, registration and guest entry. On the
 * WeChat path, weixinLogin(View) asks UMShareAPI for platform info, and umAuthListener stores the
 * unionid, name and icon URL before calling weixinLogin(), which posts the unionid to the
 * FINDUNIONID service. A status of "1" means a known user: the profile is saved to
 * App.sPreferences, a JPush alias is set, and the screen either opens MainActivity or finishes,
 * depending on the start argument. Any other status opens BindPhoneFragment with the WeChat
 * details.
 */
package com.tordemex.cld.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.LoginUserResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.event.TitleEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 登陆
 */
public class LoginFragment extends BaseFragment {
    @BindView(R.id.topIcon)
    ImageView topIcon;
    /**
     * newInstance supplies an empty bundle, so this stays null unless the arguments carry a
     * "start" value.
     */
    private String start;
    private UMShareAPI umShareAPI;
    private String unionid;
    int lastIndex = 0;
    private String nickname;
    private String headimgurl;
    private String serUrl;

    /**
     * new instance.
     *
     * @return the login fragment
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_login, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        if (getArguments() != null) {
            start = getArguments().getString("start", null);
        }
        umShareAPI = UMShareAPI.get(getActivity());
        // The height is App.SCREEN_WIDTH and the width fills the parent, so the banner is square
        // when the parent spans the screen.
        int height = App.SCREEN_WIDTH;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        topIcon.setLayoutParams(params);
    }

    @OnClick(R.id.btnRight)
    public void btnRight(View view) {
        CommUtil.openSingleFragmentActivity(getActivity(), RegisterFragment.class);
    }

    /**
     * 微信登录
     *
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.toast(getActivity(), "开始授权");
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtils.toast(getActivity(), "授权成功");
            // Reads the keys "unionid", "name" and "iconurl", and stores the unionid in
            // preferences before the server is asked.
            unionid = data.get("unionid");
            nickname = data.get("name");
            headimgurl = data.get("iconurl");
            App.sPreferences.setUnionId(unionid);
            weixinLogin();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.toast(getActivity(), "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.toast(getActivity(), "授权取消");
        }
    };

    private void weixinLogin() {
        Map<String, String> params = new HashMap<>();
        // When no unionid came back, the request is posted with empty parameters.
        if (unionid != null) {
            params.put("unionid", unionid);
        }
        ServiceHelper.postUrl(ServiceHelper.FINDUNIONID, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
            }
            @Override
            public void onResponse(String response) {
                LoginUserResponse res = JsonUtils.parseJsonStrToObject(response, LoginUserResponse.class);
                // A reply that does not parse, or one without data, counts as a failure, and the
                // toast uses App.sContext so it does not depend on the activity.
                if (res == null || res.getData() == null) {
                    ToastUtils.toast(App.sContext, "登录失败！");
                    return;
                }
                // The status is compared as the string "1", so a null status here would throw.
                if (res.getData().getStatue().equals("1")) {
                    //极光别名
                    JPushInterface.setAlias(getActivity(), res.getData().getUserId(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int code, String alias, Set<String> tags) {
                        }
                    });
                    App.sPreferences.setUserId(res.getData().getUserId());
                    App.sPreferences.setLoginState(true);
                    App.sPreferences.setUserName(res.getData().getUserName());
                    App.sPreferences.setHeaderImgUrl(res.getData().getUserLogo());
                    App.sPreferences.setPhone(res.getData().getPhone());
                    // The stored password is cleared because this login goes by unionid and not by
                    // password.
                    App.sPreferences.setPsw(null);
                    App.sPreferences.setLoginTime(res.getData().getLoginTime());
                    App.sPreferences.setSignText(res.getData().getSignText());
                    App.sPreferences.setExpireTime(res.getData().getExpireTime());
                    App.sPreferences.setCurTime(res.getData().getExpireTime2());
                    hideSoftInput();
                    // With a start argument, MainActivity is opened and App.delete() is called;
                    // without one, the activity finishes and returns to the screen below it.
                    if (start != null) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        App.delete();

                    } else {
                        getActivity().finish();
                    }
                    // TitleEvent(true) is posted on either branch, after the navigation call.
                    EventBus.getDefault().post(new TitleEvent(true));
                    ToastUtils.toast(App.sContext, "登录成功！");
                } else {
                    // For a status other than "1", the WeChat unionid, nickname and avatar URL are
                    // handed to BindPhoneFragment.
                    Bundle bundle=new Bundle();
                    bundle.putString("unionid",unionid);
                    bundle.putString("nickname",nickname);
                    bundle.putString("headimgurl",headimgurl);
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), BindPhoneFragment.class,bundle);
                }
            }
        });
    }

    @OnClick(R.id.weixinLogin)
    public void weixinLogin(View view) {
        // The result arrives asynchronously in umAuthListener.
        umShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    @OnClick(R.id.phoneTv)
    public void phoneTv(View view) {
        Bundle bundle=new Bundle();
        // Opens MainLoginFragment with "isLogin" set to "1".
        bundle.putString("isLogin","1");
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), MainLoginFragment.class,bundle);
    }

    @OnClick(R.id.touristTv)
    public void touristTv(View view) {
        // Guest entry opens MainActivity and finishes this screen without saving any login state.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
}
