/*
 * Hosts three child pages (square, essence, all) in one container and switches between them with a
 * radio group. On first creation it builds all three and shows the first. After a state restore it
 * looks the existing ones up by class. It then fetches the type list. On response it posts the
 * first two type ids as DhIdEvents with index 0 and 1, wires the radio listener, and clicks the
 * square button. index records the visible page so the next switch knows which one to hide.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.PlayCarNavObj;
import com.tordemex.cld.bean.PlayCarNavObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.DhIdEvent;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class PlayCarFragment extends BaseBaseFragment {

    /**
     * Slots in mFragments and the values taken by index.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    @BindView(R.id.squareBtn)
    RadioButton squareBtn;
    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;
    @BindView(R.id.allBtn)
    RadioButton allBtn;
    @BindView(R.id.essenceBtn)
    RadioButton essenceBtn;

    private SupportFragment[] mFragments = new SupportFragment[3];
    /**
     * Starts at 0 (FIRST), matching the page that loadMultipleRootFragment shows first.
     */
    private int index;
    private boolean isSave;
    /**
     * Entries 0 and 1 supply the dhIds posted to the child pages.
     */
    private ArrayList<PlayCarNavObj> types = new ArrayList<>();

    public static PlayCarFragment newInstance() {
        Bundle args = new Bundle();
        PlayCarFragment fragment = new PlayCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playcar, container, false);
        ButterKnife.bind(this, view);
        if (savedInstanceState == null) {
            mFragments[FIRST] = PlayCarSquareFragment.newInstance();
            // The essence and all pages start without a dhId and receive it from the DhIdEvents
            // posted in initTitle.
            mFragments[SECOND] = PlayCarEssenceFragment.newInstance(null);
            mFragments[THIRD] = PlayCarAllFragment.newInstance(null);
            // Adds all three pages to the container and shows only the FIRST one.
            loadMultipleRootFragment(R.id.fl_container, FIRST, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD]);
        } else {
            isSave = true;

            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = findFragment(PlayCarSquareFragment.class);
            mFragments[SECOND] = findFragment(PlayCarEssenceFragment.class);
            mFragments[THIRD] = findFragment(PlayCarAllFragment.class);
        }
        initData();
        return view;
    }


    private void initView(View view) {

    }

    private void initData() {
        // A failed request is only logged. initTitle then never runs, so the radio group keeps no
        // listener.
        ServiceHelper.postUrl(ServiceHelper.PLAYRIM_TYPE, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                Log.d("aaaaaP", "PlayCarFragmentE :" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaP", "PlayCarFragment :" + response);
                PlayCarNavObjResponse playCarTypeObjResponse = JsonUtils.parseJsonStrToObject(response, PlayCarNavObjResponse.class);
                if (playCarTypeObjResponse == null || playCarTypeObjResponse.getData() == null) {
                    return;
                }
                types.addAll(playCarTypeObjResponse.getData());
                initTitle();
            }
        });
    }

    private void initTitle() {
        // The response must contain at least two types, or these get calls throw
        // IndexOutOfBoundsException.
        EventBus.getDefault().post(new DhIdEvent(0, types.get(0).getId()));
        EventBus.getDefault().post(new DhIdEvent(1, types.get(1).getId()));
        selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                int tag = -1;
                switch (checkedId) {
                    case R.id.squareBtn:
                        tag = FIRST;
                        break;
                    case R.id.essenceBtn:
                        tag = SECOND;
                        break;
                    case R.id.allBtn:
                        tag = THIRD;
                        // Choosing the all page posts the index 0 id again, so that page receives
                        // its dhId once more on each selection.
                        EventBus.getDefault().post(new DhIdEvent(0, types.get(0).getId()));
                        break;
                }
                // Only swaps when the selection changes. index is updated afterwards so the next
                // switch hides the page shown now.
                if (tag != index) {
                    showHideFragment(mFragments[tag], mFragments[index]);
                }
                index = tag;
            }
        });
        // Selects the square page at start, in step with index being FIRST.
        squareBtn.performClick();
    }


    @OnClick(R.id.btnRight)
    public void setbtnRight(View v) {
        EventBus.getDefault().post(new StartBrotherEvent(SearchFragment.newInstance()));
    }

    @OnClick(R.id.btnBack)
    public void btnBack(View v) {
        // A logged-in user opens the shop web page through the invite-style activity. Otherwise
        // the login screen opens.
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleInvitFragmentActivity(getActivity(),
                    WebShopFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(),
                    LoginFragment.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
