/*
 * Shows a sign-up form for the item named by the Id argument and posts it to
 * ServiceHelper.ACTIVITY_APPLYAPI. The form opens with the name and phone from App.sPreferences
 * already filled in. newInstance stores Id and title in the arguments bundle, onCreateView binds
 * the views and then calls init to read those arguments back, and the login button runs initData,
 * which checks the fields before sending. A response whose data reports a true status finishes the
 * host activity, and the back button finishes it as well.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.App;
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

public class ActApplyFragment extends BaseFragment {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.itemTitle)
    TextView itemTitle;
    @BindView(R.id.nameTv)
    EmojEidtText nameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.childTv)
    TextView childTv;
    @BindView(R.id.messageTv)
    EmojEidtText messageTv;

    /**
     * Copied from the arguments bundle in init; id becomes the ActivityId request value and title
     * is shown in itemTitle.
     */
    private String id;
    private String title;

    /**
     * The keys "Id" and "title" must match the ones init reads; either value may be null.
     */
    public static ActApplyFragment newInstance(String Id, String title) {

        Bundle args = new Bundle();
        args.putString("Id", Id);
        args.putString("title", title);
        ActApplyFragment fragment = new ActApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_apply, container, false);
        ButterKnife.bind(this, view);
        // init writes to the bound views, so it has to run after ButterKnife.bind or those fields
        // would still be null.
        init(view);
        return view;
    }


    private void init(View view) {
        // With no arguments bundle, both id and title stay null.
        id = getArguments() != null ? getArguments().getString("Id") : null;
        title = getArguments() != null ? getArguments().getString("title") : null;
        itemTitle.setText(title);
        nameTv.setText(App.sPreferences.getUserName());
        phoneTv.setText(App.sPreferences.getPhone());
    }

    private void initData() {
        // Checks run in the order name, phone, head count; only the first blank field is reported,
        // and no request is sent.
        if (StringUtil.isBlankEmpty(nameTv.getText().toString())) {
            ToastUtils.toast(getActivity(), "昵称不能为空");
        } else if (StringUtil.isBlankEmpty(phoneTv.getText().toString())) {
            ToastUtils.toast(getActivity(), "手机号码不能为空");
        } else if (StringUtil.isBlankEmpty(numTv.getText().toString())) {
            ToastUtils.toast(getActivity(), "人数不能为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("ActivityId", id);
            params.put("Name", nameTv.getText().toString());
            params.put("Phone", phoneTv.getText().toString());
            params.put("BigNum", numTv.getText().toString());
            // A blank child count is sent as "0" and a blank message as an empty string, so every
            // request carries both keys.
            if (StringUtil.isBlankEmpty(childTv.getText().toString())) {
                params.put("BoyNum", "0");
            } else {
                params.put("BoyNum", childTv.getText().toString());
            }
            if (StringUtil.isBlankEmpty(messageTv.getText().toString())) {
                params.put("Message", "");
            } else {
                params.put("Message", messageTv.getText().toString());
            }
            ServiceHelper.postUrl(ServiceHelper.ACTIVITY_APPLYAPI, params, new UrlCallBack() {
                // A failed request shows no toast and leaves the form unchanged.
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    // The fragment may have lost its activity while the request was running;
                    // without this check, the finish and toast calls below would act on null.
                    if (getActivity() == null) return;
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);

                    // Success needs both a data object and a true status; a missing data object
                    // takes the failure branch. The toast after finish still gets the activity
                    // reference, because finish does not clear it.
                    if (res.getData() != null && res.getData().isStatue()) {
                        getActivity().finish();
                        ToastUtils.toast(getActivity(), "报名成功");
                    } else {
                        ToastUtils.toast(getActivity(), "提交失败");
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Back closes the whole host activity rather than just leaving this fragment.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        getActivity().finish();
    }

    /**
     * Despite its name, this handler submits the sign-up form.
     */
    @OnClick(R.id.login)
    public void login(View view) {
        initData();
    }

}
