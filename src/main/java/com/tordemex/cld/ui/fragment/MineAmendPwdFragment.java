/*
 * Screen for changing the signed-in user's password: three fields hold the current password and
 * the new one entered twice. init makes confirm clickable only while the current-password field
 * has text, and opens the soft keyboard on it. confirmBtn checks the lengths and that both new
 * entries match before changePsw posts all three values. A successful response shows a toast,
 * hides the keyboard and goes back; a false status shows a failure toast.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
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
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */

public class MineAmendPwdFragment extends BaseFragment {

    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CAMERA = 5;

    @BindView(R.id.curPwd)
    EditText curPwd;
    @BindView(R.id.newPwd)
    EditText newPwd;
    @BindView(R.id.newPwdTwo)
    EditText newPwdTwo;
    @BindView(R.id.confirm)
    TextView confirm;


    public static MineAmendPwdFragment newInstance() {
        Bundle args = new Bundle();
        MineAmendPwdFragment fragment = new MineAmendPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_amendpwd, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        curPwd.setFocusable(true);

        curPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only curPwd controls the button, so the new-password fields may still be empty
                // here; confirmBtn rejects that case.
                if (s.length() > 0) {
                    confirm.setEnabled(true);
                } else {
                    confirm.setEnabled(false);
                }
            }
        });

        showSoftInput(curPwd);
    }

    /**
     * Sends the current password as "Current" and the two new entries as "Password" and
     * "PasswordS". The error callback is empty.
     */
    private void changePsw() {

        Map<String, String> params = new HashMap<>();
        params.put("Current", curPwd.getText().toString());
        params.put("Password", newPwd.getText().toString());
        params.put("PasswordS", newPwdTwo.getText().toString());
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_USERFORGETPASSWORD, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                // A response without data shows nothing. Data whose statue is false shows the
                // failure toast.
                if (res.getData() != null) {
                    if (res.getData() != null && res.getData().isStatue()) {
                        ToastUtils.toast(getActivity(), "修改成功");
                        hideSoftInput();
                        // Goes back through the host activity once the change is accepted.
                        _mActivity.onBackPressedSupport();
                    } else {
                        ToastUtils.toast(getActivity(), "修改失败");
                    }
                }
            }
        });
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Hides the keyboard before finishing, since it was opened on curPwd in init.
        hideSoftInput();
        getActivity().finish();
    }

    @OnClick(R.id.confirm)
    public void confirmBtn(View view) {
        // Rules apply in order: every field needs at least 6 characters, then the two new entries
        // must match exactly. For example, "abc123" and "abc124" pass the length rule but fail the
        // match.
        if (curPwd.getText().length() < 6 || newPwd.getText().length() < 6 || newPwdTwo.getText().length() < 6) {
            ToastUtils.toast(getActivity(), "密码不能小于6位，请重新输入");
        } else if (!newPwd.getText().toString().equals(newPwdTwo.getText().toString())) {
            ToastUtils.toast(getActivity(), "密码不一致，请重新设置");
        } else {
            changePsw();
        }


    }

}
