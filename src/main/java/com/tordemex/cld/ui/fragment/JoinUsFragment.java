/*
 * Collects a sex choice, a region, a phone number and a car choice for a join application, then
 * posts them to the join entry service. Region and car come back from picker fragments started for
 * result, and onFragmentResult tells them apart by request code. Sex comes from a popup that is
 * built once and then reused. next checks the fields in a fixed order and calls initData only when
 * all of them pass. initData's callback closes the hosting activity when the server reports a
 * positive status, and the id given to newInstance is sent as CarId.
 */
package com.tordemex.cld.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 加入我们
 */
public class JoinUsFragment extends SupportFragment {
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.carTv)
    TextView carTv;
    /**
     * Read from the arguments in init and sent as CarId; it is null when no arguments were set.
     */
    private String id;
    /**
     * The two request codes let onFragmentResult tell the city picker's result from the car
     * picker's.
     */
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CAR_CODE = 2;
    /**
     * Both stay null until their picker returns RESULT_OK, and next depends on that to block
     * submission before a choice is made.
     */
    private String cityId, carId;
    /**
     * Created on the first showSexPop call and reused afterwards.
     */
    PopupWindow popWindow;
    private TextView outTv, loginTv;
    /**
     * Set to "0" or "1" by the popup's two options and sent as Sex.
     */
    private String sexId;

    public static JoinUsFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        JoinUsFragment fragment = new JoinUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_joinus, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        id = getArguments() == null ? null : getArguments().getString("id");
        sexTv.setFocusable(true);
        // Prefills the phone field with the stored phone, which the user can still edit.
        phoneTv.setText(App.sPreferences.getPhone());
    }

    private void initData() {
        // CarId is always put, even when id is null, while the other fields are added only when
        // StringUtil.isBlankEmpty rejects them, so blank values are left out rather than sent
        // empty.
        Map<String, String> params = new HashMap<>();
        params.put("CarId", id);
        if (!StringUtil.isBlankEmpty(sexId)) {
            params.put("Sex", sexId);
        }
        if (!StringUtil.isBlankEmpty(cityId)) {
            params.put("AddressId", cityId);
        }
        if (!StringUtil.isBlankEmpty(phoneTv.getText().toString())) {
            params.put("Tel", phoneTv.getText().toString());
        }
        if (!StringUtil.isBlankEmpty(carId)) {
            params.put("CarLine", carId);
        }
        ServiceHelper.postUrl(ServiceHelper.JOINENTRYAPI, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The reply can arrive after the fragment is detached, and returning here keeps
                // toast and finish from running against a null activity.
                if (getActivity() == null) {
                    return;
                }
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                // Success needs both non-null data and a true status flag, and every other reply
                // gets the failure toast.
                if (res.getData() != null && res.getData().isStatue()) {
                    ToastUtils.toast(getActivity(), "已提交申请，静候佳音");
                    getActivity().finish();
                } else {
                    ToastUtils.toast(getActivity(), "提交失败");
                }
            }
        });
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        getActivity().finish();
    }

    @OnClick(R.id.next)
    public void next(View view) {
        // The checks run in order and stop at the first failure, so only one prompt shows, e.g. an
        // empty sex and an empty region show only the sex prompt. Sex is checked through the
        // displayed text, not sexId.
        if (TextUtils.isEmpty(sexTv.getText().toString())) {
            ToastUtils.toast(getActivity(), "请输入性别。");
        } else if (TextUtils.isEmpty(cityId)) {
            ToastUtils.toast(getActivity(), "请选择地区");
        } else if (TextUtils.isEmpty(phoneTv.getText().toString())) {
            ToastUtils.toast(getActivity(), "请输入手机号码。");
        } else if (!CommUtil.isMobilePhone(phoneTv.getText().toString())) {
            ToastUtils.toast(getActivity(), "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(carId)) {
            ToastUtils.toast(getActivity(), "请选择爱车");
        } else {
            initData();
        }
    }

    @OnClick(R.id.carTv)
    public void carTv(View view) {
        startForResult(CreatCarSelectFragment.newInstance(), REQUEST_CAR_CODE);
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The two checks are independent, and a result other than RESULT_OK leaves the earlier
        // selection unchanged. Both pickers return their choice under the keys "id" and "name".
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            cityId = data.getString("id");
            cityTv.setText(data.getString("name"));
        }
        if (requestCode == REQUEST_CAR_CODE && resultCode == RESULT_OK) {
            carId = data.getString("id");
            carTv.setText(data.getString("name"));
        }
    }

    @OnClick(R.id.cityTv)
    public void cityTv(View view) {
        startForResult(CreaytCitySelectFragment.newInstance(), REQUEST_CODE);
    }

    @OnClick(R.id.sexTv)
    public void sexTv(View view) {
        showSexPop();
    }

    private void closeSexdPop() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    private void showSexPop() {
        // The first call inflates the layout, builds a full-size focusable popup and wires its
        // listeners, and later calls only show the existing window again.
        if (popWindow == null) {
            View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.pop_sex_select, null);
            popWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            outTv = (TextView) contentview.findViewById(R.id.outTv);
            loginTv = (TextView) contentview.findViewById(R.id.loginTv);
            popWindow.setFocusable(true);
            popWindow.showAtLocation(sexTv, Gravity.CENTER, 0, 0);
            ColorDrawable dw = new ColorDrawable(0x30000000);
            // 设置弹出窗体的背景
            popWindow.setBackgroundDrawable(dw);
            popWindow.setOutsideTouchable(true);
            //触摸弹窗内容区域时关闭弹窗
            contentview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    closeSexdPop();
                    return false;
                }
            });
            outTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sexTv.setText("男");
                    // The text shown and sexId are set together so that next's text check and
                    // initData's Sex value agree, with "男" giving "0".
                    sexId = "0";
                    closeSexdPop();
                }
            });
            loginTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sexTv.setText("女");
                    // "女" maps to "1".
                    sexId = "1";
                    closeSexdPop();
                }
            });

        } else {
            // Reuses the existing window, so the listeners attached on the first call stay in
            // effect.
            popWindow.showAtLocation(sexTv, Gravity.CENTER, 0, 0);
        }
    }
}
