/*
 * Form for applying to create a car club. The user types a name, and picks a city and a car series
 * in selection fragments started for a result. onFragmentResult stores the chosen ids in cityId
 * and carId. confirm checks that the name and both choices are present and then calls initData.
 * initData posts Name, a fixed Type, Car and Region to the entry endpoint and shows a toast for
 * each known status code.
 */
package com.tordemex.cld.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.CarSquareAdapter;
import com.tordemex.cld.bean.CarSquareObj;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我要创建车友会
public class CreatCarFriendFragment extends BaseFragment {
    /**
     * Request codes tell onFragmentResult which picker returned: 1 for the city, 2 for the car
     * series.
     */
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CAR_CODE = 2;
    LinearLayout headerView;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.carTv)
    TextView carTv;
    private CarSquareAdapter adapter;
    private List<CarSquareObj> list;
    private int pageNo = 1;
    /**
     * Set only from the city picker's result and sent as "Region".
     */
    private String cityId;
    /**
     * Set only from the car-series picker's result and sent as "Car".
     */
    private String carId;

    public static CreatCarFriendFragment newInstance() {
        Bundle args = new Bundle();
        CreatCarFriendFragment fragment = new CreatCarFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creat_car_friend, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
    }

    /**
     * The name is read from the view when the request is sent, so it matches the value confirm
     * just checked.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("Name", nameTv.getText().toString());
        params.put("Type", "车友会");
        //1)	参数Region为用户选择的地区（Id，城市的Id）
        //2)	参数Car为用户选择车系的Id
        params.put("Car", carId);
        params.put("Region", cityId);
        ServiceHelper.postUrl(ServiceHelper.ENTRYAPI, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null) {
                    // Status "1" goes back after the success toast, "2" and "3" show specific
                    // errors, and any other code shows nothing.
                    if (res.getData().getStatueCode().equals("1")) {
                        ToastUtils.toast(getActivity(), "提交成功，请耐心等待审核结果");
                        _mActivity.onBackPressedSupport();
                    } else if (res.getData().getStatueCode().equals("2")) {
                        ToastUtils.toast(getActivity(), "必填信息为空");
                    } else if (res.getData().getStatueCode().equals("3")) {
                        ToastUtils.toast(getActivity(), "已存在同名车友会");
                    }
                }
            }
        });
    }


    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            cityId = data.getString("id");
            cityTv.setText(data.getString("name"));
        }
        if (requestCode == REQUEST_CAR_CODE && resultCode == Activity.RESULT_OK) {
            carId = data.getString("id");
            carTv.setText(data.getString("name"));
        }
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Finishes the whole host activity rather than popping this fragment.
        this.getActivity().finish();
    }

    @OnClick(R.id.btnRight)
    public void btnRight(View view) {
        CommUtil.openSingleFragmentActivity(this.getActivity(), CarQuestionFragment.class);
    }

    @OnClick(R.id.carTv)
    public void carTv(View view) {
        startForResult(CreatCarSelectFragment.newInstance(), REQUEST_CAR_CODE);
    }

    @OnClick(R.id.cityTv)
    public void cityTv(View view) {
        startForResult(CreaytCitySelectFragment.newInstance(), REQUEST_CODE);
    }

    @OnClick(R.id.confirm)
    public void confirm(View view) {
        // Checks run in order (name, then car series, then region), and only the first missing
        // item is reported; for example, a filled name with no car chosen shows only the
        // car-series toast.
        if (StringUtil.isBlankEmpty(nameTv.getText().toString())) {
            ToastUtils.toast(getActivity(), "你还没输入昵称");
        } else if (StringUtil.isBlankEmpty(carId)) {
            ToastUtils.toast(getActivity(), "你还没选择车系");
        } else if (StringUtil.isBlankEmpty(cityId)) {
            ToastUtils.toast(getActivity(), "你还没选择地区");
        } else {
            initData();
        }
    }

}
