/*
 * Search entry screen. When the fragment is first shown it sets up the keyboard search action and
 * requests the hot-word list; a successful response fills `list`, which is then drawn as tappable
 * chips in the flow layout. A search can start from the keyboard, the star button or a chip. Each
 * posts a StartBrotherEvent over EventBus that carries a new SearchResultFragment built from the
 * current text, so the event's subscriber does the navigation. Blank text typed into the box is
 * refused with a toast. The soft keyboard is hidden whenever the fragment becomes invisible.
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
import com.tordemex.cld.adapter.MyTabPagerAdapter;
import com.tordemex.cld.bean.HomeNavObj;
import com.tordemex.cld.bean.HomeNavObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.FlowLayout;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchFragment extends BaseFragment {

    /**
     * Hot words from the server. Each successful response appends to this list, and
     * initHotSearchView reads it to build the chips.
     */
    List<HomeNavObj> list = new ArrayList<>();
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowlayout;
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

    MyTabPagerAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<HomeNavObj> titles = new ArrayList<>();

    /**
     * The arguments bundle stays empty because the screen takes no parameters.
     */
    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Fills the @BindView fields. This must happen before initData touches txtTitle or
        // mFlowlayout.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Setup waits for the first time the fragment is shown, so the hot-word request is not sent
     * just because the view was built.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    private void initData() {

        txtTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed with true. Other actions return false and
                // keep the editor's default handling.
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

        // Asynchronous request. The error callback does nothing, so a failed request leaves the
        // chip area empty.
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_HOTWORDLISTAPI, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The response can arrive after the fragment has been detached. getActivity() is
                // then null, and returning here avoids touching views or resources.
                if (getActivity() == null) return;
                Log.d("aaaasearch", response);
                HomeNavObjResponse res = JsonUtils.parseJsonStrToObject(response, HomeNavObjResponse.class);

                // Only a non-null data list is appended and rendered.
                if (res.getData() != null) {
                    list.addAll(res.getData());
                    initHotSearchView();
                }
            }
        });

    }


    private void search() {
        // Blank text is rejected with a toast saying the content cannot be empty. No event is
        // posted in that case.
        if (StringUtil.isBlankEmpty(txtTitle.getText().toString())) {
            ToastUtils.toast(getActivity(), "内容不能为空");
            return;
        }

        Log.d("aaaa","调用几次了");

        // The query is copied into the new fragment's arguments at this moment, so later edits to
        // txtTitle do not change the search it shows.
        EventBus.getDefault().post(new StartBrotherEvent(SearchResultFragment.newInstance(txtTitle.getText().toString())));
    }

    /**
     * Rebuilds the chips from scratch. Clearing first keeps a repeated call from doubling the
     * views, even though `list` itself keeps accumulating across responses.
     */
    private void initHotSearchView() {
        mFlowlayout.removeAllViews();
        // 添加初始化View,根据这里的TextView去设置FlowLayout当前的Margin

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, while the padding below goes through DataTools.dip2px.
        lp.setMargins(10, 10, 10, 10);
        for (int i = 0; i < list.size(); i++) {
            TextView view = new TextView(getActivity());
            // Spaces are stripped, and the stripped string is both shown and stored as the tag. A
            // hot word "ab c" therefore displays and searches as "abc".
            final String tmpstr = list.get(i).getName().replace(" ", "");
            view.setText(tmpstr);
            view.setTag(tmpstr);
            view.setPadding(DataTools.dip2px(getActivity(), 10), DataTools.dip2px(getActivity(), 4), DataTools.dip2px(getActivity(), 10), DataTools.dip2px(getActivity(), 4));
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_search_bg));
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tag is copied into the edit box so the user sees the chosen term. The
                    // same event as search() is then posted with that text.
                    txtTitle.setText((String) v.getTag());

                    //调搜索接口
                    EventBus.getDefault().post(new StartBrotherEvent(SearchResultFragment.newInstance(txtTitle.getText().toString())));
                }
            });
            mFlowlayout.addView(view, lp);
        }
    }

    /**
     * Back is delegated to the host activity's support back handling.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view){
        _mActivity.onBackPressedSupport();
    }



    /**
     * Opens the topic list in its own single-fragment activity rather than through the EventBus
     * navigation used for search.
     */
    @OnClick(R.id.topicIcon)
    public void topicIcon(View view){
        CommUtil.openSingleFragmentActivity(getActivity(), TopicListFragment.class);
    }
    /**
     * Same check and event as search(), but this path does not dismiss the keyboard itself.
     */
    @OnClick(R.id.starBtn)
    public void starBtn(View view){
        //调搜索接口

        if (StringUtil.isBlankEmpty(txtTitle.getText().toString())) {
            ToastUtils.toast(getActivity(), "内容不能为空");
            return;
        }
        EventBus.getDefault().post(new StartBrotherEvent(SearchResultFragment.newInstance(txtTitle.getText().toString())));
    }


    /**
     * Hides the keyboard so it does not stay over the next screen.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();
    }
}
