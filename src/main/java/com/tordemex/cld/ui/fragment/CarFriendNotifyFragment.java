/*
 * Shows a club's notice text and, for club levels "2" and "3", a button that opens the notice
 * editor. The notice is requested every time the fragment becomes visible. The reply's "Data" part
 * is parsed into a NoteObj, and its content fills the text view. The same step also decides
 * whether the edit button is shown.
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

import com.tordemex.cld.R;
import com.tordemex.cld.bean.NoteObj;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.EmojTextView;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class CarFriendNotifyFragment extends BaseFragment {
    @BindView(R.id.textView)
    EmojTextView textView;
    /**
     * data holds the last notice content.
     */
    private String data, title;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnRight)
    TextView btnRight;
    private NoteObj res;
    private String ClubId;
    private String ClubLevel;

    /**
     * IsAdmin is the only key this puts in the arguments, while init reads ClubLevel and ClubId.
     */
    public static CarFriendNotifyFragment newInstance(String IsAdmin) {
        Bundle args = new Bundle();
        args.putString("IsAdmin", IsAdmin);
        CarFriendNotifyFragment fragment = new CarFriendNotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_friend_notify, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        ClubLevel = getArguments() == null ? null : getArguments().getString("ClubLevel");
        ClubId = getArguments() == null ? null : getArguments().getString("ClubId");
    }

    /**
     * The notice is refetched on every visibility, including after coming back from the edit
     * screen.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("ClubId", ClubId);
        ServiceHelper.postUrl(ServiceHelper.RIDERS_SEENOTICEAPI, params,
                new UrlCallBack() {
                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // Only the "Data" part of the reply is parsed. If parsing yields null, the
                        // method returns and the view keeps its old text.
                        String obj = JsonUtils.getJsonSubStringByKey(response, "Data");
                        res = JsonUtils.parseJsonStrToObject(obj, NoteObj.class);
                        if (res == null) {
                            return;
                        }
                        data = res.getNoteContent();
                        initView();
                    }
                });

    }

    private void initView() {
        textView.setText(data);
        // Null and every level other than "2" or "3" hide the edit button.
        if (ClubLevel == null) {
            btnRight.setVisibility(View.GONE);
        } else if (ClubLevel == null || !ClubLevel.equals("3") && !ClubLevel.equals("2")) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnRight)
    public void btnRight(View view) {
        // The editor gets only ClubId in its bundle.
        Bundle bundle = new Bundle();
        bundle.putString("ClubId", ClubId);
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarFriendEditNotifyFragment.class, bundle);
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        getActivity().finish();
    }
}
