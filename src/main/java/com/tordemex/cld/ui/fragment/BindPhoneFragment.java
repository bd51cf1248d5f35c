/*
 * Lets a user whose identity is held as unionid, nickname and headimgurl bind a phone number. It
 * first requests an SMS code, then sends the phone, the code and that identity to the bind
 * endpoint. On success it stores the returned user in App.sPreferences and opens MainActivity. The
 * reply to the code request sets the mode: if the server reports that the phone already exists,
 * the password fields are hidden and the bind goes out as BindType 2; otherwise they are shown and
 * the bind also carries a password, nickname and avatar as BindType 1. isOpen is shared by the
 * click handler, the network callbacks, the countdown thread and onDestroy, and it gates repeat
 * code requests.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneFragment extends BaseFragment {

    /**
     * Seconds left in the resend countdown. The timer thread writes it and the main-thread ticks
     * read it, hence volatile; startTimer resets it to 60.
     */
    private volatile int i=60;
    /**
     * True while a code request is pending or the countdown runs, and getverCodeTv() sends nothing
     * while it is set. It is cleared on a request error, on status codes 2 and 3, at the end of
     * the countdown and in onDestroy.
     */
    private volatile boolean isOpen;
    /**
     * Bound to the looper of the thread that constructs the fragment; the timer thread posts its
     * view updates through it.
     */
    private Handler handler = new Handler();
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
    @BindView(R.id.argeeTv)
    CheckBox argeeTv;
    @BindView(R.id.getverCodeTv)
    TextView getverCodeTv;


    /**
     * Read from the arguments in init(), and null when there are no arguments or the key is
     * absent. unionid goes with every bind request; nickname and headimgurl go only with BindType
     * 1.
     */
    private String unionid;
    private String nickname;
    private String headimgurl;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private TwoButtonDialog dialog;
    @BindView(R.id.passwordLayout)
    LinearLayout passwordLayout;


    /**
     * Returns the fragment with an empty argument bundle, so init() reads null for all three
     * identity keys unless they are put into that bundle before the view is created.
     */
    public static BindPhoneFragment newInstance() {

        Bundle args = new Bundle();

        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bindphone, container, false);
        // Binding must come before init(), which dereferences the bound views.
        ButterKnife.bind(this, view);
        init(view);

        return view;
    }

    private void init(View view) {


        unionid=getArguments()==null?null:getArguments().getString("unionid");
        nickname=getArguments()==null?null:getArguments().getString("nickname");
        headimgurl=getArguments()!=null?getArguments().getString("headimgurl"):null;


        // Re-applies the confirm rule on each toggle. Unchecking always disables confirm. Checking
        // enables it only if the code and phone are non-empty, plus both passwords when
        // passwordLayout is visible.
        argeeTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if(passwordLayout.getVisibility()==View.VISIBLE){
                        if(StringUtil.isNotEmpty(code.getText().toString())
                                &&StringUtil.isNotEmpty(phone.getText().toString())
                                &&StringUtil.isNotEmpty(passwordOne.getText().toString())
                                &&StringUtil.isNotEmpty(passwordTwo.getText().toString())){
                            confirm.setEnabled(true);
                        }else {

                            confirm.setEnabled(false);
                        }
                    }else {
                        if(StringUtil.isNotEmpty(code.getText().toString())
                                &&StringUtil.isNotEmpty(phone.getText().toString())){
                            confirm.setEnabled(true);
                        }else {
                            confirm.setEnabled(false);
                        }
                    }


                }else {
                    confirm.setEnabled(false);
                }
            }
        });
        // The text watchers apply the same fill rule but never read argeeTv, so confirm can become
        // enabled while the box is unchecked; confirm() therefore tests the checkbox again.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty phone enables the code button; the number's format is checked only
                // on click.
                if(s.length()!=0){
                    getverCodeTv.setEnabled(true);
                }else {
                    getverCodeTv.setEnabled(false);
                }
                if (passwordLayout.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isNotEmpty(code.getText().toString())
                            && StringUtil.isNotEmpty(phone.getText().toString())
                            && StringUtil.isNotEmpty(passwordOne.getText().toString())
                            && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                        confirm.setEnabled(true);
                    } else {
                        confirm.setEnabled(false);
                    }
                } else {
                    if (StringUtil.isNotEmpty(code.getText().toString())
                            && StringUtil.isNotEmpty(phone.getText().toString())) {
                        confirm.setEnabled(true);
                    } else {
                        confirm.setEnabled(false);
                    }
                }
            }
        });
        // The code, passwordOne and passwordTwo watchers repeat the phone watcher's confirm rule
        // but leave getverCodeTv alone.
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (passwordLayout.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isNotEmpty(code.getText().toString())
                            && StringUtil.isNotEmpty(phone.getText().toString())
                            && StringUtil.isNotEmpty(passwordOne.getText().toString())
                            && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                        confirm.setEnabled(true);
                    } else {
                        confirm.setEnabled(false);
                    }
                } else {
                    if (StringUtil.isNotEmpty(code.getText().toString())
                            && StringUtil.isNotEmpty(phone.getText().toString())) {
                        confirm.setEnabled(true);
                    } else {
                        confirm.setEnabled(false);
                    }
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
                if (passwordLayout.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isNotEmpty(code.getText().toString())
                            && StringUtil.isNotEmpty(phone.getText().toString())
                            && StringUtil.isNotEmpty(passwordOne.getText().toString())
                            && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                        confirm.setEnabled(true);
                    } else {
                        confirm.setEnabled(false);
                    }
                } else {
                    if (StringUtil.isNotEmpty(code.getText().toString())
                            && StringUtil.isNotEmpty(phone.getText().toString())) {
                        confirm.setEnabled(true);
                    } else {
                        confirm.setEnabled(false);
                    }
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
                if (passwordLayout.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isNotEmpty(code.getText().toString())
                            && StringUtil.isNotEmpty(phone.getText().toString())
                            && StringUtil.isNotEmpty(passwordOne.getText().toString())
                            && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                        confirm.setEnabled(true);
                    } else {
                        confirm.setEnabled(false);
                    }
                } else {
                    if (StringUtil.isNotEmpty(code.getText().toString())
                            && StringUtil.isNotEmpty(phone.getText().toString())) {
                        confirm.setEnabled(true);
                    } else {
                        confirm.setEnabled(false);
                    }
                }
            }
        });

    }

    /**
     * Builds the bind request from the current field values. Phone, Verification and unionid are
     * always sent. The visibility of passwordLayout, which getCode() set from the server reply,
     * picks BindType 1 with Password, nickname and headimgurl, or BindType 2 with none of them.
     */
    private void register() {
        Map<String,String> params=new HashMap<>();
        params.put("Phone",phone.getText().toString());
        params.put("Verification",code.getText().toString());
        params.put("unionid",unionid);

        if(passwordLayout.getVisibility()==View.VISIBLE){
            // Only passwordOne is sent, because confirm() has already required passwordTwo to
            // match it.
            params.put("Password",passwordOne.getText().toString());
            params.put("nickname",nickname);
            params.put("headimgurl",headimgurl);
            params.put("BindType","1");

        }else {
            params.put("BindType","2");

        }


        ServiceHelper.postUrl(ServiceHelper.BINDWECHAT, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
              // The exception message is shown as is, and isOpen is not touched here.
              ToastUtils.toast(getActivity(),e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LoginUserResponse res= JsonUtils.parseJsonStrToObject(response,LoginUserResponse.class);
                // Status "1" means the bind succeeded: the reply's user fields replace the stored
                // session, the saved password is cleared, and the host activity is swapped for
                // MainActivity. Any other status only shows a failure toast.
                if(res.getData().getStatue().equals("1")){
                    App.sPreferences.setUserId(res.getData().getUserId());
                    App.sPreferences.setLoginState(true);
                    App.sPreferences.setUserName(res.getData().getUserName());
                    App.sPreferences.setHeaderImgUrl(res.getData().getUserLogo());
                    App.sPreferences.setPhone(res.getData().getPhone());
                    App.sPreferences.setPsw(null);
                    App.sPreferences.setLoginTime(res.getData().getLoginTime());
                    App.sPreferences.setSignText(res.getData().getSignText());
                    App.sPreferences.setExpireTime( res.getData().getExpireTime());
                    hideSoftInput();

                    Intent intent = new Intent(getActivity(), MainActivity.class);

                    startActivity(intent);
                    // Once the host activity is finishing, the success toast below uses
                    // App.sContext rather than getActivity().
                    getActivity().finish();
                    App.delete();



                    // Posts TitleEvent(true) on the default EventBus after the switch to
                    // MainActivity.
                    EventBus.getDefault().post(new TitleEvent(true));

                    ToastUtils.toast(App.sContext, "绑定成功！");

                }else {
                    ToastUtils.toast(App.sContext, "绑定失败！");

                }
            }
        });
    }


    /**
     * Asks the server to send an SMS code to the phone. On success the reply shows or hides the
     * password fields and starts the countdown, leaving isOpen set. Status codes 2 and 3 clear
     * isOpen and show their message.
     */
    private void getCode() {
        Map<String,String> params=new HashMap<>();
        params.put("Phone",phone.getText().toString());
        ServiceHelper.postUrl(ServiceHelper.BINDWECHATPHONE, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // Clearing the gate lets the user tap again after a network failure.
                isOpen=false;
            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res= JsonUtils.parseJsonStrToObject(response,StatueObjResponse.class);
                if(res.getData().isStatue()){
                    // An existing phone needs no new password, so the fields are hidden and
                    // register() will send BindType 2.
                    if(res.getData().isExistPhone()){
                        passwordLayout.setVisibility(View.GONE);
                    }else {
                        passwordLayout.setVisibility(View.VISIBLE);

                    }

                    // isOpen is still true from the click, and that keeps the timer loop running.
                    startTimer();
                    ToastUtils.toast(getActivity(), "短信已经发送，请注意查收");

                }else if(res.getData().getStatueCode().equals("2")){
                    isOpen=false;
                    ToastUtils.toast(getActivity(), "该账户已经被注册");
                }else if(res.getData().getStatueCode().equals("3")){
                    isOpen=false;
                    ToastUtils.toast(getActivity(), "短信已经发送，60s内不能再发送");

                }
            }
        });
    }


    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // The first listener, the give-up button, finishes the whole activity; the second only
        // dismisses. dialog is assigned before show(), so both listeners can reach it.
        dialog=new TwoButtonDialog(R.layout.two_button_login_dialog, getActivity(), "没有绑定手机无法登录星途出行哦", "放弃", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Opens the service agreement in WebFragment inside a single-fragment activity, passing title,
     * url and isAct in the bundle.
     */
    @OnClick(R.id.agreeBtn)
    public void agreeBtn(View view){
        Bundle bundle = new Bundle();
        bundle.putString("title","服务协议");
        bundle.putString("url",ServiceHelper.FOREIGN_SERVICE);
        bundle.putString("isAct","1");

        CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebFragment.class, bundle);
    }
    @OnClick(R.id.getverCodeTv)
    public void getverCodeTv(View view) {
        // An empty or non-mobile number only shows a toast and leaves isOpen unchanged.
        if (TextUtils.isEmpty(phone.getText().toString()) || !CommUtil.isMobilePhone(phone.getText().toString())) {
            ToastUtils.toast(getActivity(), "输入的手机号码不正确");

        }else {
            // Setting isOpen before the request stops a second tap from sending another while the
            // first is pending or the countdown runs.
            if(!isOpen){
                isOpen = true;
                getCode();
            }
        }

    }


    @OnClick(R.id.confirm)
    public void confirm(View view) {

        // Checks run in order and stop at the first failure. Example: with the box ticked, phone
        // "12345" (5 characters) fails the length test. With an 11-character phone and visible
        // passwords "abc12" and "abc12", the 6-character minimum fails before the match test is
        // reached.
        if(!argeeTv.isChecked()){
            ToastUtils.toast(getActivity(), "您还未勾选我同意");
        }else if (TextUtils.isEmpty(phone.getText().toString()) || phone.getText().length() < 11) {
            ToastUtils.toast(getActivity(), "输入的手机号码不正确");
        } else if (passwordLayout.getVisibility()==View.VISIBLE&&TextUtils.isEmpty(passwordOne.getText().toString())) {
            ToastUtils.toast(getActivity(), "请输入密码。");
        } else if ((passwordLayout.getVisibility()==View.VISIBLE&&passwordOne.getText().length() < 6) || (passwordLayout.getVisibility()==View.VISIBLE&&passwordTwo.getText().length() < 6)) {
            ToastUtils.toast(getActivity(), "密码不能小于6位，请重新设置");
        } else if (passwordLayout.getVisibility()==View.VISIBLE&&!passwordOne.getText().toString().equals(passwordTwo.getText().toString())) {
            ToastUtils.toast(getActivity(), "输入的密码不一致");
        } else {
            register();
        }
    }

    // Counts the resend delay down once per second and shows it on the UI thread.
    public void startTimer() {
        // Restarts at 60 on each successful send.
        i = 60;
        // The loop sleeps off the main thread and posts each tick through handler, so the view
        // writes run on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The loop ends only when isOpen becomes false. That happens from the posted tick
                // at i<=0, or from onDestroy.
                while (isOpen){
                    try {
                        Thread.sleep(1000);
                        // The posted tick reads i when it runs, not when it was posted, so the
                        // number shown depends on whether the --i below has already happened.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                              // When i reaches 0 or below the gate reopens. The thread may still do one more
                              // sleep and decrement, so i reaches -1 and the prompt text is
                              // restored.
                              if(i<=0){
                                  isOpen=false;
                              }
                                // From 0 upward the remaining seconds are shown with the resend
                                // hint; at -1 the original prompt returns.
                                if (i >-1) {
                                    getverCodeTv.setText(Html.fromHtml(i + "s<font color='#333333'>重新获取</font>"));
                                } else {
                                    getverCodeTv.setText("点击获取验证码");
                                }
                            }
                        });
                        --i;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isOpen ends the timer loop at its next check, and removing callbacks drops
        // ticks that are already queued on the handler.
        isOpen=false;
        handler.removeCallbacksAndMessages(null);
    }


}
