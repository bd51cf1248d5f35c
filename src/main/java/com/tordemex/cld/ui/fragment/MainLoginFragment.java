/*
 * Lets a user sign in with phone number and password, or finish a UMShareAPI authorization whose
 * union id is then checked on the server, and stores the returned account fields in
 * App.sPreferences. onCreateView binds the views with ButterKnife and runs init. init wires
 * watchers that enable the login button only while both fields have text, and it fetches the help
 * list to find the agreement link. A login click checks the agreement box, the phone length and
 * the password length before login() posts the credentials. On success the code records the
 * session, posts a TitleEvent and closes the activity, opening MainActivity first when the
 * "isLogin" argument is "1".
 */
package com.tordemex.cld.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.HelpObj;
import com.tordemex.cld.bean.HelpObjResponse;
import com.tordemex.cld.bean.LoginUserResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.event.TitleEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class MainLoginFragment extends BaseFragment {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.forgetPsw)
    TextView forgetPsw;
    /**
     * Filled from the authorization result in umAuthListener.onComplete and passed to
     * BindPhoneFragment when the server finds no account for the union id.
     */
    private String unionid;
    private String headimgurl;
    private String nickname;
    @BindView(R.id.argeeTv)
    CheckBox argeeTv;
    private UMShareAPI umShareAPI;

    /**
     * Read from the arguments in init. With "1", a successful login starts MainActivity before
     * finishing; with null or any other value it only finishes the hosting activity.
     */
    private String isLogin;
    /**
     * Agreement page link taken from the help list by initServiceData. It stays null until that
     * request answers with a matching entry, and agreeBtn does nothing while it is null.
     */
    private String serUrl;
    private TwoButtonDialog dialog;

    /**
     * Sets an empty arguments bundle, so init finds no isLogin value and a successful login only
     * finishes the activity.
     */
    public static MainLoginFragment newInstance() {
        Bundle args = new Bundle();
        MainLoginFragment fragment = new MainLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before init, because init attaches watchers to phone and password and
        // toggles login at once.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // Guards against a fragment created without arguments; isLogin then stays null.
        isLogin = getArguments() == null ? null : getArguments().getString("isLogin");
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when both fields have text. For example, typing into
                // phone while password is empty leaves it disabled. The password watcher below
                // runs the same check from the other side.
                if (s.length() != 0 && StringUtil.isNotEmpty(password.getText().toString())) {
                    login.setEnabled(true);
                } else {
                    login.setEnabled(false);
                }
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0 && StringUtil.isNotEmpty(phone.getText().toString())) {
                    login.setEnabled(true);
                } else {
                    login.setEnabled(false);
                }
            }
        });
        // The request is asynchronous, so serUrl may still be null if the agreement link is tapped
        // right after the screen opens.
        initServiceData();
    }

    /**
     * Callbacks for the UMShareAPI authorization. Each one reports its stage in a toast, and only
     * onComplete goes on to the server check.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.toast(getActivity(), "开始授权");

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtils.toast(getActivity(), "授权成功");
            // The profile fields are kept for a possible BindPhoneFragment. The union id is also
            // saved to preferences, so a later password login sends it along.
            unionid = data.get("unionid");
            nickname = data.get("name");
            headimgurl = data.get("iconurl");
            App.sPreferences.setUnionId(unionid);
            weixinLogin();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.toast(getActivity(), "授权失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.toast(getActivity(), "授权取消");
        }
    };

    /**
     * Posts phone and password to FOREIGN_LOGIN, adding the union id when one was saved by an
     * earlier authorization.
     */
    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("Phone", phone.getText().toString());
        params.put("Pwd", password.getText().toString());
        if (App.sPreferences.getUnionId() != null) {
            params.put("unionid", App.sPreferences.getUnionId());
        }
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_LOGIN, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                ToastUtils.toast(App.sContext, e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LoginUserResponse res = JsonUtils.parseJsonStrToObject(response, LoginUserResponse.class);
                // An unparsable response or one without data counts as a failed login.
                if (res == null || res.getData() == null) {
                    ToastUtils.toast(App.sContext, "登录失败！");
                    return;
                }
                // A true loginStatue means the credentials were accepted. A false one falls
                // through to the status-code messages below.
                if (res.getData().isLoginStatue()) {
                    // Registers the user id as the JPush alias; the result callback ignores the
                    // outcome.
                    JPushInterface.setAlias(getActivity(), res.getData().getUserId(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                    // These values are written to App.sPreferences so they outlive this fragment.
                    // The password stored is the one typed into the field.
                    App.sPreferences.setUserId(res.getData().getUserId());
                    App.sPreferences.setLoginState(res.getData().isLoginStatue());
                    App.sPreferences.setUserName(res.getData().getUserName());
                    App.sPreferences.setHeaderImgUrl(res.getData().getUserLogo());
                    App.sPreferences.setPhone(res.getData().getPhone());
                    App.sPreferences.setPsw(password.getText().toString());
                    App.sPreferences.setLoginTime(res.getData().getLoginTime());
                    App.sPreferences.setSignText(res.getData().getSignText());
                    App.sPreferences.setExpireTime(res.getData().getExpireTime());
                    hideSoftInput();
                    // The null check comes first so that a missing argument simply takes the plain
                    // finish branch.
                    if (isLogin != null && isLogin.equals("1")) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                        App.delete();
                    } else {
                        getActivity().finish();
                    }
                    // This still runs after finish(), because finishing only schedules the
                    // activity's teardown. Subscribers receive a TitleEvent carrying true.
                    EventBus.getDefault().post(new TitleEvent(true));
                    ToastUtils.toast(App.sContext, "登录成功！");
                } else {
                    // Failure codes map to messages: "-1" for an empty account or password, "-2"
                    // for a phone number not found, "-3" for a wrong account or password. Any
                    // other code shows no message.
                    if (res.getData().getStatueCode().equals("-1")) {
                        ToastUtils.toast(App.sContext, "账号或者密码为空！");
                    } else if (res.getData().getStatueCode().equals("-2")) {
                        ToastUtils.toast(App.sContext, "查无此电话！");
                    } else if (res.getData().getStatueCode().equals("-3")) {
                        ToastUtils.toast(App.sContext, "输入的账号或者密码不正确！");
                    }
                }
            }
        });
    }

    /**
     * Asks FINDUNIONID whether the authorized union id belongs to an account. A statue of "1" logs
     * the user in with the same preference writes as login(), but clears the stored password and
     * also stores getExpireTime2 through setCurTime. Any other statue opens BindPhoneFragment with
     * the union id, nickname and avatar URL.
     */
    private void weixinLogin() {
        Map<String, String> params = new HashMap<>();
        // Without a union id the request is sent with an empty parameter map.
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
                if (res.getData().getStatue().equals("1")) {
                    App.sPreferences.setUserId(res.getData().getUserId());
                    App.sPreferences.setLoginState(true);
                    App.sPreferences.setUserName(res.getData().getUserName());
                    App.sPreferences.setHeaderImgUrl(res.getData().getUserLogo());
                    App.sPreferences.setPhone(res.getData().getPhone());
                    // Set to null because this path never takes a typed password.
                    App.sPreferences.setPsw(null);
                    App.sPreferences.setLoginTime(res.getData().getLoginTime());
                    App.sPreferences.setSignText(res.getData().getSignText());
                    App.sPreferences.setExpireTime(res.getData().getExpireTime());
                    App.sPreferences.setCurTime(res.getData().getExpireTime2());
                    hideSoftInput();
                    if (isLogin != null && isLogin.equals("1")) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                        App.delete();
                    } else {
                        getActivity().finish();
                    }
                    EventBus.getDefault().post(new TitleEvent(true));
                    ToastUtils.toast(App.sContext, "登录成功！");
                } else {
                    // The three profile values come from the earlier onComplete; any of them may
                    // be null if the authorization data lacked that key.
                    Bundle bundle = new Bundle();
                    bundle.putString("unionid", unionid);
                    bundle.putString("nickname", nickname);
                    bundle.putString("headimgurl", headimgurl);
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), BindPhoneFragment.class, bundle);
                }
            }
        });
    }

    /**
     * Fetches the help list and keeps the link of the entry named "用户协议" (user agreement) in
     * serUrl. The loop returns at the first match, so a later entry with the same name is ignored.
     * A network error or no match leaves serUrl null.
     */
    private void initServiceData() {

        ServiceHelper.postUrl(ServiceHelper.FOREIGN_HELPLIST, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                HelpObjResponse res = JsonUtils.parseJsonStrToObject(response, HelpObjResponse.class);
                if (res != null) {
                    List<HelpObj> listone = res.getData();
                    for (int i = 0; i < listone.size(); i++) {
                        if (listone.get(i).getName().equals("用户协议")) {
                            serUrl = listone.get(i).getPiclinking();
                            return;
                        }
                    }
                    return;
                }
            }
        });
    }

    int lastIndex = 0;

    /**
     * 返回按钮
     *
     * @param view
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        getActivity().finish();
    }

    /**
     * 注册
     *
     * @param view
     */

    @OnClick(R.id.btnRight)
    public void btnRight(View view) {
        CommUtil.openSingleFragmentActivity(getActivity(), RegisterFragment.class);
    }

    /**
     * 协议
     *
     * @param view
     */
    @OnClick(R.id.agreeBtn)
    public void agreeBtn(View view) {
        // Without a loaded link, the tap has no effect and shows no message.
        if (serUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "服务协议");
            bundle.putString("url", serUrl);
            bundle.putString("type", "1");
            CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebUrlFragment.class, bundle);

        }
    }

    /**
     * 登陆按钮
     */
    @OnClick(R.id.login)
    public void login(View view) {
        // Checks run in order: agreement box, then phone, then password, and only the first
        // failure is shown. The only format rules are length: a phone of fewer than 11 characters
        // such as "1380013" (7) is rejected, and so is a password shorter than 6 characters.
        if (!argeeTv.isChecked()) {
            ToastUtils.toast(getActivity(), "您还未勾选我同意");
            return;
        }
        if (TextUtils.isEmpty(phone.getText().toString()) || phone.getText().length() < 11) {
            ToastUtils.toast(getActivity(), "输入的手机号码不正确");
        } else if (password.getText().length() < 6) {
            ToastUtils.toast(getActivity(), "密码不能小于6位，请重新输入");
        } else {
            login();
        }
    }

    /**
     * 忘记密码
     *
     * @param view
     */
    @OnClick(R.id.forgetPsw)
    public void forgetPsw(View view) {
        CommUtil.openSingleFragmentActivity(getActivity(), ForgetPswFragment.class);
    }

}
