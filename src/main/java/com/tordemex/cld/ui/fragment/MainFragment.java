package com.tordemex.cld.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.PopRecyclerAdapter;
import com.tordemex.cld.bean.MineStatueObj;
import com.tordemex.cld.bean.MineStatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.HotEvent;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.event.TabSelectedEvent;
import com.tordemex.cld.ui.event.TalkSelectedEvent;
import com.tordemex.cld.ui.event.VedioEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.BadgeView;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一级tab主页
 */
public class MainFragment extends BaseFragment {
    /**
     * Tab slot indexes into mFragments; they follow the order the five pages are passed to
     * loadMultipleRootFragment, so reordering one side alone shows the wrong page.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    public static final int FIFTH = 4;
    private SupportFragment[] mFragments = new SupportFragment[5];
    /**
     * Index of the tab currently shown. It starts at 0, which matches the root fragment made
     * visible by loadMultipleRootFragment(..., 0, ...).
     */
    private int index; //下方按钮标记
    private String position; //启动iFragment定位
    private View view;
    private RecyclerView mRec;//弹出框 recycler
    private PopRecyclerAdapter adapter;
    private ImageButton closeBtn;//关闭按钮
    private PopupWindow popWindow;//定制PopWindow popFade
    private BadgeView badge;//圆圈，更多内容，评论，微说、消息、系统消息

    private int curIndex;
    private int lastIndex;
    TwoButtonDialog dialog;

    LinearLayout layout; //动画layout
    Animation mButtonInAnimation;
    Animation mButtonOutAnimation;

    @BindView(R.id.selectLayout)
    RadioGroup selectLayout; //一级tab
    @BindView(R.id.radioMid)
    ImageView radioMid; //tab下方+ 按钮
    @BindView(R.id.radioOne)
    RadioButton radioOne;
    @BindView(R.id.radioTwo)
    RadioButton radioTwo;
    @BindView(R.id.radioThree)
    RadioButton radioThree;
    @BindView(R.id.radioFour)
    RadioButton radioFour;
    @BindView(R.id.radioFive)
    RadioButton radioFive;
    @BindView(R.id.itemNum)
    BadgeView itemNum;
    @BindView(R.id.itemDy)
    TextView itemDy;

    /**
     * The index argument is only tested for null: any non-null value opens the fifth tab, whatever
     * its content.
     */
    public static MainFragment newInstance(String index) {
        Bundle args = new Bundle();
        args.putString("index", index);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main, container, false);
        // Registered here and unregistered in onDestroyView, so each view lifetime has exactly one
        // registration; registering twice makes EventBus throw.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            position = getArguments().getString("index");
        }
        // On a fresh start the five pages are created and attached once. After recreation the
        // fragment manager has already restored them, and creating new ones would stack
        // duplicates.
        if (savedInstanceState == null) {
            mFragments[FIRST] = HomeFragment.newInstance();//首页
            mFragments[SECOND] = PlayCarFragment.newInstance();//玩车圈
            mFragments[THIRD] = AllTalkListFragment.newInstance();
            mFragments[FOURTH] = HotFragment.newInstance();//微热点
            mFragments[FIFTH] = MineFragment.newInstance();//我的--个人中心
            loadMultipleRootFragment(R.id.fl_container, 0,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH],
                    mFragments[FIFTH]
            );
        } else {
            // 这里我们需要拿到mFragments的引用,也可以通过getActivity().getSupportFragmentManager()或者EventBus 发送事件做处理
            mFragments[FIRST] = findFragment(HomeFragment.class);
            mFragments[SECOND] = findFragment(PlayCarFragment.class);
            mFragments[THIRD] = findFragment(AllTalkListFragment.class);
            mFragments[FOURTH] = findFragment(HotFragment.class);
            mFragments[FIFTH] = findFragment(MineFragment.class);
        }
        initView(view);
        return view;
    }


    private void initView(View view) {
        initHeight(view);
        selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // radioThree has no case, so checking it leaves tag at -1 and mFragments[-1]
                // throws. The + button is handled by radioMid instead.
                int tag = -1;
                switch (checkedId) {
                    case R.id.radioOne:
                        tag = FIRST;
                        break;
                    case R.id.radioTwo:
                        tag = SECOND;
                        break;
                    case R.id.radioFour:
                        tag = FOURTH;
                        break;
                    case R.id.radioFive:
                        tag = FIFTH;
                        break;
                }
                // Reselecting the current tab skips the show/hide, but still refreshes the badges
                // below.
                if (tag != index) {
                    showHideFragment(mFragments[tag], mFragments[index]);
                    lastIndex = index;
                    curIndex = tag;
                }
                index = tag;
                // The fifth tab is skipped because it triggers its own refresh through
                // onSupportVisible.
                if (App.sPreferences.getLoginState() && index != 4) {
                    initUserData();
                }

            }
        });

        radioMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop(); //显示弹出显示框
            }
        });
        // Checking a button fires the listener above, so the listener must be set first for the
        // initial tab to load.
        if (position == null) {
            ((RadioButton) view.findViewById(R.id.radioOne)).setChecked(true);
        } else {
            radioFive.performClick();
        }
    }

    /*按钮上方动态加载图片*/
    private void initHeight(View view) {
        // Icons are fixed to 18dp squares; setCompoundDrawables uses these bounds rather than the
        // intrinsic drawable size.
        int iconSize = DataTools.dip2px(getActivity(), 18);
        Button radio_button1 = (Button) view.findViewById(R.id.radioOne);
        Drawable drawable1 = getResources().getDrawable(R.drawable.btn_home_bg);
        drawable1.setBounds(0, 0, iconSize, iconSize);
        radio_button1.setCompoundDrawables(null, drawable1, null, null);
        Button radio_button2 = (Button) view.findViewById(R.id.radioTwo);
        Drawable drawable2 = getResources().getDrawable(R.drawable.btn_carcycle_bg);
        drawable2.setBounds(0, 0, iconSize, iconSize);
        radio_button2.setCompoundDrawables(null, drawable2, null, null);
        Button radio_button3 = (Button) view.findViewById(R.id.radioFour);
        Drawable drawable3 = getResources().getDrawable(R.drawable.btn_rank_bg);
        drawable3.setBounds(0, 0, iconSize, iconSize);
        radio_button3.setCompoundDrawables(null, drawable3, null, null);
        Button radio_button4 = (Button) view.findViewById(R.id.radioFive);
        Drawable drawable4 = getResources().getDrawable(R.drawable.btn_person_bg);
        drawable4.setBounds(0, 0, iconSize, iconSize);
        radio_button4.setCompoundDrawables(null, drawable4, null, null);
        // The badge is attached to itemNum, the counter shown on the tab.
        badge = new BadgeView(getActivity());
        badge.setTargetView(itemNum);
    }

    /*创建一级fragment底部弹出框*/
    private void showPop() {
        // The popup and its click handlers are built once and reused on later opens.
        if (popWindow == null) {
            // 创建弹开框
            View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_post_pop, null);
            // Full-screen and focusable, so a touch outside the content goes to the popup's own
            // layout and not to the tabs below.
            popWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindow.setFocusable(true);
            popWindow.setAnimationStyle(R.style.post_dialog_anim_fade_two);
            layout = (LinearLayout) contentview.findViewById(R.id.layout);
            // mButtonInAnimation and mButtonOutAnimation are never assigned in this class, so
            // these calls pass null unless they are set elsewhere.
            layout.setAnimation(mButtonInAnimation);
            LinearLayout postLayout = (LinearLayout) contentview.findViewById(R.id.postLayout);
            LinearLayout sayLayout = (LinearLayout) contentview.findViewById(R.id.sayLayout);
            LinearLayout vedioLayout = (LinearLayout) contentview.findViewById(R.id.vedioLayout);
            LinearLayout liveLayout = (LinearLayout) contentview.findViewById(R.id.liveLayout);
            closeBtn = (ImageButton) contentview.findViewById(R.id.closeBtn);
            postLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each action closes the popup before navigating, so it is not left showing
                    // over the new screen.
                    closePop();
                    if (App.sPreferences.getLoginState()) {
                        CommUtil.openSingleInvitFragmentActivity(getActivity(), InvitListFragment.class);
                    } else {
                        CommUtil.openSingleFragmentActivity(MainFragment.this.getActivity(), LoginFragment.class);
                    }
                }
            });
            sayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePop();
                    if (App.sPreferences.getLoginState()) {
                        CommUtil.openSingleFragmentActivity(getActivity(), TalkFragment.class);
                    } else {
                        CommUtil.openSingleFragmentActivity(MainFragment.this.getActivity(), LoginFragment.class);
                    }
                }
            });
            vedioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePop();
                    if (App.sPreferences.getLoginState()) {
                        CommUtil.openSingleFragmentActivity(getActivity(), VedioFragment.class);
                    } else {
                        CommUtil.openSingleFragmentActivity(MainFragment.this.getActivity(), LoginFragment.class);
                    }
                }
            });
            liveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePop();
                    // Position 0 reaches tabSelectedEvent in this class and selects the first tab.
                    EventBus.getDefault().post(new TabSelectedEvent(0));
                }
            });
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePop();
                }
            });
            popWindow.showAtLocation(radioMid, Gravity.BOTTOM, 0, 0);
        } else {
            //重复点开不重新创建
            popWindow.showAtLocation(radioMid, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Badges are refreshed every time the main screen becomes visible, but only for a
        // logged-in user.
        if (App.sPreferences.getLoginState()) {
            initUserData();
        }
        // A one-shot flag: it is cleared right after posting so that the switch to the third page
        // happens only once.
        if (App.sPreferences.getTalkList()) {
            EventBus.getDefault().post(new TalkSelectedEvent(2));
            App.sPreferences.setTalkList(false);
        }
    }

    /*加载图标，个人中心及信息实时圈右上数字是否显示，微热点下数字是否显示*/
    private void initUserData() {
        Map<String, String> params = new HashMap<>();
        params.put("SignText", App.sPreferences.getSignText());
        params.put("UserId", App.sPreferences.getUserId());
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_USER, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The callback touches views directly, so it relies on ServiceHelper delivering
                // the response on the main thread. Errors are ignored, which leaves the badges as
                // they were.
                Log.d("aaaaMain", response);
                MineStatueObjResponse res = JsonUtils.parseJsonStrToObject(response, MineStatueObjResponse.class);
                // A response that fails to parse leaves the badges as they were.
                if (res != null && res.getData() != null) {
                    MineStatueObj mineStatueObj = res.getData();
                    int sum = 0;
                    if (mineStatueObj.isNewAttentionDynamics()) {
                        Log.i("aaaaa", index + "下标");
                        // While the fourth tab is open, the new-dynamics flag is handed to that
                        // page as a HotEvent instead of showing the dot.
                        if (index == FOURTH) {
                            EventBus.getDefault().post(new HotEvent(true));
                            itemDy.setVisibility(View.GONE);
                        } else {
                            itemDy.setVisibility(View.VISIBLE);
                        }
                    } else {
                        itemDy.setVisibility(View.INVISIBLE);
                    }

                    // The count is the sum of only the flagged categories. For example, 40
                    // comments plus 70 messages gives 110, which shows as "99+". Integer.valueOf
                    // throws on a non-numeric count.
                    if (!mineStatueObj.isNewComments() && !mineStatueObj.isNewMessage() && !mineStatueObj.isNewSystemMessage()) {
                        itemNum.setVisibility(View.INVISIBLE);
                    } else {
                        itemNum.setVisibility(View.VISIBLE);
                        if (mineStatueObj.isNewComments()) {
                            sum += Integer.valueOf(mineStatueObj.getNewCommentsNum());
                        }
                        if (mineStatueObj.isNewMessage()) {
                            sum += Integer.valueOf(mineStatueObj.getNewMessageNum());
                        }
                        if (mineStatueObj.isNewSystemMessage()) {
                            sum += Integer.valueOf(mineStatueObj.getNewSystemMessageNum());
                        }
                        if (sum > 99) {
                            itemNum.setText("99+");
                        } else {
                            itemNum.setText(String.valueOf(sum));
                        }
                    }
                }
            }
        });
    }


    /*关闭底部弹出框*/
    private void closePop() {
        // The isShowing check makes repeated or late calls a no-op.
        if (popWindow != null && popWindow.isShowing()) {
            layout.setAnimation(mButtonOutAnimation);
            popWindow.dismiss();
        }
    }

    //eventbus start fragment
    @Subscribe
    public void startBrother(StartBrotherEvent event) {
        // Lets child pages push a fragment onto this fragment's stack without holding a reference
        // to it.
        start(event.targetFragment);
    }

    @Subscribe
    public void tabSelectedEvent(TabSelectedEvent event) {
        // FIFTH (4) selects radioFour, the fourth tab, and FIRST selects the first tab. Other
        // positions are ignored.
        if (event.position == FIFTH) {
            radioFour.performClick();
        }
        if(event.position==FIRST){
            radioOne.performClick();
        }
    }

    @Subscribe
    public void talkSelectedEvent(TalkSelectedEvent event) {
        // Shows the home tab, then asks it to switch to its talk section by posting a VedioEvent
        // with that label.
        if (event.position == THIRD) {
            radioOne.performClick();
            EventBus.getDefault().post(new VedioEvent("微说"));
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
