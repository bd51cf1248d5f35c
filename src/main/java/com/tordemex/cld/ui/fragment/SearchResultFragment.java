/*
 * Shows results for one query in three tabs, each a list fragment created from the "title"
 * argument. All setup happens in onCreateView, right after binding. A new search from the keyboard
 * or star button does not rebuild the tabs. Instead it posts a SearchEvent with the text over
 * EventBus, and the tab lists change only if they handle that event. Blank input is refused with a
 * toast.
 */
package com.tordemex.cld.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.MyTabHotPagerAdapter;
import com.tordemex.cld.bean.HomeNavObj;
import com.tordemex.cld.bean.HotNavObj;
import com.tordemex.cld.ui.event.SearchEvent;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultFragment extends BaseFragment {

    List<HomeNavObj> list = new ArrayList<>();

    @BindView(R.id.searhLayout)
    LinearLayout searhLayout;
    @BindView(R.id.starBtn)
    TextView starBtn;
    @BindView(R.id.txtTitle)
    EditText txtTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    MyTabHotPagerAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels. They are parallel by index to `fragments`, and the adapter receives both lists.
     */
    private ArrayList<HotNavObj> titles = new ArrayList<>();

    private String title;

    /**
     * The query is stored under "title", which initView reads back.
     */
    public static SearchResultFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_searchresult, container, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, because initView uses the bound views.
        init(view);
        return view;
    }

    private void init(View view) {
        initView();
    }

    private void initView() {
        // The "" default covers a missing key or a null value, so the edit box and tabs never
        // receive null.
        title = getArguments().getString("title", "");
        txtTitle.setText(title);

        // Both lists are fields and outlive the view. Clearing them keeps a recreated view from
        // appending a second set of tabs.
        titles.clear();
        fragments.clear();
        titles.add(new HotNavObj("帖子"));
        titles.add(new HotNavObj("微说"));
        titles.add(new HotNavObj("用户"));


        // The index picks the fragment, so the case order must match the title order. A title
        // added without a matching case would leave `fragments` shorter than `titles`.
        for (int i = 0; i < titles.size(); i++) {
            switch (i) {
                case 0:
                    fragments.add(HorSearchListFragment.newInstance(title));
                    break;
                case 1:
                    fragments.add(HorSearchSayListFragment.newInstance(title));
                    break;
                case 2:
                    fragments.add(HorSearchUserListFragment.newInstance(title));
                    break;

            }
        }

        // Uses the child fragment manager because the pages live inside this fragment.
        adapter = new MyTabHotPagerAdapter(fragments, titles, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // All three lists stay created, so a new term's SearchEvent also reaches the tabs not yet shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Tabs are generated from the pager's adapter, so this must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);


        txtTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getActivity().getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    //调搜索接口
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Keeps this screen and broadcasts the new text instead of pushing another result fragment,
     * then hides the keyboard.
     */
    private void search() {
        if (StringUtil.isBlankEmpty(txtTitle.getText().toString())) {
            ToastUtils.toast(getActivity(), "内容不能为空");
            return;
        }

        Log.d("bbbb","发送了"+txtTitle.getText().toString());

        EventBus.getDefault().post(new SearchEvent(txtTitle.getText().toString()));

        hideSoftInput();
    }


    /**
     * Back is delegated to the host activity's support back handling.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        _mActivity.onBackPressedSupport();

    }

    /**
     * Does the same as search(), including the blank check and hiding the keyboard.
     */
    @OnClick(R.id.starBtn)
    public void starBtn(View view) {
        //调搜索接口
        if (StringUtil.isBlankEmpty(txtTitle.getText().toString())) {
            ToastUtils.toast(getActivity(), "内容不能为空");
            return;
        }

        Log.d("bbbb","发送了"+txtTitle.getText().toString());

        EventBus.getDefault().post(new SearchEvent(txtTitle.getText().toString()));

        hideSoftInput();

    }


}
