/*
 * Lets the user pick circles in four categories for a post, shows each pick as a removable chip,
 * and then either hands the picks back to the caller or saves them with a draft. newInstance packs
 * the preselected circles, the draft title, content and id, and the reprint flag. init restores
 * the picks as chips, then initData fetches the user's circle lists, and only that response builds
 * the adapters in initView. The selects list is the shared selection state: both content adapters
 * receive it, item clicks append to it under a per-category cap, chip deletion removes from it,
 * and btnRight and initSendData read it. The prompt opened from culdTv can keep editing, save a
 * draft through initIdString and a POST, or leave to a follow-up screen chosen by type.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.CircleContentAdapter;
import com.tordemex.cld.adapter.CircleContentListAdapter;
import com.tordemex.cld.adapter.CircleSelectRecyclerAdapter;
import com.tordemex.cld.bean.InterestObj;
import com.tordemex.cld.bean.InterestObjList;
import com.tordemex.cld.bean.InterestObjs;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.DividerItemDecoration;
import com.tordemex.cld.ui.view.FlowLayout;
import com.tordemex.cld.ui.view.FlowLayoutText;
import com.tordemex.cld.ui.view.MyLetterListViewTwo;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class CircleSelectFragment extends SupportFragment {

    @BindView(R.id.cricleList)
    RecyclerView cricleList;
    @BindView(R.id.cricleContent)
    RecyclerView cricleListContent;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.myLetterListView)
    MyLetterListViewTwo myLetterListView;
    /**
     * Maps an index letter to a row position in listView; it is replaced with
     * contentListAdapter.getIndex() on every letter touch, so the empty map built in initView is
     * only a placeholder.
     */
    private HashMap<String, Integer> alphaIndexer;
    @BindView(R.id.itemTitle)
    TextView itemTitle;
    @BindView(R.id.mTvDialog)
    TextView mTvDialog;
    @BindView(R.id.culdTv)
    TextView culdTv;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.itemEmpty)
    TextView itemEmpty;
    /**
     * The three adapters are created only in initView, which runs after the network response, so
     * they are null until then.
     */
    CircleSelectRecyclerAdapter selectAdapter;
    CircleContentAdapter contentAdapter;
    CircleContentListAdapter contentListAdapter;
    private String title;
    private String contents;
    private String DraftId;
    private TwoButtonDialog dialog;
    private String Ifreprint;
    private boolean hasInter;

    /**
     * Reusable buffers for comma-joined ids; initIdString clears them before each rebuild, so
     * repeated draft saves do not accumulate.
     */
    private StringBuffer TypeNameIds = new StringBuffer();
    private StringBuffer intesrIds = new StringBuffer();
    private StringBuffer CheyouhuiIds = new StringBuffer();
    private StringBuffer CityClubIds = new StringBuffer();
    private StringBuffer CarClubIds = new StringBuffer();

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<InterestObj> list = new ArrayList<>();
    private ArrayList<InterestObjs> lists = new ArrayList<>();

    /**
     * Single selection list shared by reference with contentAdapter and contentListAdapter; it
     * holds the picks of every category at once, and each category's cap is checked by counting
     * entries of its CireleType.
     */
    private ArrayList<InterestObj> selects = new ArrayList<>();

    /**
     * Category lists from the response; they are only appended to, never replaced, and a category
     * missing from the response stays empty.
     */
    private ArrayList<InterestObj> interestList = new ArrayList<>();
    private ArrayList<InterestObj> cheyouhuiList = new ArrayList<>();
    private ArrayList<InterestObj> carList = new ArrayList<>();
    private ArrayList<InterestObj> cityList = new ArrayList<>();

    private ArrayList<InterestObjs> allCityList = new ArrayList<>();
    private ArrayList<InterestObjs> allCarList = new ArrayList<>();


    /**
     * num is the cap on picks for the current tab, and curNum is recomputed on every item click as
     * the number of current picks in that tab's category.
     */
    private int num = 1;
    private int curNum = 0;

    /**
     * Selects the follow-up screen after exit or draft save: 1, 2 or 3 once tab 0, 1 or 2 is
     * clicked. It stays 0 until then, and the interest tab leaves it unchanged.
     */
    private int type = 0;

    /**
     * CireleType code of the current tab: 4 for tab 0, 3 for tab 1, 2 for tab 2, 1 for tab 3, the
     * same codes initIdString sorts ids by; it starts at 4 to match the initial car-series list.
     */
    private int index = 4;

    /**
     * Preselected circles go under the key "titles", which init reads back; the draft strings may
     * be null and are read with a null default.
     */
    public static CircleSelectFragment newInstance(ArrayList<InterestObj> selectss, String title, String contents, String DraftId, String Ifreprint) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("titles", selectss);
        bundle.putString("contents", contents);
        bundle.putString("title", title);
        bundle.putString("DraftId", DraftId);
        bundle.putString("Ifreprint", Ifreprint);
        CircleSelectFragment fragment = new CircleSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cricle_select, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        if (getArguments() != null) {
            ArrayList<InterestObj> selectss = getArguments().getParcelableArrayList("titles");
            title = getArguments().getString("title", null);
            contents = getArguments().getString("contents", null);
            DraftId = getArguments().getString("DraftId", null);
            Ifreprint = getArguments().getString("Ifreprint", null);
            // The "titles" entry must be present, since ArrayList.addAll throws
            // NullPointerException on a null argument.
            selects.addAll(selectss);
            // Chips for restored picks are built here, before any adapter exists, which is why the
            // chip delete handler tolerates a null contentAdapter.
            initTitle();
        }
        initData();
        // Resize mode is set while this screen is shown and switched to pan in onDestroyView.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    private void initTitle() {
        for (int i = 0; i < selects.size(); i++) {
            initChildViews(selects.get(i));
        }
    }

    private void initData() {
        ServiceHelper.postUrl(ServiceHelper.SEARCHMYINTERESTING, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Only the "Data" member of the response is parsed; each category is added only
                // when present, so the six lists start with whatever the server returned.
                InterestObjList data = JsonUtils.parseJsonStrToObject(JsonUtils.getJsonSubStringByKey(response, "Data"), InterestObjList.class);
                if (data.getInterestCirele() != null) {
                    interestList.addAll(data.getInterestCirele());
                }
                if (data.getCheyouhuiCirele() != null) {
                    cheyouhuiList.addAll(data.getCheyouhuiCirele());
                }
                if (data.getCarCirele() != null) {
                    carList.addAll(data.getCarCirele());
                }
                if (data.getCityCirele() != null) {
                    cityList.addAll(data.getCityCirele());
                }
                if (data.getAllCityCirele() != null) {
                    allCityList.addAll(data.getAllCityCirele());
                }
                if (data.getAllCarCirele() != null) {
                    allCarList.addAll(data.getAllCarCirele());
                }
                // This is the only call to initView, so no list or tab handler exists until a
                // response arrives; onError leaves the screen without adapters.
                initView();
            }
        });
    }


    private void initView() {
        // The order of these four titles fixes the tab positions 0 to 3 handled by the switch in
        // the tab click listener.
        titles = new ArrayList<>();
        titles.add(new String("车系圈"));
        titles.add(new String("地区圈"));
        titles.add(new String("车友会"));
        titles.add(new String("兴趣圈"));
        selectAdapter = new CircleSelectRecyclerAdapter(getActivity(), titles);
        selectAdapter.setFrist(true);
        // Both adapters share the same selects instance, so a pick added here is visible to them
        // without copying.
        contentAdapter = new CircleContentAdapter(getActivity(), list, selects);
        contentListAdapter = new CircleContentListAdapter(getActivity(), lists, selects);
        listView.setAdapter(contentListAdapter);
        myLetterListView.setTextView(mTvDialog);
        // Touching a letter jumps listView to that letter's section via LetterListViewListener.
        myLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        alphaIndexer = new HashMap<>();
        cricleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        cricleList.setAdapter(selectAdapter);
        cricleListContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        cricleListContent.setAdapter(contentAdapter);
        cricleListContent.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        contentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // Counts current picks whose CireleType parses to index. For example, on the
                // interest tab (index 1, num 2) with one type "1" pick, curNum is 1, so one more
                // is allowed; a third click finds curNum 2 and shows the limit toast.
                curNum = 0;
                Log.i("aaaa1", index + "==" + selects.toString());
                for (int i = 0; i < selects.size(); i++) {
                    if (Integer.valueOf(selects.get(i).getCireleType()) == index) {
                        curNum++;

                    }
                }
                Log.i("aaaa11", "数量=" + curNum + list.get(position).toString());
                if (curNum < num) {
                    // A circle already picked, matched by name, type and id, is ignored silently
                    // and gets no second chip.
                    if (!isSelect(list.get(position))) {
                        selects.add(list.get(position));
                        initChildViews(list.get(position));
                    }
                } else {
                    ToastUtils.toast(getActivity(), "最多选择" + num + "个");
                }
            }
        });

        // The alphabetical list reports a group position and a row within that group, so the
        // clicked circle is lists.get(gposition).getData().get(position); the cap check is the
        // same as above.
        contentListAdapter.setOnItemClickListener(new CircleContentListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int gposition, int position) {
                Log.i("aaaa2", index + "==" + selects.toString());
                curNum = 0;
                for (int i = 0; i < selects.size(); i++) {
                    if (Integer.valueOf(selects.get(i).getCireleType()) == index) {
                        curNum++;
                    }
                }
                Log.i("aaaa22", "数量=" + curNum + lists.get(gposition).getData().get(position).toString());
                if (curNum < num) {
                    if (!isSelect(lists.get(gposition).getData().get(position))) {
                        selects.add(lists.get(gposition).getData().get(position));
                        initChildViews(lists.get(gposition).getData().get(position));
                    }
                } else {
                    ToastUtils.toast(getActivity(), "最多选择" + num + "个");
                }
            }
        });

        selectAdapter.setOnItemClickListener(new CircleSelectRecyclerAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // Both backing lists are cleared on every tab switch before the new tab's data is
                // loaded.
                list.clear();
                lists.clear();
                // Tabs 0 and 1 show the alphabetical list with the letter bar, and tabs 2 and 3
                // show the plain recycler list; each case sets num, type and index for the click
                // handlers.
                switch (position) {
                    case 0:
                        cricleListContent.setVisibility(View.GONE);
                        itemTitle.setVisibility(View.GONE);
                        itemEmpty.setVisibility(View.GONE);

                        myLetterListView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                        num = 1;
                        type = 1;
                        index = 4;
                        contentListAdapter.updateDataSet(allCarList, carList, true);
                        culdTv.setVisibility(View.VISIBLE);
                        culdTv.setText(Html.fromHtml("<font color='#633130'>点我去关注\n你喜欢的</font> <font color='#7778bd'>车系品牌</font>"));
                        // Posted so it runs after listView has taken the new data, moving the list
                        // to its first row below any headers.
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.requestFocusFromTouch();
                                listView.setSelection(listView.getHeaderViewsCount() + 0);
                            }
                        });
                        Log.i("aaaa22", "车系=" + String.valueOf(allCarList));
                        break;
                    case 1:
                        cricleListContent.setVisibility(View.GONE);
                        itemTitle.setVisibility(View.GONE);
                        itemEmpty.setVisibility(View.GONE);

                        listView.setVisibility(View.VISIBLE);
                        myLetterListView.setVisibility(View.VISIBLE);
                        num = 1;
                        type = 2;
                        index = 3;
                        contentListAdapter.updateDataSet(allCityList, cityList, false);
                        culdTv.setVisibility(View.VISIBLE);
                        culdTv.setText(Html.fromHtml("<font color='#633130'>点我去关注\n你喜欢的</font> <font color='#7778bd'>城市</font>"));
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.requestFocusFromTouch();
                                listView.setSelection(listView.getHeaderViewsCount() + 0);
                            }
                        });
                        Log.i("aaaa22", "地区=" + String.valueOf(allCityList));
                        break;
                    case 2:
                        cricleListContent.setVisibility(View.VISIBLE);
                        itemTitle.setVisibility(View.VISIBLE);
                        itemEmpty.setVisibility(View.GONE);

                        listView.setVisibility(View.GONE);
                        myLetterListView.setVisibility(View.GONE);
                        num = 1;
                        type = 3;
                        index = 2;
                        contentAdapter.updateDataSet(cheyouhuiList);
                        culdTv.setVisibility(View.VISIBLE);
                        culdTv.setText(Html.fromHtml("<font color='#633130'>点我去关注</font><font color='#7778bd'>创建或者加入</font> \n<font color='#633130'>你喜欢的车友会</font>"));
                        // The empty hint appears only when the club list has no entries.
                        if (cheyouhuiList.size() == 0) {
                            itemEmpty.setVisibility(View.VISIBLE);
                        } else {
                            itemEmpty.setVisibility(View.GONE);
                        }
                        Log.i("aaaa22", "车友会=" + String.valueOf(cheyouhuiList));
                        break;
                    // The interest tab allows two picks and hides culdTv, so the exit prompt
                    // cannot be opened from this tab.
                    case 3:
                        cricleListContent.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        itemEmpty.setVisibility(View.GONE);
                        itemTitle.setVisibility(View.GONE);
                        myLetterListView.setVisibility(View.GONE);
                        num = 2;
                        index = 1;
                        contentAdapter.updateDataSet(interestList);
                        culdTv.setVisibility(View.GONE);
                        Log.i("aaaa22", "兴趣圈=" + String.valueOf(interestList));
                        break;
                }
            }
        });
        culdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // The initial view loads the car-series data like tab 0 but keeps culdTv hidden and type
        // at 0 until a tab is clicked.
        num = 1;
        contentListAdapter.updateDataSet(allCarList, carList, true);
        culdTv.setVisibility(View.GONE);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Highlights the letter-bar entry for the initial of the first visible row while
                // scrolling; a row with a null initial leaves the highlight unchanged.
                String section = contentListAdapter.getItem(firstVisibleItem).getInitial();
                if (section != null) {
                    myLetterListView.setChooseStr(section);
                }
            }
        });
    }

    /**
     * Two circles count as the same only when name, type and id are all equal; the argument's
     * three getters must be non-null, or equals is called on null.
     */
    private boolean isSelect(InterestObj interestObj) {
        boolean isIn = false;
        for (int i = 0; i < selects.size(); i++) {
            if (interestObj.getCireName().equals(selects.get(i).getCireName()) && interestObj.getCireleType().equals(selects.get(i).getCireleType()) && interestObj.getCireleId().equals(selects.get(i).getCireleId())) {
                isIn = true;
                break;
            }
        }
        return isIn;
    }


    /**
     * Matches by name only, not by type or id, and removes entries from the shared selects list.
     */
    private void deteleItem(String name) {
        for (int i = 0; i < selects.size(); i++) {
            if (name.equals(selects.get(i).getCireName())) {
                selects.remove(i);
            }
        }
    }


    /**
     * Adds a chip for one pick to the flow layout with 5 pixel margins on each side; its delete
     * button removes the chip and the matching picks by the chip's text.
     */
    private void initChildViews(final InterestObj inter) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        lp.topMargin = 5;
        lp.bottomMargin = 5;
        final FlowLayoutText text = new FlowLayoutText(getContext());
        text.setText(inter.getCireName());
        text.setOnDelListenset(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // contentAdapter is null when a restored chip is deleted before the response
                // arrives, so only the selection list and the chip are updated then.
                if (contentAdapter != null) {
                    contentAdapter.deleteItemChecked(text.getText());
                    deteleItem(text.getText());
                    flowlayout.removeView(text);
                } else {
                    deteleItem(text.getText());
                    flowlayout.removeView(text);
                }
            }
        });
        flowlayout.addView(text, lp);
    }

    @OnClick(R.id.btn_page_back)
    public void btnBackBtn(View v) {
        _mActivity.onBackPressedSupport();
    }


    /**
     * Returns the whole selection under "title" with RESULT_OK and closes, but only when at least
     * one interest circle (type "1") is picked; otherwise it shows a toast and stays.
     */
    @OnClick(R.id.btn_page_right)
    public void btnRight(View v) {
        Log.d("aaaa", "玩车圈" + selects);
        for (int i = 0; i < selects.size(); i++) {
            if (selects.get(i).getCireleType().equals("1")) {
                hasInter = true;
                break;
            }
        }
        if (hasInter) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("title", selects);
            setFragmentResult(RESULT_OK, bundle);
            _mActivity.onBackPressedSupport();
        } else {
            ToastUtils.toast(getActivity(), "你还没选择兴趣圈");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reverts the soft-input mode set in init once this view is gone.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    // Scrolls the list to the section of the touched index letter
    private class LetterListViewListener implements MyLetterListViewTwo.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            // The index is fetched fresh on each touch because the adapter's data changes when
            // tabs switch; a letter with no entry leaves the list where it is.
            alphaIndexer = contentListAdapter.getIndex();
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                listView.setSelection(position);
            }
        }
    }

    /**
     * Saves the draft with the current picks. A missing interest pick only shows a toast; the
     * request is sent only when both title and contents are non-null.
     */
    private void initSendData() {
        for (int i = 0; i < selects.size(); i++) {
            if (selects.get(i).getCireleType().equals("1")) {
                hasInter = true;
                break;
            }
        }
        if (!hasInter) {
            ToastUtils.toast(getActivity(), "你还没选择兴趣圈");
        }
        if (title == null) {
            ToastUtils.toast(getActivity(), "标题不能低于4个字");
        } else if (contents == null) {
            ToastUtils.toast(getActivity(), "您还没输入内容");
        } else {
            // Rebuilds the per-category id strings from selects before they are placed in the
            // request.
            initIdString();
            Map<String, String> params = new HashMap<>();
            params.put("Title", title);
            params.put("Content", contents);
            params.put("Content", contents);
            //兴趣圈id
            params.put("Ids", intesrIds.toString());
            params.put("Ifreprint", Ifreprint);
            //车友会id
            params.put("Cheyouhui", CheyouhuiIds.toString());
            //地域
            params.put("CityClub", CityClubIds.toString());
            //车系id
            params.put("CarClub", CarClubIds.toString());
            // The draft id is sent only when one was passed in; without it the key is left out.
            if (DraftId != null) {
                params.put("DraftId", DraftId);
            }
            ServiceHelper.postUrl(ServiceHelper.PERSONAL_SAVEDRAFT, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    // The save counts as successful only when the response has a data object whose
                    // status is true.
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                    if (res.getData() == null || !res.getData().isStatue()) {
                        ToastUtils.toast(getActivity(), "存入草稿失败");
                    } else {
                        if (res.getData() != null && res.getData().isStatue()) {
                            ToastUtils.toast(getActivity(), "存入草稿成功");
                            Bundle bundle = new Bundle();
                            // After a successful save it opens the same follow-up screen as the
                            // exit button, chosen by type, and finishes the host activity; with
                            // type 0 it only shows the toast.
                            switch (type) {
                                case 1:
                                    CommUtil.openSingleFragmentActivity(getActivity(), CarTypeSelectFragment.class);
                                    getActivity().finish();
                                    break;
                                case 2:
                                    CommUtil.openSingleFragmentActivity(getActivity(), CarCitySelectFragment.class);
                                    getActivity().finish();
                                    break;
                                case 3:
                                    bundle.putInt("type", 2);
                                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarSelectFragment.class, bundle);
                                    getActivity().finish();
                                    break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Three choices: the first only dismisses, the second saves a draft through initSendData, and
     * the third leaves to the follow-up screen for type without saving.
     */
    private void showDialog() {
        dialog = new TwoButtonDialog(getActivity(), R.layout.three_button_out_dialog, "继续编辑", "保存草稿", "退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                initSendData();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                switch (type) {
                    case 1:
                        CommUtil.openSingleFragmentActivity(getActivity(), CarTypeSelectFragment.class);
                        getActivity().finish();
                        break;
                    case 2:
                        CommUtil.openSingleFragmentActivity(getActivity(), CarCitySelectFragment.class);
                        getActivity().finish();
                        break;
                    case 3:
                        bundle.putInt("type", 2);
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarSelectFragment.class, bundle);
                        getActivity().finish();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Joins the ids of each CireleType into its own buffer, comma-separated, in the order they
     * appear in selects. For example, picks of type "1" with ids 7 and 9 and one of type "3" with
     * id 2 give intesrIds "7,9" and CityClubIds "2", and the other buffers stay empty.
     */
    private void initIdString() {
        TypeNameIds.setLength(0);
        intesrIds.setLength(0);
        CheyouhuiIds.setLength(0);
        CityClubIds.setLength(0);
        CarClubIds.setLength(0);
        for (int i = 0; i < selects.size(); i++) {
            if (TypeNameIds.length() > 0) {
                TypeNameIds.append(",").append(selects.get(i).getCireName());
            } else {
                TypeNameIds.append(selects.get(i).getCireName());
            }
            if (selects.get(i).getCireleType().equals("1")) {
                if (intesrIds.length() > 0) {
                    intesrIds.append(",").append(selects.get(i).getCireleId());
                } else {
                    intesrIds.append(selects.get(i).getCireleId());
                }
            }
            if (selects.get(i).getCireleType().equals("2")) {
                if (CheyouhuiIds.length() > 0) {
                    CheyouhuiIds.append(",").append(selects.get(i).getCireleId());
                } else {
                    CheyouhuiIds.append(selects.get(i).getCireleId());
                }
            }
            if (selects.get(i).getCireleType().equals("3")) {
                if (CityClubIds.length() > 0) {
                    CityClubIds.append(",").append(selects.get(i).getCireleId());
                } else {
                    CityClubIds.append(selects.get(i).getCireleId());
                }
            }
            if (selects.get(i).getCireleType().equals("4")) {
                if (CarClubIds.length() > 0) {
                    CarClubIds.append(",").append(selects.get(i).getCireleId());
                } else {
                    CarClubIds.append(selects.get(i).getCireleId());
                }
            }
        }
    }
}
