/*
 * Runs a phone-number sign-up screen. Four text fields and an agreement checkbox gate the confirm
 * button, a separate button asks the server for an SMS code, and a successful registration goes
 * straight on to a login with the same phone and password. Every network call goes through
 * ServiceHelper.postUrl with a map of strings, and each reply is parsed into a response bean whose
 * status code picks the toast to show. The isOpen flag, the counter i and the handler are shared
 * by the code button, the countdown thread and onDestroy. The agreement link only opens once
 * initServiceData has filled serUrl.
 */
package com.tordemex.cld.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.event.TitleEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends BaseFragment {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.passwordOne)
    EditText passwordOne;
    @BindView(R.id.passwordTwo)
    EditText passwordTwo;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.confirm)
    TextView confirm;
    private TwoButtonDialog dialog;
    @BindView(R.id.argeeTv)
    CheckBox argeeTv;
    @BindView(R.id.getverCodeTv)
    TextView getverCodeTv;
    /**
     * Link to the user agreement page. It stays null until the help-list reply contains an entry
     * with the matching name, and agreeBtn does nothing while it is null.
     */
    private String serUrl;
    /**
     * Attaches an empty argument bundle; nothing in this class reads the arguments back.
     */
    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();

        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Binding has to happen before init, because every listener set up there uses the bound
        // fields.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view){
        // Ticking the box re-runs the four-field test, and unticking always disables confirm. The
        // text watchers below never look at the checkbox, so editing a field can enable confirm
        // while the box is unticked; confirm() checks the box again for that reason.
        argeeTv.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if (StringUtil.isNotEmpty(code.getText().toString()) &&
                            StringUtil.isNotEmpty(phone.getText().toString())
                            && StringUtil.isNotEmpty(passwordOne.getText().toString())
                            && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                        confirm.setEnabled(true);
                    } else {
                        confirm.setEnabled(false);
                    }
                }else {
                    confirm.setEnabled(false);
               }
            }
        });

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty phone text enables the code button; the number's format is checked
                // only when the button is clicked.
                if (s.length() != 0) {
                    getverCodeTv.setEnabled(true);
                } else {
                    getverCodeTv.setEnabled(false);
                }
                // Confirm is enabled only when code, phone and both password fields are all
                // non-empty, so the button follows whichever field changed last.
                if (StringUtil.isNotEmpty(code.getText().toString()) &&
                        StringUtil.isNotEmpty(phone.getText().toString())
                        && StringUtil.isNotEmpty(passwordOne.getText().toString())
                        && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                    confirm.setEnabled(true);
                } else {
                    confirm.setEnabled(false);
                }
            }
        });
        // The code watcher and both password watchers repeat the phone watcher's all-fields test
        // but leave the code button alone.
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotEmpty(code.getText().toString()) &&
                        StringUtil.isNotEmpty(phone.getText().toString())
                        && StringUtil.isNotEmpty(passwordOne.getText().toString())
                        && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                    confirm.setEnabled(true);
                } else {
                    confirm.setEnabled(false);
                }
            }
        });
        passwordOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotEmpty(code.getText().toString()) &&
                        StringUtil.isNotEmpty(phone.getText().toString())
                        && StringUtil.isNotEmpty(passwordOne.getText().toString())
                        && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                    confirm.setEnabled(true);
                } else {
                    confirm.setEnabled(false);
                }
            }
        });
        passwordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotEmpty(code.getText().toString()) &&
                        StringUtil.isNotEmpty(phone.getText().toString())
                        && StringUtil.isNotEmpty(passwordOne.getText().toString())
                        && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                    confirm.setEnabled(true);
                } else {
                    confirm.setEnabled(false);
                }
            }
        });
        // Fetches the agreement link in the background. Until the reply arrives, serUrl stays null
        // and taps on the agreement button are ignored.
        initServiceData();
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Closes the whole host activity rather than just popping this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.agreeBtn)
    public void agreeBtn(View view) {
        if (serUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "服务协议");
            bundle.putString("url", serUrl);
            bundle.putString("type", "1");
            CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebUrlFragment.class, bundle);
        }
    }
    // 注册
    private void register() {
        // Both password fields are sent. The reply reports a wrong code with status "3" and an
        // account that is already taken with "2".
        Map<String, String> params = new HashMap<>();
        params.put("Account", phone.getText().toString());
        params.put("Password", passwordOne.getText().toString());
        params.put("Verification", code.getText().toString());
        params.put("PasswordS", passwordTwo.getText().toString());

        ServiceHelper.postUrl(ServiceHelper.FOREIGN_REGISTER, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                ToastUtils.toast(getActivity(), e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                // Code "3" is tested before the success flag, so the mismatch toast wins even if
                // the flag is also set. Any reply that is neither a success nor a known code falls
                // through to the generic failure toast.
                if (res.getData().getStatueCode().equals("3")) {
                    ToastUtils.toast(getActivity(), "输入的手机验证码不一致");
                } else if (res.getData().isStatue()) {
                    ToastUtils.toast(getActivity(), "注册成功");
                    // Logs in with the values still in the fields, which are the ones just
                    // registered unless the user edited them while the request was in flight.
                    login(phone.getText().toString(), passwordOne.getText().toString());
                } else if (res.getData().getStatueCode().equals("2")) {
                    ToastUtils.toast(getActivity(), "您注册的账号已被注册");
                } else {
                    ToastUtils.toast(getActivity(), "注册失败");
                }
            }
        });

    }

    @OnClick(R.id.getverCodeTv)
    public void getverCodeTv(View view) {
        // The number must be non-empty and pass CommUtil.isMobilePhone. After that, isOpen stops a
        // second request while one is pending or while the countdown runs.
        if(!TextUtils.isEmpty( phone.getText().toString())&&
                CommUtil.isMobilePhone( phone.getText().toString()))
        {
            if (!isOpen) {
                // Set before the request goes out, so quick repeated taps send only one SMS. The
                // error branch and the "2" and "3" branches of getCode clear it again.
                isOpen = true;
                getCode();
            }
        }else {
            ToastUtils.toast(getActivity(), "输入的手机号码不正确");
        }

    }

    /**
     * Shared with the countdown thread, hence volatile. isOpen keeps that loop running and blocks
     * new code requests, and i holds the seconds left.
     */
    private volatile boolean isOpen;
    private volatile int i = 60;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the countdown's posts run
     * there instead of on the worker thread.
     */
    private Handler handler = new Handler();

    //请求验证码
    private void getCode() {
        Map<String, String> params = new HashMap<>();
        params.put("Account", phone.getText().toString());
        params.put("Type", "1");
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_SENDSMS, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                isOpen = false;
                Log.d("aaaaa", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaa", response);
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                // Only a reply whose data reports success starts the countdown. On that path
                // isOpen stays true, and that is what keeps the timer loop alive.
                if (res.getData() != null && res.getData().isStatue()) {
                    startTimer();
                    ToastUtils.toast(getActivity(), "短信已经发送，请注意查收");
                } else {
                    if (res.getData().getStatueCode().equals("2")) {
                        isOpen = false;
                        ToastUtils.toast(getActivity(), "该账户已经被注册");
                    } else if (res.getData().getStatueCode().equals("3")) {
                        isOpen = false;
                        ToastUtils.toast(getActivity(), "短信已经发送，60s内不能再发送");
                    }
                }
            }
        });
    }

    @OnClick(R.id.confirm)
    public void confirm(View view) {
        // Checked again here because the text watchers can enable confirm while the box is
        // unticked.
        if(!argeeTv.isChecked())
        {
            ToastUtils.toast(getActivity(), "您还未勾选我同意");
            return;
        }
        // The number only needs at least 11 characters here, a looser test than the isMobilePhone
        // check on the code button.
        if (!TextUtils.isEmpty(phone.getText().toString()) && phone.getText().length() >= 11) {
            // Example: passwords of 5 and 8 characters stop here, before the equality test is ever
            // reached.
            if (passwordOne.getText().length() < 6 || passwordTwo.getText().length() < 6) {
                ToastUtils.toast(getActivity(), "密码不能小于6位，请重新设置");
                return;
            }
            if (!passwordOne.getText().toString().equals(passwordTwo.getText().toString())) {
                ToastUtils.toast(getActivity(), "输入的密码不一致");
            } else {
                register();
            }
        } else {
            ToastUtils.toast(getActivity(), "输入的手机号码不正确");
        }
    }

    public void startTimer() {
        // Reset on every call, so each new SMS restarts the count at 60 seconds.
        i = 60;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps one second, posts a label update, then decrements i. The posted
                // runnable reads i when it runs, not when it was posted, so the number shown
                // depends on whether the decrement has already happened. Once the main thread sees
                // i at 0 or below it clears isOpen, and the loop ends at its next check.
                while (isOpen) {
                    try {
                        Thread.sleep(1000);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (i <= 0) {
                                    isOpen = false;
                                }
                                // At 0 the label still shows "0s"; once i has gone negative it
                                // shows the original prompt again.
                                if (i > -1) {
                                    getverCodeTv.setText(Html.fromHtml(i+"s<font color='#333333'>重新获取</font>"));
                                } else {
                                    getverCodeTv.setText("点击获取验证码");
                                }
                            }
                        });
                        i--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    private void initServiceData()
    {
        // Uses the postUrl form without parameters. Errors are ignored, which leaves serUrl null.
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
                        // Takes the first entry whose name is the user agreement title and keeps
                        // its link; later entries are not examined.
                        if (listone.get(i).getName().equals("用户协议")) {
                            serUrl = listone.get(i).getPiclinking();
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isOpen ends the countdown loop after its current sleep, and removing callbacks
        // drops any label updates already queued on the handler.
        isOpen=false;
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Sends the phone and password, plus the stored unionid when one exists. On success it saves
     * the session fields to App.sPreferences, sets the user id as the push alias, and replaces the
     * host activity with MainActivity.
     */
    private void login(final String phone, final String password)
    {
        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("Phone", phone);
        loginParams.put("Pwd", password);
        if (App.sPreferences.getUnionId() != null) {
            loginParams.put("unionid", App.sPreferences.getUnionId());
        }
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_LOGIN, loginParams, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LoginUserResponse res = JsonUtils.parseJsonStrToObject(response, LoginUserResponse.class);
                // A null reply or missing data counts as a failed login.
                if (res == null || res.getData() == null) {
                    ToastUtils.toast(App.sContext, "登录失败！");
                    return;
                }
                if (res.getData().isLoginStatue()) {
                    JPushInterface.setAlias(getActivity(), res.getData().getUserId(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                    App.sPreferences.setUserId(res.getData().getUserId());
                    App.sPreferences.setLoginState(res.getData().isLoginStatue());
                    App.sPreferences.setUserName(res.getData().getUserName());
                    App.sPreferences.setHeaderImgUrl(res.getData().getUserLogo());
                    App.sPreferences.setPhone(res.getData().getPhone());
                    // Stores the password passed in, not any value from the reply.
                    App.sPreferences.setPsw(password);
                    App.sPreferences.setLoginTime(res.getData().getLoginTime());
                    App.sPreferences.setSignText(res.getData().getSignText());
                    App.sPreferences.setExpireTime(res.getData().getExpireTime());
                    hideSoftInput();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                    // The activity is finished after MainActivity starts, so going back does not
                    // return to registration. The TitleEvent is then posted to any EventBus
                    // subscriber.
                    getActivity().finish();
                    EventBus.getDefault().post(new TitleEvent(true));
                    ToastUtils.toast(App.sContext, "登录成功！");
                } else {
                    // Codes -1, -2 and -3 mean empty credentials, an unknown phone and a wrong
                    // password; any other failure code shows no toast.
                    if (res.getData().getStatueCode().equals("-1")) {
                        ToastUtils.toast(App.sContext, "账号或者密码为空！");
                    } else if (res.getData().getStatueCode().equals("-2")) {
                        ToastUtils.toast(App.sContext, "查无此电话！");
                    } else if (res.getData().getStatueCode().equals("-3")) {
                        ToastUtils.toast(App.sContext, "密码不正确！");
                    }
                }
            }
        });
    }

}
