/*
 * Lets a user reset their password from a phone number, a texted verification code and the new
 * password typed twice, sending both the code request and the reset through ServiceHelper.postUrl.
 * Four text watchers keep the confirm button enabled only while all four fields are non-empty, and
 * keep the code button enabled while the phone field has text. Requesting a code sets isOpen, and
 * a successful send starts a background countdown that posts the remaining seconds to the code
 * button through handler. When isOpen returns to false, the countdown stops and another request is
 * allowed. onDestroy clears isOpen and any pending posts, so the countdown ends with the screen.
 */
package com.tordemex.cld.ui.fragment;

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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPswFragment extends BaseFragment {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.passwordOne)
    EditText passwordOne;
    @BindView(R.id.passwordTwo)
    EditText passwordTwo;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getverCodeTv)
    TextView getverCodeTv;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Seconds left on the resend countdown. startTimer resets it to 60, the timer thread
     * decrements it, and posts on the handler's thread read it, so it is shared across threads.
     */
    private volatile int i = 60;
    private TwoButtonDialog dialog;
    /**
     * True from the moment a code is requested until the countdown reaches zero, the request
     * fails, or the fragment is destroyed. It blocks overlapping requests and is also the loop
     * condition of the timer thread.
     */
    private volatile boolean isOpen;
    /**
     * Built with no arguments, so it binds to the looper of the thread that creates the fragment;
     * this lets the timer thread hand view updates to that thread.
     */
    private Handler handler = new Handler();

    public static ForgetPswFragment newInstance() {
        Bundle args = new Bundle();

        ForgetPswFragment fragment = new ForgetPswFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_forget, container, false);
        // Binding must come before init, because init adds listeners to the bound fields and they
        // are null until then.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty phone field disables the code button; the number's format is checked
                // only when the button is clicked.
                if (s.length() != 0) {
                    getverCodeTv.setEnabled(true);
                } else {
                    getverCodeTv.setEnabled(false);
                }

                // The same all-four-fields test is repeated in every watcher, so typing in any
                // field re-evaluates the confirm button. It checks presence only; length and
                // matching rules are left to confirm().
                if (StringUtil.isNotEmpty(code.getText().toString()) && StringUtil.isNotEmpty(phone.getText().toString()) && StringUtil.isNotEmpty(passwordOne.getText().toString()) && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                    confirm.setEnabled(true);
                } else {
                    confirm.setEnabled(false);
                }
            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotEmpty(code.getText().toString()) && StringUtil.isNotEmpty(phone.getText().toString()) && StringUtil.isNotEmpty(passwordOne.getText().toString()) && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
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
                if (StringUtil.isNotEmpty(code.getText().toString()) && StringUtil.isNotEmpty(phone.getText().toString()) && StringUtil.isNotEmpty(passwordOne.getText().toString()) && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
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
                if (StringUtil.isNotEmpty(code.getText().toString()) && StringUtil.isNotEmpty(phone.getText().toString()) && StringUtil.isNotEmpty(passwordOne.getText().toString()) && StringUtil.isNotEmpty(passwordTwo.getText().toString())) {
                    confirm.setEnabled(true);
                } else {
                    confirm.setEnabled(false);
                }
            }
        });
    }

    /**
     * Sends the password reset with the phone, the code and both password copies. A status code of
     * "3" is reported as a code mismatch and is checked before the status flag. A true flag toasts
     * success and closes the host activity, and anything else toasts failure. Errors are ignored,
     * so a failed request leaves the screen unchanged.
     */
    private void register() {
        Map<String, String> params = new HashMap<>();
        params.put("Account", phone.getText().toString());
        params.put("Password", passwordOne.getText().toString());
        params.put("Verification", code.getText().toString());
        params.put("PasswordS", passwordTwo.getText().toString());
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_FORGETPASSWORD, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData().getStatueCode().equals("3")) {
                    ToastUtils.toast(getActivity(), "输入的手机验证码不一致");
                } else if (res.getData().isStatue()) {
                    ToastUtils.toast(getActivity(), "修改成功");

                    getActivity().finish();
                } else {
                    ToastUtils.toast(getActivity(), "修改失败");
                }

            }
        });
    }

    /**
     * Asks the server to text a code to the phone number, sending Type "2" alongside. On a true
     * status it starts the countdown while isOpen is still true. On a missing or false status, or
     * on error, it clears isOpen so the button can be tapped again.
     */
    private void getCode() {
        Map<String, String> params = new HashMap<>();
        params.put("Account", phone.getText().toString());
        params.put("Type", "2");
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_SENDSMS, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                isOpen = false;
            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null && res.getData().isStatue()) {
                    startTimer();
                    ToastUtils.toast(getActivity(), "短信已经发送，请注意查收");
                } else {
                    isOpen = false;
                    ToastUtils.toast(getActivity(), "您还未注册！");
                }

            }
        });
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        getActivity().finish();
    }

    @OnClick(R.id.getverCodeTv)
    public void getverCodeTv(View view) {

        // An empty number, or one that fails CommUtil.isMobilePhone, stops here with a toast and
        // leaves isOpen untouched.
        if (TextUtils.isEmpty(phone.getText().toString()) || !CommUtil.isMobilePhone(phone.getText().toString())) {
            ToastUtils.toast(getActivity(), "输入的手机号码不正确");
            return;
        }
        // Setting isOpen before the request makes repeated taps do nothing while a request is
        // pending or a countdown is running.
        if (!isOpen) {

            isOpen = true;
            getCode();
        }
    }

    @OnClick(R.id.confirm)
    public void confirm(View view) {

        // The phone only needs to be present and at least 11 characters long here, not the mobile
        // pattern checked for the code button. Each password needs at least 6 characters and the
        // two must match; the first failing rule toasts and stops.
        if (TextUtils.isEmpty(phone.getText().toString()) || phone.getText().length() < 11) {
            ToastUtils.toast(getActivity(), "输入的手机号码不正确");
            return;
        } else if (passwordOne.getText().length() < 6 || passwordTwo.getText().length() < 6) {
            ToastUtils.toast(getActivity(), "密码不能小于6位，请重新设置");
            return;
        } else if (!passwordOne.getText().toString().equals(passwordTwo.getText().toString())) {
            ToastUtils.toast(getActivity(), "输入的密码不一致");
            return;
        } else {
            register();
        }
    }

    /**
     * Resets the count to 60 and starts a thread that, while isOpen holds, sleeps one second,
     * posts a label update and decrements i. A post reads i when it runs, not when it is queued.
     * When a post sees 0, it shows 0 and clears isOpen, and the loop ends after its current sleep.
     */
    public void startTimer() {
        i = 60;

        new Thread(new Runnable() {

            @Override
            public void run() {
                while (isOpen) {
                    try {
                        Thread.sleep(1000);
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // When the posted update sees zero or below, clearing isOpen ends
                                // the loop and re-allows code requests.
                                if (i <= 0) {
                                    isOpen = false;
                                }
                                // Values of 0 or more show the seconds with a resend hint. The
                                // plain request label appears only if a post runs after the count
                                // has dropped below zero.
                                if (i > -1)
                                    getverCodeTv.setText(Html.fromHtml((i) + "s<font color='#333333'>重新获取</font>"));
                                else
                                    getverCodeTv.setText("点击获取验证码");

                            }
                        });
                        // Runs on the timer thread right after queuing the post, so the queued
                        // update may already read the lowered value.
                        i--;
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
        // Clearing isOpen ends the timer loop after its current sleep. Removing all callbacks
        // drops queued label updates aimed at views that are going away.
        isOpen = false;
        handler.removeCallbacksAndMessages(null);
    }

}
