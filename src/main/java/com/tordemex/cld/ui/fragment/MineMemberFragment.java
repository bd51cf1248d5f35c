/*
 * Shows the user's membership card number and coupon count, and links to the coupon list and to a
 * web page with card details. init starts two separate requests: one stores id and CouponNum and
 * then calls initView to show them, the other stores url. The card icon opens WebFragment only
 * once url has arrived; before that a click does nothing. Errors from both requests are ignored,
 * so the text views keep what the layout set.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;

public class MineMemberFragment extends BaseFragment {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.conpuonTv)
    TextView conpuonTv;

    /**
     * All three start as null and are filled only from server replies.
     */
    private String id, CouponNum, url;

    public static MineMemberFragment newInstance() {
        Bundle bundle = new Bundle();
        MineMemberFragment fragment = new MineMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_member, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // The two requests run separately, and nothing fixes which reply arrives first.
        initData();
        initDetailData();
    }

    private void initData() {
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_MEMBERSHIP, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaa", response);
                // Id and CouponNum are read from the Data sub-object, not from the top level of
                // the reply.
                String data = JsonUtils.getJsonSubStringByKey(response, "Data");
                id = JsonUtils.getJsonSubStringByKey(data, "Id");
                CouponNum = JsonUtils.getJsonSubStringByKey(data, "CouponNum");
                initView();
            }
        });

    }

    private void initDetailData() {
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_MEMBERSHIPDETAILS, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaa", response);
                // url holds the raw Data value; no further key is read from it.
                url = JsonUtils.getJsonSubStringByKey(response, "Data");
            }
        });

    }

    private void initView() {
        // With CouponNum "3" this shows 优惠卷（3）; it is called only from the membership reply, after
        // both fields are set.
        conpuonTv.setText("优惠卷（" + CouponNum + "）");
        numTv.setText("卡号" + id);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick(R.id.btnBack)
    public void btnBack(View view) {
        // Finishes the whole activity rather than popping the fragment.
        getActivity().finish();
    }

    @OnClick(R.id.conpuonLayout)
    public void conpuonLayout(View view) {
        CommUtil.openSingleFragmentActivity(getActivity(), MineCouponFragment.class);
    }

    @OnClick(R.id.icon)
    public void icon(View view) {
        // Before the details reply arrives url is null and the click is ignored.
        if (url != null) {
            Log.d("aaaa", "点击");
            Bundle bundle = new Bundle();
            bundle.putString("isAct", "isAct");
            bundle.putString("title", "会员卡详情");
            bundle.putString("url", url);
            CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebFragment.class, bundle);
        }

    }

}
