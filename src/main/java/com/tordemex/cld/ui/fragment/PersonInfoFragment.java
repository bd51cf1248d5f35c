/*
 * Shows another user's profile page and lets the viewer follow or unfollow them, or open a private
 * letter to them. On view creation it reads the "fUserId" argument and sends two independent
 * requests. One fills mineStatueObj and then paints every header view. The other only stores
 * userInfo, whose blacklist flag both click handlers check. A follow or unfollow click flips
 * isAttend at once and posts to the server; a successful reply shows a one-button dialog and
 * requests the profile data again, so the header and isAttend are rebuilt from the server's follow
 * state.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.MineStatueObj;
import com.tordemex.cld.bean.MineStatueObjResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.bean.UserInfo;
import com.tordemex.cld.bean.UserInfoResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/*
* 个人主页
* */
public class PersonInfoFragment extends BaseFragment {

    @BindView(R.id.userIcon)
    ImageView userIcon;
    @BindView(R.id.sengLayout)
    LinearLayout sengLayout;
    @BindView(R.id.attendLayout)
    LinearLayout attendLayout;
    @BindView(R.id.sendIcon)
    ImageView sendIcon;
    @BindView(R.id.attendIcon)
    ImageView attendIcon;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.addAttend)
    TextView addAttend;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userlevelTv)
    TextView userlevelTv;
    @BindView(R.id.signatureTv)
    TextView signatureTv;
    @BindView(R.id.attentionTv)
    TextView attentionTv;
    @BindView(R.id.fansTv)
    TextView fansTv;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.personTv)
    TextView personTv;
    @BindView(R.id.levelTv)
    TextView levelTv;
    @BindView(R.id.registerTv)
    TextView registerTv;
    /**
     * True when the header shows 已关注 or 互相关注; it decides whether the next click on attendLayout
     * adds or removes the follow.
     */
    boolean isAttend;

    /**
     * Profile data from the data request, null until that reply arrives; initHeaderView falls back
     * to defaults for a null object or any null field.
     */
    private MineStatueObj mineStatueObj;
    /**
     * Filled by the user request; while it is null, clicks on sengLayout and attendLayout do
     * nothing.
     */
    private UserInfo userInfo;
    /**
     * Id of the profiled user, read from the "fUserId" argument and sent as FUserId or
     * AttentionId.
     */
    private String fUserId;

    /**
     * Kept in a field so the dialog's own button listener can reach it to dismiss it.
     */
    private TwoButtonDialog dialog;

    /**
     * Returns a fragment with an empty argument Bundle; a caller must put "fUserId" into the
     * arguments before the view is created, or both requests in init are skipped.
     */
    public static PersonInfoFragment newInstance() {
        Bundle args = new Bundle();

        PersonInfoFragment fragment = new PersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_info, container, false);
        // Binding must come before init, because a reply reaches initHeaderView and writes into
        // the bound views.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // getArguments may be null when the fragment was built without arguments; fUserId then
        // stays null.
        fUserId = getArguments() == null ? null : getArguments().getString("fUserId");
        // The two requests run side by side and may answer in any order; each reply writes only
        // its own field.
        initData();
        initHData();
    }

    /**
     * Fetches the user record for FUserId; the reply only sets userInfo and touches no view, so it
     * needs no host check.
     */
    private void initHData() {
        if (fUserId != null) {
            Map<String, String> params = new HashMap<>();
            params.put("FUserId", fUserId);
            // Errors are dropped, leaving userInfo as it was, so while it is null the click
            // handlers stay inert.
            ServiceHelper.postUrl(ServiceHelper.FOREIGN_USER, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    Log.d("aaaaaFUSER", response);
                    UserInfoResponse res = JsonUtils.parseJsonStrToObject(response, UserInfoResponse.class);
                    // A reply without data keeps any earlier userInfo.
                    if (res.getData() != null) {
                        userInfo = res.getData();
                    }
                }
            });
        }

    }

    /**
     * Fetches the profile for FUserId and repaints the header; it is also called after each
     * successful follow change, so the screen reflects the server.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        if (fUserId != null) {
            params.put("FUserId", fUserId);
            ServiceHelper.postUrl(ServiceHelper.FOREIGN_USERDATA, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    // A reply that arrives after the fragment has left its activity is dropped,
                    // since initHeaderView needs a live host for Glide and resources.
                    if (getActivity() == null) return;
                    Log.d("aaaaa", "关注" + response);
                    MineStatueObjResponse res = JsonUtils.parseJsonStrToObject(response, MineStatueObjResponse.class);
                    // When data is null, the previous mineStatueObj is kept and the header is
                    // repainted from it, or from defaults on the first load.
                    if (res.getData() != null) {
                        mineStatueObj = res.getData();
                    }
                    initHeaderView();
                }
            });
        }

    }

    /**
     * Each view is painted from mineStatueObj when both the object and that field are non-null,
     * otherwise from a default: the error drawable for the icon, fixed labels or zero counts for
     * name, level and counts, and empty text elsewhere.
     */
    private void initHeaderView() {
        if (mineStatueObj != null && mineStatueObj.getPic() != null) {
            // The same drawable serves as the placeholder while loading and as the image shown if
            // the URL fails.
            Glide.with(this).load(mineStatueObj.getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(userIcon);
        }
        else {
            Glide.with(this).load(R.drawable.default_error).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(userIcon);
        }
        if (mineStatueObj != null && mineStatueObj.getName() != null) {
            userName.setText(mineStatueObj.getName());
        }
        else {
            userName.setText("昵称");
        }
        if (mineStatueObj != null && mineStatueObj.getLevel() != null) {
            // This bracketed form, for example "[5]" for level "5", is written again further down
            // with the bare level, so the bare value or empty text is what remains in userlevelTv.
            userlevelTv.setText("[" + mineStatueObj.getLevel() + "]");
        }
        else {
            userlevelTv.setText("[等级]");
        }
        if (mineStatueObj != null && mineStatueObj.getFollowNum() != null) {
            attentionTv.setText("关注：" + mineStatueObj.getFollowNum());
        }
        else {
            attentionTv.setText("关注：0");
        }
        if (mineStatueObj != null && mineStatueObj.getMemberNum() != null) {
            fansTv.setText("粉丝：" + mineStatueObj.getMemberNum());
        }
        else {
            fansTv.setText("粉丝：0");
        }
        if (mineStatueObj != null && mineStatueObj.getSignature() != null) {
            signatureTv.setText(mineStatueObj.getSignature());
            personTv.setText(mineStatueObj.getSignature());
        }
        else {
            signatureTv.setText("");
            personTv.setText("");
        }
        if (mineStatueObj != null && mineStatueObj.getDateOfBirth() != null) {
            birthdayTv.setText(mineStatueObj.getDateOfBirth());
        }
        else {
            birthdayTv.setText("");
        }
        if (mineStatueObj != null && mineStatueObj.getLevel() != null) {
            levelTv.setText(mineStatueObj.getLevel());
            userlevelTv.setText(mineStatueObj.getLevel());
        }
        else {
            levelTv.setText("");
            userlevelTv.setText("");
        }
        if (mineStatueObj != null && mineStatueObj.getSex() != null) {
            sexTv.setText(mineStatueObj.getSex());
        }
        else {
            sexTv.setText("");
        }
        if (mineStatueObj != null && mineStatueObj.getLocation() != null) {
            cityTv.setText(mineStatueObj.getLocation());
        }
        else {
            cityTv.setText("");
        }
        if (mineStatueObj != null && mineStatueObj.getRegister() != null) {
            registerTv.setText(mineStatueObj.getRegister());
        }
        else {
            registerTv.setText("");
        }
        // The follow state must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise; values other than 1, 2 and 3 leave the follow button
        // and isAttend unchanged.
        if (mineStatueObj != null && mineStatueObj.getFollowState() != null) {
            switch (Integer.parseInt(mineStatueObj.getFollowState())) {
                // State 1 shows 未关注 and clears isAttend, so the next click adds the follow.
                case 1:
                    addAttend.setText("未关注");
                    isAttend = false;
                    attendIcon.setImageResource(R.drawable.ic_person_add);
                    break;
                // States 2 and 3 both set isAttend, so a click on either removes the follow.
                case 2:
                    addAttend.setText("已关注");
                    addAttend.setTextColor(getResources().getColor(R.color.main_title_bg_color));
                    isAttend = true;
                    attendIcon.setImageResource(R.drawable.ic_invit_append);
                    attendLayout.setBackgroundResource(R.drawable.btn_bule_str_bg);
                    break;
                case 3:
                    addAttend.setText("互相关注");
                    isAttend = true;
                    attendIcon.setImageResource(R.drawable.ic_mine_each_attend);
                    attendLayout.setBackgroundResource(R.drawable.btn_bule_str_bg);
                    break;
            }
        }
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        _mActivity.onBackPressedSupport();
    }

    /**
     * Opens the private-letter screen for this user, passing the id under "Id"; a blacklisted user
     * gets only the 已加入黑名单 dialog.
     */
    @OnClick(R.id.sengLayout)
    public void sengLayout(View view) {
        if (userInfo != null) {
            if (userInfo.isIfBlack()) {
                initOneDialog("已加入黑名单");
            }
            else {
                Bundle bundle = new Bundle();
                bundle.putString("Id", fUserId);
                // Before the data request has answered there is no name; the letter screen then
                // takes its title from its own reply.
                bundle.putString("title", mineStatueObj == null ? null : mineStatueObj.getName());
                CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineLetterDetailFragment.class, bundle);
            }
        }
    }

    /**
     * isAttend is flipped right away to pick the opposite request next time; a successful reply
     * then reloads the profile, whose follow state sets it again.
     */
    @OnClick(R.id.attendLayout)
    public void attendLayout(View view) {
        if (userInfo != null) {
            if (userInfo.isIfBlack()) {
                initOneDialog("已加入黑名单");
            }
            else {
                Map<String, String> params = new HashMap<>();
                if (!isAttend) {
                    isAttend = true;
                    params.put("AttentionId", fUserId);
                    postAttend(ServiceHelper.PERSONAL_ADD_MY_FOLLOW, params, "关注成功", "已关注");
                }
                else {
                    isAttend = false;
                    params.put("AttentionId", fUserId);
                    postAttend(ServiceHelper.PERSONAL_DELECT_MY_FOLLOW, params, "取消关注成功", "+关注");
                }
            }
        }
    }

    /**
     * Posts the follow change; only a reply whose data reports a true status shows msg and reloads
     * the profile, and errors or a false status show nothing.
     */
    private void postAttend(String url, Map<String, String> params, final String msg, final String text) {
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Same guard as in initData: replies for a fragment without an activity are
                // ignored.
                if (getActivity() == null) return;
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null) {
                    if (res.getData() != null && res.getData().isStatue()) {
                        initOneDialog(msg);
                        initData();
                    }
                }
            }
        });
    }

    /**
     * Builds a dialog from the one-button layout with msg and a 确认 button that only dismisses it;
     * each call replaces the dialog field.
     */
    private void initOneDialog(String msg) {
        dialog = new TwoButtonDialog(getActivity(),
                R.layout.one_button_dialog, msg,
                "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
