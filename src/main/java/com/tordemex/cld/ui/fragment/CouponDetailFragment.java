/*
 * Shows the detail of one coupon and lets the user use it, open its store's map or details page,
 * or call the store. The coupon id arrives as the "Id" argument. On lazy init, initData posts it
 * to the detail endpoint, stores the parsed result in res and calls initView to fill the views.
 * Every click handler reads res, and all but the back button need it to be loaded. Using a coupon
 * goes from confirmTv to a confirm dialog to postStatue, and a success there calls initData again
 * so the button shows the new state.
 */
package com.tordemex.cld.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.CouponDetailObj;
import com.tordemex.cld.bean.CouponDetailObjResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.bean.StoreListObj;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.SingleActivity;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CouponDetailFragment extends BaseFragment {
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.coupNameTv)
    TextView coupNameTv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.conditionTv)
    TextView conditionTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopAdr)
    TextView shopAdr;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.icon)
    ImageView icon;
    /**
     * Read from the arguments in onLazyInitView and sent as "Id" in both the detail request and
     * the use request.
     */
    private String id;
    /**
     * Null until the first detail response arrives, then replaced by each reload, including the
     * one after a successful use.
     */
    private CouponDetailObj res;
    /**
     * Shared by the phone and confirm dialogs; their button listeners dismiss through this field,
     * so it must be assigned before show is called.
     */
    private TwoButtonDialog dialog;

    /**
     * The key "Id" must match what onLazyInitView reads; CouponListFragment builds a bundle with
     * the same key instead of calling this factory.
     */
    public static CouponDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("Id", id);
        CouponDetailFragment fragment = new CouponDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("Id", null);
        }
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("Id", id);
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_COUPONDETAILS, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // res is written only here, so a click handler that reads res before this
                // response arrives without checking it will throw.
                CouponDetailObjResponse ress = JsonUtils.parseJsonStrToObject(response, CouponDetailObjResponse.class);
                // initView dereferences res at once, so a response whose data is null fails inside
                // initView.
                res = ress.getData();
                initView();
            }
        });
    }

    /**
     * Text fields are written only when their source value is non-null, so otherwise the layout's
     * text stays; only the first store is shown.
     */
    private void initView() {
        if (res.getCoordinateName() != null) {
            nameTv.setText(res.getCoordinateName());
        }
        if (res.getName() != null) {
            coupNameTv.setText(res.getName());
        }
        // Type codes drive the button: "1" keeps it enabled with the use label, while "2" (used)
        // and "3" (expired) disable it so confirmTv can no longer be clicked; any other code
        // leaves the layout's text and state.
        if (res.getType().equals("1")) {
            confirmTv.setText("立即使用");
        }
        if (res.getType().equals("2")) {
            confirmTv.setEnabled(false);
            confirmTv.setText("已使用");
        }
        if (res.getType().equals("3")) {
            confirmTv.setEnabled(false);
            confirmTv.setText("已过期");
        }
        if (res.getCondition() != null) {
            // The condition text is rendered as web content in webView, not placed in conditionTv.
            CommUtil.loadWebviewData(webView, res.getCondition());
        }
        if (res.getStartDate() != null && res.getEndDate() != null) {
            // Start and end are joined with a hyphen, so start A and end B display as "A-B"; if
            // either is null the line stays unset.
            timeTv.setText(res.getStartDate() + "-" + res.getEndDate());
        }
        if (res.getStoreList() != null && res.getStoreList().size() != 0) {
            shopName.setText(res.getStoreList().get(0).getStoreName());
            shopAdr.setText(res.getStoreList().get(0).getStoreAddress());
        }
        // The same drawable serves as placeholder while loading and as the image on failure.
        Glide.with(this).load(res.getViewMore()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(icon);
    }

    @OnClick(R.id.addrTv)
    public void addrTv(View view) {
        Bundle bundle = new Bundle();
        // Passed to WebFragment under the key "isAct" together with the first store's name and
        // link.
        bundle.putString("isAct", "type");
        // Like initView, nothing happens unless the store list has at least one entry.
        if (res == null || res.getStoreList() == null || res.getStoreList().size() == 0) {
            return;
        }
        bundle.putString("title", res.getStoreList().get(0).getStoreName());
        bundle.putString("url", res.getStoreList().get(0).getBaiduLink());
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebFragment.class, bundle);
    }

    @OnClick(R.id.phoneTv)
    public void phoneTv(View view) {
        ((SingleActivity) getActivity()).checkPermission(new SingleActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                if (res != null && res.getStoreList() != null && res.getStoreList().size() != 0 && res.getStoreList().get(0) != null) {
                    dialog = new TwoButtonDialog(getActivity(),
                            "请问您确定拨打" + res.getStoreList().get(0).getPhone(), "确定",
                            "取消",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // The phone is checked again on confirm; an empty number just
                                    // closes the dialog without dialing.
                                    if (StringUtil.isNotEmpty(res.getStoreList().get(0).getPhone())) {
                                        // The CALL action dials at once instead of opening the
                                        // dialer, which is why CALL_PHONE is requested first.
                                        Intent phoneIntent = new Intent("android.intent.action.CALL",
                                                Uri.parse("tel:" + res.getStoreList().get(0).getPhone()));
                                        //启动
                                        startActivity(phoneIntent);
                                    }
                                }
                            }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        }, R.string.callphone, Manifest.permission.CALL_PHONE);
    }


    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Finishes the whole host activity rather than popping this fragment.
        this.getActivity().finish();
    }

    @OnClick(R.id.moreLayout)
    public void moreLayout(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "type");
        bundle.putString("title", "代金券详情");
        if (res == null) {
            return;
        }
        // Opens the coupon's details URL in WebUrlFragment with a fixed title.
        bundle.putString("url", res.getDetails());
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebUrlFragment.class, bundle);
    }

    @OnClick(R.id.confirmTv)
    public void confirmTv(View view) {
        // Also blocks confirming before the detail has loaded; clicks never reach here for used or
        // expired coupons because the button is disabled.
        if (res == null) {
            return;
        }
        // The left button only dismisses; the right one dismisses and then posts the use request.
        dialog = new TwoButtonDialog(getActivity(),
                R.layout.two_button_style_dialog,
                "确认使用吗？", "您将使用" + res.getCoordinateName() + "优惠券,该优惠券只能够使用一次，\n不能使用第二次",
                "取消", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                postStatue();
            }
        });
        dialog.show();
    }

    //使用优惠券
    private void postStatue() {
        // Sends the same id as the detail request; status "1" reloads the detail, which normally
        // turns the button into its used state; any other code shows a failure toast, and null
        // data does nothing.
        Map<String, String> params = new HashMap<>();
        params.put("Id", id);
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_CLIPCOUPONS, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // This local res hides the field of the same name, so the coupon detail is left
                // untouched until initData reloads it.
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null) {
                    if (res.getData().getStatueCode().equals("1")) {
                        ToastUtils.toast(getActivity(), "使用优惠券成功");
                        initData();
                    } else {
                        ToastUtils.toast(getActivity(), "使用优惠券失败");
                    }
                }
            }
        });
    }

}
