/*
 * Shows a report screen: a list of seven fixed report reasons between a header and a footer, where
 * the footer holds a free-text box and a confirm button. The chosen reason is posted to the report
 * endpoint. The arguments "id", "type" and "RType" are read once when the view is built and are
 * sent as request parameters only when present. Confirm first requires typed text when position 7
 * is selected, then initData requires some reason to be selected and sends the request. The
 * server's status code decides between a success toast that finishes the activity and a failure
 * toast.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.ReportRecAdapter;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineReportFragment extends BaseFragment {


    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    private List<String> list = new ArrayList<>();
    private ReportRecAdapter adapter;
    RelativeLayout headerView;
    RelativeLayout footerView;
    TextView confirmBtn;
    EditText editView;

    String ReportContent;
    String ReportWhy;
    String id;

    String RType;


    String type;


    /**
     * The Bundle starts empty, so init reads null for id, type and RType unless those keys are
     * added to the arguments before onCreateView runs.
     */
    public static MineReportFragment newInstance() {

        Bundle args = new Bundle();

        MineReportFragment fragment = new MineReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // Binding has to come before init, because init already uses listView and txtTitle.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // Each read is guarded against a null arguments Bundle; a missing key also gives null, and
        // initData then leaves that parameter out of the request.
        id = getArguments() == null ? null : getArguments().getString("id");
        type = getArguments() == null ? null : getArguments().getString("type");
        RType = getArguments() == null ? null : getArguments().getString("RType");


        txtTitle.setText("举报");

        // The order of these entries decides the ReportContent text: initData maps a selected
        // position p to list.get(p - 1), so position 1 sends the first entry and position 6 sends
        // the sixth.
        list.add("人身攻击");
        list.add("诈骗");
        list.add("色情低俗");
        list.add("广告");
        list.add("政治敏感");
        list.add("谣言");
        list.add("其他");

        adapter = new ReportRecAdapter(getActivity(), list);
        // Header, footer and both listeners are set up only while attached to an activity;
        // otherwise editView and confirmBtn stay null.
        if (getActivity() != null) {

            headerView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_report_header, null);
            footerView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_report_footer, null);
            editView = (EditText) footerView.findViewById(R.id.editView);
            confirmBtn = (TextView) footerView.findViewById(R.id.confirmBtn);


            // Header and footer are added before setAdapter, which older ListView versions
            // require.
            listView.addHeaderView(headerView);
            listView.addFooterView(footerView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
            });
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position 7 is the one initData never looks up in the list, so it must have
                    // typed text; a blank box shows a toast and nothing is sent. Any other
                    // position, including -1 for no selection, goes on to initData, which makes
                    // its own check.
                    if (adapter.getSelectedPosition() == 7 && StringUtil.isBlankEmpty(editView.getText().toString())) {
                        ToastUtils.toast(getActivity(), "你还未输入原因");
                    } else {
                        initData();
                    }

                }
            });

        }

    }


    private void initData() {


        // Each argument is put only when it is non-null, so a missing argument is left out rather
        // than sent empty.
        Map<String, String> params = new HashMap<>();

        if (id != null)    params.put("ObjetId", id);
        if (type != null)     params.put("Type", type);
        if (RType != null)   params.put("RType", RType);

        if (adapter.getSelectedPosition() == -1) {
            ToastUtils.toast(getActivity(), "你还未选择类型");
        } else {
            // ReportWhy is the raw selected position as text, for example "3" for the third
            // reason.
            ReportWhy = String.valueOf(adapter.getSelectedPosition());
            params.put("ReportWhy", ReportWhy);

            // Positions are 1-based because of the list header
            if (adapter.getSelectedPosition() != 7) {
                params.put("ReportContent", list.get(adapter.getSelectedPosition() - 1));
            }
            // Typed text overrides the fixed reason for any position: with position 2 and text in
            // the box, ReportContent is the typed text and not list.get(1).
            if (!StringUtil.isBlankEmpty(editView.getText().toString())) {
                params.put("ReportContent", editView.getText().toString());
            }

            ServiceHelper.postUrl(ServiceHelper.PERSONAL_REPORT_POSTS, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {


                }

                @Override
                public void onResponse(String response) {
                    Log.d("aaaaare", response);

                    // The reply is parsed before the attachment check; a reply that fails to parse
                    // gives null, which the status test below treats as a failure.
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);

                    // The screen may have been left while the request ran, and the toasts and
                    // finish below need a live activity.
                    if (getActivity() == null) {
                        return;
                    }
                    // A response that did not parse or carries no data counts as a failure. The
                    // activity is closed only when the status code equals "1".
                    if (res != null && res.getData() != null && "1".equals(res.getData().getStatueCode())) {
                        ToastUtils.toast(getActivity(), "举报成功");
                        getActivity().finish();
                    } else {
                        ToastUtils.toast(getActivity(), "举报失败");
                    }
                }
            });
        }


    }


    /**
     * Back closes the whole hosting activity rather than returning to an earlier fragment.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        getActivity().finish();
    }

}
