/*
 * Lets the user write a notice for a club and post it. The club id comes in through newInstance's
 * arguments and is read in init once the views are bound. A text watcher shows the confirm button
 * only while the editor holds text. Tapping confirm runs initData, which checks the text, posts it
 * with the id and closes the host activity when the server reports success.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.EmojEidtText;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CarFriendEditNotifyFragment extends BaseFragment {


    @BindView(R.id.confirm)
    TextView confirm;

    @BindView(R.id.editView)
    EmojEidtText editView;

    /**
     * Stays null until init runs, and stays null if the fragment was made without arguments.
     */
    private String ClubId;
    public static CarFriendEditNotifyFragment newInstance(String ClubId) {
        Bundle args = new Bundle();
        args.putString("ClubId", ClubId);
        CarFriendEditNotifyFragment fragment = new CarFriendEditNotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_friend_edit_notify, container, false);
        // Binding has to come before init, because init uses editView and confirm, and both are
        // null until bound.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        ClubId = getArguments() == null ? null : getArguments().getString("ClubId");
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hiding confirm on empty text, for example after the last character is deleted,
                // means it can only be tapped while there is something to send.
                if (s.length() != 0) {
                    confirm.setVisibility(View.VISIBLE);
                } else {
                    confirm.setVisibility(View.GONE);
                }
            }
        });
    }
    private void initData(){
        // A text of only spaces still shows the confirm button, so this check is what stops a
        // blank notice: it shows a toast and returns without sending a request.
        if (StringUtil.isBlankEmpty(editView.getText().toString())){
            ToastUtils.toast(getActivity(),"公告不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The club id is sent under the ActivityId key.
        params.put("ActivityId", ClubId);
        params.put("Type","1");
        params.put("Contents", editView.getText().toString());

        ServiceHelper.postUrl(ServiceHelper.RIDERS_RELEASEBULLETINAPI, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                // Only a status code equal to "1" counts as success. Any other code, and any
                // error, leave the screen open with no message.
                if (res.getData().getStatueCode().equals("1")){
                    ToastUtils.toast(getActivity(),"修改成功");
                    // Uses getActivity() from an async callback, so a fragment that is no longer
                    // attached skips the finish.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });

    }

    @OnClick({R.id.btnBack})
    public void btnBackBtn(View view) {
        getActivity().finish();
    }

    @OnClick({R.id.confirm})
    public void confirm(View view) {
        initData();
    }
}
