/*
 * Shows a club settings screen whose buttons open other screens: posting an activity, club
 * notices, the member list and the club rules page. onCreateView inflates the layout, binds views
 * through ButterKnife, then runs init. init reads the club level and id from the arguments, shows
 * the post-activity button only for levels "2" and "3", and requests a help list from the server.
 * That list is kept in a field and read later by the rules button to find the rules link, so the
 * link only resolves once the response has arrived.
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
import com.tordemex.cld.bean.HelpObj;
import com.tordemex.cld.bean.HelpObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CarFriendSetFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_car_friend_set, container, false);

        // Binding must come before init, because init touches actTv, which stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);

        init(view);

        return view;
    }

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.actTv)
    TextView actTv;

    /**
     * Filled by the help-list response and read by ruleTv; it stays empty if the request fails or
     * nothing parses.
     */
    private List<HelpObj> list = new ArrayList<>();
    /**
     * Keeps the last rules link found, so a later ruleTv click with no match reuses it; it is null
     * before any match.
     */
    private String url;
    private String ClubLevel, ClubId;

    public static CarFriendSetFragment newInstance(String id, String ClubId) {

        Bundle args = new Bundle();
        args.putString("IsAdmin", id);
        args.putString("ClubId", ClubId);

        CarFriendSetFragment fragment = new CarFriendSetFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void init(View view) {
        // Both values are null when no arguments were set; a null ClubLevel falls to the else
        // branch and hides actTv.
        ClubLevel = getArguments() == null ? null : getArguments().getString("ClubLevel");
        ClubId = getArguments() == null ? null : getArguments().getString("ClubId");
        if ("2".equals(ClubLevel) || "3".equals(ClubLevel)) {
            actTv.setVisibility(View.VISIBLE);
        } else {
            actTv.setVisibility(View.GONE);
        }
        initData();
    }

    private void initData() {

        String url = ServiceHelper.FOREIGN_HELPLIST;
        ServiceHelper.postUrl(url, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                HelpObjResponse mContent = JsonUtils.parseJsonStrToObject(response, HelpObjResponse.class);
                if (mContent != null) {
                    // Appends without clearing, so each response adds to what the list already
                    // holds; a null mContent leaves it untouched.
                    list.addAll(mContent.getData());
                }
            }
        });

    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View v) {
        getActivity().finish();
    }

    @OnClick(R.id.actTv)
    public void actTv(View v) {
        Bundle bundle = new Bundle();
        // Example: with ClubId "15" and user id "7" the URL ends in
        // "/AppIndex/SendActivity?Type=1&CarId=15&UserId=7"; a null ClubId is appended as the text
        // "null".
        StringBuffer stringBuffer = new StringBuffer(ServiceHelper.SERVER_ROOT + "/AppIndex/SendActivity?");
        stringBuffer.append("Type=1");
        stringBuffer.append("&CarId=");
        stringBuffer.append(ClubId);
        stringBuffer.append("&UserId=");
        stringBuffer.append(App.sPreferences.getUserId());

        bundle.putString("title", "发活动");
        bundle.putString("url", stringBuffer.toString());
        bundle.putString("type", "type");

        CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebUrNoBarlFragment.class, bundle);
    }

    @OnClick(R.id.noticeTv)
    public void noticeTv(View v) {


        Bundle bundle = new Bundle();
        // The notice and member screens receive the same two values this fragment read from its
        // arguments.
        bundle.putString("ClubLevel", ClubLevel);
        bundle.putString("ClubId", ClubId);
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarFriendNotifyFragment.class, bundle);

    }

    @OnClick(R.id.memberTv)
    public void resetPwdTvBtn(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("ClubLevel", ClubLevel);
        bundle.putString("ClubId", ClubId);
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarFriendMemberFragment.class, bundle);

    }

    @OnClick(R.id.ruleTv)
    public void ruleTv(View v) {
        Bundle bundle = new Bundle();
        // Scans the whole list without stopping, so if several entries carry the rules name, the
        // last one's link wins; with no match, url keeps its earlier value.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals("车友会规则")) {
                url = list.get(i).getPiclinking();
            }
        }

        bundle.putString("title", "车友会规则");
        bundle.putString("url", url);
        bundle.putString("type", "1");
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebUrlFragment.class, bundle);

    }
}
