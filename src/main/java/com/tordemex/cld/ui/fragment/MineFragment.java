/*
 * Shows the user's profile page and refreshes it each time the fragment becomes visible. When
 * logged in it posts the stored SignText and UserId to a server endpoint and parses the reply into
 * mineStatueObj; when logged out it clears that field. In both cases initHeaderView then renders
 * from it. Rendering fills the header texts, balances and avatar, rebuilds a six-entry grid, sets
 * badge visibility and copies several profile values into App.sPreferences. Most click handlers
 * check the login state and either open a target screen, through an EventBus StartBrotherEvent or
 * a CommUtil single-fragment activity, or open LoginFragment instead.
 */
package com.tordemex.cld.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.MineGridAdapter;
import com.tordemex.cld.bean.MineGridObj;
import com.tordemex.cld.bean.MineStatueObj;
import com.tordemex.cld.bean.MineStatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.event.TabSelectedEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.ui.view.MyListView;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends BaseBaseFragment, whose onSupportVisible and onSupportInvisible hooks drive the refresh
 * cycle below.
 */
public class MineFragment extends BaseBaseFragment {
    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userlevelTv)
    TextView userlevelTv;
    @BindView(R.id.attentionTv)
    TextView attentionTv;
    @BindView(R.id.fansTv)
    TextView fansTv;
    @BindView(R.id.signTv)
    TextView signTv;
    /**
     * Its visibility follows mineStatueObj.isRedNet() on each render with data, and it is hidden
     * when there is none.
     */
    @BindView(R.id.redIcon)
    ImageView redIcon;

    /**
     * These four counters are shown or hidden by the badge step at the end of initHeaderView, but
     * only when mineStatueObj is non-null.
     */
    @BindView(R.id.commentNum)
    TextView commentNum;
    @BindView(R.id.letterNum)
    TextView letterNum;
    @BindView(R.id.sysMsgNum)
    TextView sysMsgNum;
    @BindView(R.id.dynamicNum)
    TextView dynamicNum;

    @BindView(R.id.integralTv)
    TextView integralTv;
    @BindView(R.id.coinTv)
    TextView coinTv;

    /**
     * Holds the six-entry shortcut grid built by initHeaderView, and its item positions are
     * handled by the switch in its click listener.
     */
    @BindView(R.id.gridView)
    MyGridView gridView;

    @BindView(R.id.postSelectLayout)
    RadioGroup postSelectLayout;
    @BindView(R.id.radioOne)
    RadioButton radioOne;

    //帖子、话题、转播、视频、直播、打赏、邀请
    @BindView(R.id.invitationBtn)
    TextView invitationBtn;
    @BindView(R.id.talkBtn)
    TextView talkBtn;
    @BindView(R.id.vedioBtn)
    TextView vedioBtn;
    @BindView(R.id.liveStreamBtn)
    TextView liveStreamBtn;
    @BindView(R.id.rewardBtn)
    TextView rewardBtn;

    @BindView(R.id.searchTalkLayout)
    LinearLayout searchTalkLayout;
    @BindView(R.id.invitList)
    MyListView invitList;
    @BindView(R.id.talkList)
    MyListView talkList;
    @BindView(R.id.vedioList)
    MyListView vedioList;
    @BindView(R.id.liveStreamList)
    MyGridView liveStreamList;

    /**
     * Created on the first initHeaderView call, so the grid's adapter and item click listener are
     * attached once, and later renders only call notifyDataSetChanged.
     */
    private MineGridAdapter adapter;
    /**
     * The adapter is constructed with this instance, and each render clears and refills it in
     * place rather than assigning a new list, so the grid and this field keep referring to the
     * same entries.
     */
    private List<MineGridObj> list = new ArrayList<>();

    /**
     * Shared between the network callback, initHeaderView and the avatar click listener. Null
     * stands for logged out, not loaded yet, or a reply with no data, and every render branch then
     * shows placeholder values.
     */
    private MineStatueObj mineStatueObj;


    /**
     * Creates the fragment with an empty arguments Bundle, since the page takes no parameters.
     */
    public static MineFragment newInstance() {

        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Fills every @BindView field from the inflated layout, and initHeaderView dereferences
        // those fields, so rendering depends on this binding having run.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on every return to this page, so the data is fetched again each time. The logged-out
     * branch renders defaults at once, while the logged-in branch renders only when the request
     * finishes.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (App.sPreferences.getLoginState()) {
            initUserData();
        } else {
            mineStatueObj = null;
            initHeaderView();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.d("aaaa", "我要隐藏");
        // Closes the soft keyboard when the page is left so that it does not stay open over the
        // next screen.
        hideSoftInput();
    }

    /**
     * Sends the stored SignText and UserId to PERSONAL_USER. Both the error path and the response
     * path end in initHeaderView, so the header is always redrawn after a request. On error
     * mineStatueObj is not cleared, so values from the last successful load stay on screen.
     */
    private void initUserData() {
        Map<String, String> params = new HashMap<>();
        params.put("SignText", App.sPreferences.getSignText());
        params.put("UserId", App.sPreferences.getUserId());
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_USER, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                initHeaderView();
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaMine", response);
                // The reply is parsed into a wrapper. When its data is null, mineStatueObj keeps
                // its previous value, which may be null or an earlier load.
                MineStatueObjResponse res = JsonUtils.parseJsonStrToObject(response, MineStatueObjResponse.class);
                if (res.getData() != null) {
                    mineStatueObj = res.getData();
                    if (mineStatueObj != null) {

                    }
                }
                initHeaderView();
            }
        });
    }

    /**
     * Renders the whole page from mineStatueObj, with a null-check on each field so that a missing
     * object and a missing value fall back to the same placeholder. It can be called repeatedly
     * because it resets the list, reuses the adapter and re-sets the avatar listener each time.
     */
    private void initHeaderView() {
        if (mineStatueObj != null) {
            // Copies the loaded profile fields into App.sPreferences so that other screens can
            // read them, and the gold count is stored as the coin balance.
            App.sPreferences.setSax(mineStatueObj.getSax());
            App.sPreferences.setBirthday(mineStatueObj.getBirthday());
            App.sPreferences.setCityName(mineStatueObj.getCity());
            App.sPreferences.setSignature(mineStatueObj.getSignature());
            App.sPreferences.setPic(mineStatueObj.getPic());
            App.sPreferences.setCoinBalance(mineStatueObj.getGoldNum());
        } else {
            // Without data these stored profile values are reset to empty strings, so values from
            // a previous login do not remain.
            App.sPreferences.setSax("");
            App.sPreferences.setBirthday("");
            App.sPreferences.setCityName("");
            App.sPreferences.setSignature("");
            App.sPreferences.setHeaderImgUrl("");
        }

        // If the integral count is null, either because there is no object or because the field
        // itself is null, the text shows "0", and the coin value below works the same way.
        if (mineStatueObj != null && mineStatueObj.getIntegralNum() != null) {
            integralTv.setText(mineStatueObj.getIntegralNum());
        } else {
            integralTv.setText("0");
        }

        if (mineStatueObj != null && mineStatueObj.getGoldNum() != null) {
            coinTv.setText(mineStatueObj.getGoldNum());
        } else {
            coinTv.setText("0");
        }

        if (mineStatueObj != null && mineStatueObj.getPic() != null) {
            // Loads the picture URL, using default_error both as the placeholder while loading and
            // as the image on failure.
            Glide.with(this)
                    .load(mineStatueObj.getPic())
                    .error(R.drawable.default_error)
                    .placeholder(R.drawable.default_error)
                    .into(icon);
        } else {
            // Without a picture the default drawable is loaded through Glide as well, which
            // replaces any avatar left from an earlier render.
            Glide.with(this)
                    .load(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .placeholder(R.drawable.default_error)
                    .into(icon);
        }
        //头像点击
        icon.setOnClickListener(new View.OnClickListener() {
            // The listener reads mineStatueObj when the click happens rather than when it is set,
            // so it always uses the latest data. It opens the image viewer only if the picture URL
            // is not blank, and otherwise the click does nothing.
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (mineStatueObj != null && !StringUtil.isBlankEmpty(mineStatueObj.getPic())) {
                    bundle.putString("url", mineStatueObj.getPic());
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(mineStatueObj.getPic());
                    bundle.putStringArrayList("urls", urls);
                    bundle.putBoolean("isUser", true);
                    // Passes the URL both as "url" and as a one-element "urls" list, with "isUser"
                    // set to true, to MyImagerDetailFragment.
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), MyImagerDetailFragment.class, bundle);
                }
            }
        });

        if (mineStatueObj != null && mineStatueObj.getName() != null) {
            userName.setText(mineStatueObj.getName());
        } else {
            userName.setText("昵称");
        }

        if (mineStatueObj != null && mineStatueObj.getLevel() != null) {
            // For example a level of "5" is shown as "[Lv5]", and a missing level shows the
            // bracketed placeholder instead.
            userlevelTv.setText("[Lv" + mineStatueObj.getLevel() + "]");
        } else {
            userlevelTv.setText("[等级]");
        }

        if (mineStatueObj != null && mineStatueObj.getFollowNum() != null) {
            // The follow count and, below, the member count are shown after a fixed label, with 0
            // used when the value is absent.
            attentionTv.setText("关注：" + mineStatueObj.getFollowNum());
        } else {
            attentionTv.setText("关注：0");
        }

        if (mineStatueObj != null && mineStatueObj.getMemberNum() != null) {
            fansTv.setText("粉丝：" + mineStatueObj.getMemberNum());
        } else {
            fansTv.setText("粉丝：0");
        }

        if (mineStatueObj != null && mineStatueObj.getSignature() != null) {
            signTv.setText(mineStatueObj.getSignature());
        } else {
            signTv.setText("");
        }

        // The icon is shown only when data is loaded and isRedNet() is true, and it is hidden in
        // every other case.
        if (mineStatueObj != null && mineStatueObj.isRedNet()) {
            redIcon.setVisibility(View.VISIBLE);
        } else {
            redIcon.setVisibility(View.GONE);
        }

        //是否有未读消息（评论、私信、系统消息、关注动态）、有的话出现小红点
        list.clear();
        // The list always holds six entries in the same order, and positions 0 to 5 must match the
        // cases of the grid's click switch. Without data every entry is unflagged with the count
        // "0".
        if (mineStatueObj == null) {
            list.add(new MineGridObj("评论", false, "0"));
            list.add(new MineGridObj("私信", false, "0"));
            list.add(new MineGridObj("系统消息", false, "0"));
            list.add(new MineGridObj("兑换商城", false, "0"));
            list.add(new MineGridObj("关注动态", false, "0"));
            list.add(new MineGridObj("草稿箱", false, "0"));
        } else {
            list.add(new MineGridObj("评论", mineStatueObj.isNewComments(), mineStatueObj.getNewCommentsNum()));
            list.add(new MineGridObj("私信", mineStatueObj.isNewMessage(), mineStatueObj.getNewMessageNum()));
            list.add(new MineGridObj("系统消息", mineStatueObj.isNewSystemMessage(), mineStatueObj.getNewSystemMessageNum()));
            // Entries 3 and 5 are never flagged, even with data, and only entries 0, 1, 2 and 4
            // take their flag and count from the server object.
            list.add(new MineGridObj("兑换商城", false, "0"));
            list.add(new MineGridObj("关注动态", mineStatueObj.isNewAttentionDynamics(), mineStatueObj.getNewAttentionDynamicsNum()));
            list.add(new MineGridObj("草稿箱", false, "0"));
        }

        // Only the first render builds the adapter and installs the item listener, which avoids
        // adding duplicate listeners when the page is redrawn.
        if (adapter == null) {
            adapter = new MineGridAdapter(getActivity(), list);
            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid is shown while logged out too, so each case checks the login state
                    // again when clicked. Positions 0, 1, 2 and 4 push a new fragment through
                    // StartBrotherEvent, while 3 and 5 open separate single-fragment activities.
                    switch (position) {
                        case 0://评论
                            if (App.sPreferences.getLoginState()) {
                                EventBus.getDefault().post(new StartBrotherEvent(MineCommentFragment.newInstance()));
                            } else {
                                CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                            }
                            break;
                        case 1://私信
                            if (App.sPreferences.getLoginState()) {
                                EventBus.getDefault().post(new StartBrotherEvent(MineLetterFragment.newInstance()));
                            } else {
                                CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                            }
                            break;
                        case 2://系统消息
                            if (App.sPreferences.getLoginState()) {
                                EventBus.getDefault().post(new StartBrotherEvent(MineSysMsgFragment.newInstance()));
                            } else {
                                CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                            }
                            break;
                        case 3://兑换商城
                            if (App.sPreferences.getLoginState()) {
                                CommUtil.openSingleInvitFragmentActivity(getActivity(), WebShopFragment.class);
                            } else {
                                CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                            }
                            break;
                        case 4://关注动态
                            if (App.sPreferences.getLoginState()) {
                                EventBus.getDefault().post(new StartBrotherEvent(MineDynamicFragment.newInstance()));
                            } else {
                                CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                            }
                            break;
                        case 5://草稿箱
                            if (App.sPreferences.getLoginState()) {
                                CommUtil.openSingleFragmentActivity(getActivity(), MineDraftsFragment.class);
                            } else {
                                CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                            }
                            break;
                    }
                }
            });
        } else {
            // The adapter already holds the refilled list, so a change notification is enough to
            // redraw the grid.
            adapter.notifyDataSetChanged();
        }

        //红点设置
        if (mineStatueObj != null) {
            // This step runs only when data exists, so after logging out these counters keep
            // whatever visibility they had from the last render with data.
            if (mineStatueObj.isNewComments()) {
                commentNum.setVisibility(View.VISIBLE);
            } else {
                commentNum.setVisibility(View.GONE);
            }

            if (mineStatueObj.isNewMessage()) {
                letterNum.setVisibility(View.VISIBLE);
            } else {
                letterNum.setVisibility(View.GONE);
            }

            if (mineStatueObj.isNewSystemMessage()) {
                sysMsgNum.setVisibility(View.VISIBLE);
            } else {
                sysMsgNum.setVisibility(View.GONE);
            }

            if (mineStatueObj.isNewAttentionDynamics()) {
                dynamicNum.setVisibility(View.VISIBLE);
            } else {
                dynamicNum.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Gives each button a 15dp square drawable above its text. setBounds is needed because
     * setCompoundDrawables draws each drawable within its bounds, unlike the variant that uses
     * intrinsic bounds.
     */
    private void initIcon() {
        // Converts 15dp into pixels for the current screen so that the icons keep the same
        // physical size on every display.
        int wh = DataTools.dip2px(getContext(), 15);
        Drawable integralIcon = getActivity().getResources().getDrawable(R.drawable.ic_mine_integral);
        integralIcon.setBounds(0, 0, wh, wh);
        integralTv.setCompoundDrawables(null, integralIcon, null, null);

        Drawable coinIcon = getActivity().getResources().getDrawable(R.drawable.ic_mine_integral);
        coinIcon.setBounds(0, 0, wh, wh);
        coinTv.setCompoundDrawables(null, coinIcon, null, null);

        Drawable inivtIcon = getActivity().getResources().getDrawable(R.drawable.ic_mine_inivt);
        inivtIcon.setBounds(0, 0, wh, wh);
        invitationBtn.setCompoundDrawables(null, inivtIcon, null, null);

        Drawable talkIcon = getActivity().getResources().getDrawable(R.drawable.ic_mine_inivt);
        talkIcon.setBounds(0, 0, wh, wh);
        talkBtn.setCompoundDrawables(null, talkIcon, null, null);

        Drawable vedioIcon = getActivity().getResources().getDrawable(R.drawable.ic_mine_inivt);
        vedioIcon.setBounds(0, 0, wh, wh);
        vedioBtn.setCompoundDrawables(null, vedioIcon, null, null);

        Drawable liveIcon = getActivity().getResources().getDrawable(R.drawable.ic_mine_inivt);
        liveIcon.setBounds(0, 0, wh, wh);
        liveStreamBtn.setCompoundDrawables(null, liveIcon, null, null);

        Drawable rewardIcon = getActivity().getResources().getDrawable(R.drawable.ic_mine_inivt);
        rewardIcon.setBounds(0, 0, wh, wh);
        rewardBtn.setCompoundDrawables(null, rewardIcon, null, null);
    }

    /**
     * The integral and coin counters open the same MineGoldFragment, told apart only by ruleType,
     * which is 2 here and 1 for coins.
     */
    @OnClick(R.id.integralTv)
    public void integralTv(View view) {
        if (App.sPreferences.getLoginState()) {
            Bundle bundle = new Bundle();
            bundle.putInt("ruleType", 2);
            CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineGoldFragment.class, bundle);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }

    }

    @OnClick(R.id.coinTv)
    public void coinTv(View view) {
        if (App.sPreferences.getLoginState()) {
            Bundle bundle = new Bundle();
            bundle.putInt("ruleType", 1);
            CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineGoldFragment.class, bundle);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }

    }

    /**
     * These text buttons open the same screens as grid positions 0, 1, 4 and 2 and use the same
     * login check.
     */
    @OnClick(R.id.commentTv)
    public void commentTv(View view) {
        if (App.sPreferences.getLoginState()) {
            EventBus.getDefault().post(new StartBrotherEvent(MineCommentFragment.newInstance()));
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }

    }

    @OnClick(R.id.letterTv)
    public void letterTv(View view) {
        if (App.sPreferences.getLoginState()) {
            EventBus.getDefault().post(new StartBrotherEvent(MineLetterFragment.newInstance()));
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    @OnClick(R.id.dynamicTv)
    public void dynamicTv(View view) {
        if (App.sPreferences.getLoginState()) {
            EventBus.getDefault().post(new StartBrotherEvent(MineDynamicFragment.newInstance()));
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    @OnClick(R.id.sysMsgTv)
    public void sysMsgTv(View view) {
        if (App.sPreferences.getLoginState()) {
            EventBus.getDefault().post(new StartBrotherEvent(MineSysMsgFragment.newInstance()));
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    //积分商城
    @OnClick(R.id.shopTv)
    public void shopTv(View view) {
    }

    @OnClick(R.id.draftsTv)
    public void draftsTv(View view) {
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleFragmentActivity(getActivity(), MineDraftsFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    /**
     * Collections are pushed as a child fragment through EventBus, in the same way as the message
     * screens.
     */
    @OnClick(R.id.collectLayout)
    public void collectLayout(View view) {
        if (App.sPreferences.getLoginState()) {
            EventBus.getDefault().post(new StartBrotherEvent(MineCollectFragment.newInstance()));
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    //帖子、话题、转播、视频、直播、打赏、邀请
    @OnClick(R.id.postLayout)
    public void postLayout(View view) {
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleFragmentActivity(getActivity(), MinePostListFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    @OnClick(R.id.sayLayout)
    public void sayLayout(View view) {
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleFragmentActivity(getActivity(), MineSayListFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    @OnClick(R.id.vedioLayout)
    public void vedioLayout(View view) {
        // Shows a fixed toast message and navigates nowhere, so no login check is done.
        ToastUtils.toast(getActivity(), "该功能等待开放！！！");
    }

    @OnClick(R.id.liveStreamLayout)
    public void liveStreamLayout(View view) {
        // Asks the host, through EventBus, to switch to tab index 0, and this works without a
        // login.
        EventBus.getDefault().post(new TabSelectedEvent(0));
    }

    @OnClick(R.id.rewardLayout)
    public void rewardLayout(View view) {
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleFragmentActivity(getActivity(), MineRewardFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    @OnClick(R.id.orderLayout)
    public void orderLayout(View view) {
        if (App.sPreferences.getLoginState()) {
            // The order list and the basket open separate web fragments behind the same login
            // check.
            CommUtil.openSingleFragmentActivity(getActivity(), WebOrderFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    @OnClick(R.id.basketLayout)
    public void basketLayout(View view) {
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleFragmentActivity(getActivity(), WebShopCarFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }


    //我参与的话题
    @OnClick(R.id.topicLayout)
    public void topicLayout(View view) {
        if (App.sPreferences.getLoginState()) {
            Bundle bundle = new Bundle();
            // The screen title is passed in the Bundle, so TopicListFragment shows the heading
            // given here.
            bundle.putString("title", "我参与的话题");
            CommUtil.openSingleFragmentActivityByBundle(getActivity(), TopicListFragment.class, bundle);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    //月报
    @OnClick(R.id.mothlyLayout)
    public void mothlyLayout(View view) {
        if (App.sPreferences.getLoginState()) {
            // Builds the report URL by appending the user id as a query parameter, for example a
            // user id of 42 gives SERVER_ROOT + "/user_Manage/monthlycenter?UserId=42", which is
            // then opened in a WebFragment under a fixed title.
            StringBuffer stringBuffer = new StringBuffer(ServiceHelper.SERVER_ROOT + "/user_Manage/monthlycenter?");
            //            UserId：用户编号
            stringBuffer.append("UserId=");
            stringBuffer.append(App.sPreferences.getUserId());

            EventBus.getDefault().post(new StartBrotherEvent(WebFragment.newInstance("我的月报", stringBuffer.toString())));
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    //会员卡
    @OnClick(R.id.cardLayout)
    public void cardLayout(View view) {
        if (App.sPreferences.getLoginState()) {
            // Opens the membership screen, which requires a login.
            CommUtil.openSingleFragmentActivity(getActivity(), MineMemberFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }


    //我的关注
    @OnClick(R.id.attentionTv)
    public void attentionTv(View view) {
        if (App.sPreferences.getLoginState()) {
            Bundle bundle = new Bundle();
            // Passes fUserId explicitly as null together with a title, and the fans handler below
            // sends the same pair of keys to MineFansFragment.
            bundle.putString("fUserId", null);
            bundle.putString("title", "我的关注");
            CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineAttendFragment.class, bundle);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    //我的粉丝
    @OnClick(R.id.fansTv)
    public void fansTv(View view) {
        if (App.sPreferences.getLoginState()) {
            Bundle bundle = new Bundle();
            bundle.putString("fUserId", null);
            bundle.putString("title", "我的粉丝");
            CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineFansFragment.class, bundle);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    //个人设置
    @OnClick(R.id.settingLayout)
    public void settingLayout(View view) {
        // Settings opens without a login check, both from this layout and from the right-hand
        // title button below.
        CommUtil.openSingleFragmentActivity(getActivity(), MineSettingFragment.class);
    }

    @OnClick(R.id.btnRight)
    public void btnRight(View view) {
        CommUtil.openSingleFragmentActivity(getActivity(), MineSettingFragment.class);
    }

}
