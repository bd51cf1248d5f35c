/*
 * Lets the user narrow a car club search by car series or by region, then lists the matching
 * clubs. Each of the two tabs fetches a grouped list from the server and shows it in a lettered
 * ListView with a side letter bar. Tapping an entry fills a RecyclerView with that entry's brand
 * list, and tapping a brand stores carId or cityId and posts a search whose results fill a third
 * RecyclerView. The fields type, cityId, carId and pageNo are shared by all these callbacks, and
 * choosing in one tab clears the other tab's id, so a search carries one filter. Each tab's
 * adapters are built on its first server response, and later responses only notify them.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.CarCitySelectListAdapter;
import com.tordemex.cld.adapter.CarFriendRusultAdapter;
import com.tordemex.cld.adapter.CarSelectTwoAdapter;
import com.tordemex.cld.adapter.CitySelectAdapter;
import com.tordemex.cld.bean.BrandList;
import com.tordemex.cld.bean.CityCarObj;
import com.tordemex.cld.bean.CityCarObjResponse;
import com.tordemex.cld.bean.CityObject;
import com.tordemex.cld.bean.SearchCarClubObj;
import com.tordemex.cld.bean.SearchCarClubResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ChineseToPinyinHelper;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.DividerItemDecoration;
import com.tordemex.cld.ui.view.MyLetterListView;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSelectFragment extends BaseFragment {
    @BindView(R.id.carLayout)
    LinearLayout carLayout;
    @BindView(R.id.radioOne)
    TextView radioOne;
    @BindView(R.id.layoutOne)
    LinearLayout layoutOne;
    @BindView(R.id.alphaLayoutOne)
    LinearLayout alphaLayoutOne;
    @BindView(R.id.alphaTvOne)
    TextView alphaTvOne;
    @BindView(R.id.swipe_target)
    ListView listViewOne;
    @BindView(R.id.swipe_target_two)
    XRecyclerView mRecyclerViewTwo;
    @BindView(R.id.swipe_target_four)
    XRecyclerView mRecyclerViewFour;
    @BindView(R.id.swipe_targetFour)
    XRecyclerView mRecyclerViewFive;
    @BindView(R.id.alphaTvTwo)
    TextView alphaTvTwo;
    @BindView(R.id.swipe_target_three)
    ListView listViewTwo;
    @BindView(R.id.radioTwo)
    TextView radioTwo;
    @BindView(R.id.alphaLayoutTwo)
    LinearLayout alphaLayoutTwo;
    @BindView(R.id.layoutTwo)
    LinearLayout layoutTwo;
    @BindView(R.id.cityLayout)
    LinearLayout cityLayout;
    @BindView(R.id.mTvDialog)
    TextView mTvDialog;
    @BindView(R.id.myLetterListView)
    MyLetterListView myLetterListView;
    @BindView(R.id.myLetterListViewTwo)
    MyLetterListView myLetterListViewTwo;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    /**
     * Car-series groups from IOS_CLUBCAR_TYPE, shown in listViewOne through adapter. Each response
     * clears and refills this list.
     */
    private List<CityCarObj> list = new ArrayList<CityCarObj>();
    /**
     * Brand entries of the car-series child last tapped, shown in mRecyclerViewTwo through
     * adapterTwo.
     */
    private List<CityObject> listTwo = new ArrayList<CityObject>();
    private List<BrandList> listThree = new ArrayList<BrandList>();
    /**
     * Brand entries of the region child last tapped, shown in mRecyclerViewFour through
     * adapterFour.
     */
    private List<CityObject> listFour = new ArrayList<CityObject>();
    /**
     * Region groups from IOS_CLUBCITY_TYPE, shown in listViewTwo through adapterThree.
     */
    private List<CityCarObj> listCity = new ArrayList<CityCarObj>();
    /**
     * Club search results shown in mRecyclerViewFive. The result adapter holds this same list
     * instance, so it must be cleared and refilled in place, never reassigned.
     */
    private List<SearchCarClubObj> listResult = new ArrayList<SearchCarClubObj>();

    private CarCitySelectListAdapter adapter;
    private CarCitySelectListAdapter adapterThree;
    private CarSelectTwoAdapter adapterTwo;
    private CarSelectTwoAdapter adapterFour;
    private CitySelectAdapter adapterCity;
    private CarFriendRusultAdapter adapterResult;
    /**
     * The letter-to-position maps are replaced by the adapter's current index on every letter
     * touch, so the HashMaps created in the init methods are only placeholders.
     */
    private HashMap<String, Integer> alphaIndexer;
    private HashMap<String, Integer> alphaIndexerTwo;


    /**
     * Sent as PageIndex. When it is 1, the results are replaced rather than appended.
     */
    private int pageNo = 1;
    /**
     * Region filter sent as CityId. Picking a car series sets this to null.
     */
    private String cityId;
    /**
     * Car-series filter sent as CarLineId. Picking a region sets this to null.
     */
    private String carId;
    private int type = 0; // 默认为地区  2 为车系

    /**
     * The type stored here is read back in init. A value of 2 opens the car-series tab, and any
     * other value opens the region tab.
     */
    public static CarSelectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CarSelectFragment fragment = new CarSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_select, container, false);
        // Binding must come before init, because init touches the bound views right away.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // Missing arguments give 0, which opens the region tab.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        // Car-series tab: it highlights itself, sets type to 2, starts the fetch, and shows the
        // series list and its letter bar while hiding the region views and the results.
        radioOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioOne.setTextColor(getContext().getResources().getColor(R.color.main_title_bg_color));
                radioTwo.setTextColor(getContext().getResources().getColor(R.color.black));
                type = 2;
                // The fetch runs on every tap of this tab, so switching back re-downloads the
                // groups and refreshes the existing adapters.
                initTypeData();
                carLayout.setVisibility(View.VISIBLE);
                layoutOne.setVisibility(View.VISIBLE);
                myLetterListView.setVisibility(View.VISIBLE);
                myLetterListViewTwo.setVisibility(View.GONE);
                cityLayout.setVisibility(View.GONE);
                layoutTwo.setVisibility(View.GONE);
                mRecyclerViewFive.setVisibility(View.GONE);
            }
        });

        // Region tab: it mirrors the car-series tab with type 1, showing cityLayout and the second
        // letter bar.
        radioTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioOne.setTextColor(getContext().getResources().getColor(R.color.black));
                radioTwo.setTextColor(getContext().getResources().getColor(R.color.main_title_bg_color));
                type = 1;
                initLocationData();
                cityLayout.setVisibility(View.VISIBLE);
                carLayout.setVisibility(View.GONE);
                layoutOne.setVisibility(View.VISIBLE);
                myLetterListViewTwo.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.VISIBLE);
                myLetterListView.setVisibility(View.GONE);
                mRecyclerViewFive.setVisibility(View.GONE);
            }
        });

        // performClick runs the same handler as a real tap, so the first load and the first layout
        // come from one code path. For example, newInstance(2) leads to the radioOne handler and
        // then to initTypeData.
        if (type == 2) {
            radioOne.performClick();
        } else {
            radioTwo.performClick();
        }

    }

    /**
     * Only non-null ids are sent. After a car-series pick, cityId is null, so the request holds
     * just CarLineId and PageIndex.
     */
    private void initSearchData() {
        Map<String, String> params = new HashMap<String, String>();
        if (cityId != null) {
            params.put("CityId", cityId);
        }
        if (carId != null) {
            params.put("CarLineId", carId);
        }
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.CLUBCONTENT_LIST, params,
                new UrlCallBack() {
                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // If the parsed data is null, the current results and views stay as they
                        // were.
                        SearchCarClubResponse res = JsonUtils.parseJsonStrToObject(response,
                                SearchCarClubResponse.class);
                        if (res.getData() != null) {
                            // Page 1 starts a fresh result list; any later page is appended to it.
                            if (pageNo == 1) {
                                listResult.clear();
                            }
                            listResult.addAll(res.getData());
                            initResult();
                        }
                    }
                });
    }

    /**
     * The first call builds the result list around listResult, and later calls only notify it.
     * Pull refresh and load-more are switched off, so nothing here asks for further pages.
     */
    private void initResult() {
        if (adapterResult == null) {
            adapterResult = new CarFriendRusultAdapter(getActivity(), listResult);
            mRecyclerViewFive.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewFive.setAdapter(adapterResult);
            mRecyclerViewFive.setPullRefreshEnabled(false);
            mRecyclerViewFive.setLoadingMoreEnabled(false);
            adapterResult.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    // The tapped club's id is stored in cityId and passed under "id" to
                    // CarFriendDetailFragment, which opens in a single-fragment activity.
                    cityId = listResult.get(position).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", cityId);
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarFriendDetailFragment.class, bundle);
                }
            });
            // The empty view shows a no-match message whenever listResult has no rows.
            mRecyclerViewFive.setEmptyView(emptyTv);
            emptyTv.setText("搜索不到该车友会");
        } else {
            adapterResult.notifyDataSetChanged();
        }
    }

    /**
     * Unlike initTypeData, this calls initCityView even when the data is null, so the region views
     * are built on an empty response too.
     */
    private void initLocationData() {
        ServiceHelper.postUrl(ServiceHelper.IOS_CLUBCITY_TYPE,
                new UrlCallBack() {
                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        CityCarObjResponse res = JsonUtils.parseJsonStrToObject(response,
                                CityCarObjResponse.class);
                        if (res.getData() != null) {
                            listCity.clear();
                            listCity.addAll(res.getData());
                        }
                        initCityView();
                    }
                });
    }

    /**
     * adapterThree serves as the guard, so both region adapters are created together on the first
     * call and only notified afterwards.
     */
    private void initCityView() {
        if (adapterThree == null) {
            adapterFour = new CarSelectTwoAdapter(getActivity(), listFour);
            mRecyclerViewFour.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewFour.setAdapter(adapterFour);
            adapterFour.setLocation(false);
            mRecyclerViewFour.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            mRecyclerViewFour.setPullRefreshEnabled(false);
            mRecyclerViewFour.setLoadingMoreEnabled(false);
            adapterFour.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    // The brand's TwoBrandId becomes the region filter and carId is cleared.
                    // radioOne goes back to its "车系" label and radioTwo shows the chosen name, so
                    // the tabs display the current filter.
                    cityId = listFour.get(position).getTwoBrandId();
                    carId = null;
                    radioOne.setText("车系");
                    radioTwo.setText(listFour.get(position).getTwoBrandName());
                    // The pickers are hidden and the result list is shown before the search is
                    // posted.
                    mRecyclerViewFive.setVisibility(View.VISIBLE);
                    cityLayout.setVisibility(View.GONE);
                    carLayout.setVisibility(View.GONE);
                    layoutOne.setVisibility(View.GONE);
                    myLetterListViewTwo.setVisibility(View.GONE);
                    initSearchData();
                }
            });
            // The letter bar shows the touched letter in mTvDialog and jumps the list through
            // LetterListViewListenerTwo.
            myLetterListViewTwo.setTextView(mTvDialog);
            myLetterListViewTwo.setOnTouchingLetterChangedListener(new LetterListViewListenerTwo());
            adapterThree = new CarCitySelectListAdapter(getActivity(), listCity);
            alphaIndexerTwo = new HashMap<String, Integer>();
            listViewTwo.setAdapter(adapterThree);
            // Tapping child position inside group gposition replaces listFour with that child's
            // brand list. If the group's data, the child or its brand list is null, listFour is
            // left empty.
            adapterThree.setOnItemClickListener(new CarCitySelectListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(int gposition, int position) {
                    listFour.clear();
                    if (listCity.get(gposition).getData() != null && listCity.get(gposition).getData().get(position) != null && listCity.get(gposition).getData().get(position).getBrandList() != null) {
                        listFour.addAll(listCity.get(gposition).getData().get(position).getBrandList());
                    }
                    adapterFour.notifyDataSetChanged();
                }
            });
            listViewTwo.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The onScroll logic keeps a pinned section header over the list and
                    // highlights the current initial on the letter bar.
                    if (listCity.size() != 0) {
                        String title = adapterThree.getItem(firstVisibleItem).getInitial();
                        String section = adapterThree.getItem(firstVisibleItem).getInitial();
                        // This is the initial of the next row, or the current one at the last row,
                        // so the last row never counts as a section boundary.
                        String nextSecPosition = firstVisibleItem + 1 < listCity.size() ? adapterThree.getItem(firstVisibleItem + 1).getInitial() : section;
                        myLetterListViewTwo.setChooseStr(section);
                        if (firstVisibleItem >= 0) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) alphaLayoutOne.getLayoutParams();
                            params.topMargin = 0;
                            alphaLayoutOne.setLayoutParams(params);
                            // The header text is taken from the adapter's getAlpha applied to the
                            // pinyin of the first visible row's initial.
                            alphaTvOne.setText(adapterThree.getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(title)));
                            alphaLayoutOne.setVisibility(View.VISIBLE);
                            // The header is pushed only where the next row starts a new initial.
                            // Elsewhere it stays at margin 0, which was set just above.
                            if (!section.equals(nextSecPosition)) {
                                View childView = view.getChildAt(0);
                                if (childView != null) {
                                    int titleHeight = alphaTvOne.getHeight();
                                    int bottom = childView.getBottom();
                                    if (bottom < titleHeight) {
                                        // With a header height of 40 and a first child bottom of
                                        // 25, the margin becomes 25 - 40 = -15. This shifts the
                                        // header up 15 pixels, so the next section appears to push
                                        // it out. Once the bottom reaches 40 or more, the margin
                                        // returns to 0.
                                        float pushedDistance = bottom - titleHeight;
                                        params.topMargin = (int) pushedDistance;
                                        alphaLayoutOne.setLayoutParams(params);
                                    } else {
                                        if (params.topMargin != 0) {
                                            params.topMargin = 0;
                                            alphaLayoutOne.setLayoutParams(params);
                                        }
                                    }
                                }
                            }
                        } else {
                            alphaLayoutOne.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            adapterThree.notifyDataSetChanged();
            adapterFour.notifyDataSetChanged();
        }
    }

    /**
     * Unlike initLocationData, this builds or refreshes the views only when the response has data.
     */
    private void initTypeData() {
        ServiceHelper.postUrl(ServiceHelper.IOS_CLUBCAR_TYPE,
                new UrlCallBack() {
                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        CityCarObjResponse res = JsonUtils.parseJsonStrToObject(response,
                                CityCarObjResponse.class);
                        if (res.getData() != null) {
                            list.clear();
                            list.addAll(res.getData());
                            initView();
                        }
                    }
                });
    }

    /**
     * This is the car-series counterpart of initCityView. adapter is the guard, so adapterTwo and
     * adapter are created together on the first call.
     */
    private void initView() {
        if (adapter == null) {
            adapterTwo = new CarSelectTwoAdapter(getActivity(), listTwo);
            mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewTwo.setAdapter(adapterTwo);
            adapterTwo.setLocation(false);
            mRecyclerViewTwo.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            mRecyclerViewTwo.setPullRefreshEnabled(false);
            mRecyclerViewTwo.setLoadingMoreEnabled(false);
            adapterTwo.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    // The brand's TwoBrandId becomes the car-series filter and cityId is cleared.
                    // radioTwo goes back to its "地区" label and radioOne shows the chosen series
                    // name.
                    carId = listTwo.get(position).getTwoBrandId();
                    cityId = null;
                    radioTwo.setText("地区");
                    radioOne.setText(listTwo.get(position).getTwoBrandName());
                    mRecyclerViewFive.setVisibility(View.VISIBLE);
                    cityLayout.setVisibility(View.GONE);
                    carLayout.setVisibility(View.GONE);
                    layoutOne.setVisibility(View.GONE);
                    myLetterListView.setVisibility(View.GONE);
                    initSearchData();
                }
            });
            myLetterListView.setTextView(mTvDialog);
            myLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
            alphaIndexer = new HashMap<String, Integer>();
            adapter = new CarCitySelectListAdapter(getActivity(), list);
            listViewOne.setAdapter(adapter);
            adapter.setOnItemClickListener(new CarCitySelectListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(int gposition, int position) {
                    // Each tap replaces listTwo with the brand list of child position within group
                    // gposition.
                    listTwo.clear();
                    // Unlike the region picker, this has no null checks on the group or item.
                    if (list.get(gposition).getData().get(position).getBrandList() != null) {
                        listTwo.addAll(list.get(gposition).getData().get(position).getBrandList());
                    }
                    adapterTwo.notifyDataSetChanged();
                }
            });
            listViewOne.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // This follows the same pinned-header steps as the region list, reading from
                    // list and adapter. It also moves alphaLayoutOne and alphaTvOne.
                    if (list.size() != 0) {
                        String title = adapter.getItem(firstVisibleItem).getInitial();
                        String section = adapter.getItem(firstVisibleItem).getInitial();
                        String nextSecPosition = firstVisibleItem + 1 < list.size() ? adapter.getItem(firstVisibleItem + 1).getInitial() : section;
                        myLetterListView.setChooseStr(section);
                        if (firstVisibleItem >= 0) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) alphaLayoutOne.getLayoutParams();
                            params.topMargin = 0;
                            alphaLayoutOne.setLayoutParams(params);
                            alphaTvOne.setText(adapter.getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(title)));
                            alphaLayoutOne.setVisibility(View.VISIBLE);
                            if (!section.equals(nextSecPosition)) {
                                View childView = view.getChildAt(0);
                                if (childView != null) {
                                    int titleHeight = alphaTvOne.getHeight();
                                    int bottom = childView.getBottom();
                                    if (bottom < titleHeight) {
                                        float pushedDistance = bottom - titleHeight;
                                        params.topMargin = (int) pushedDistance;
                                        alphaLayoutOne.setLayoutParams(params);
                                    } else {
                                        if (params.topMargin != 0) {
                                            params.topMargin = 0;
                                            alphaLayoutOne.setLayoutParams(params);
                                        }
                                    }
                                }
                            }
                        } else {
                            alphaLayoutOne.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
            adapterTwo.notifyDataSetChanged();
        }
    }

    /**
     * Each touch fetches the index from adapterThree, so jumps match the data currently loaded. A
     * letter with no entry in the index leaves the list where it is.
     */
    private class LetterListViewListenerTwo implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            alphaIndexerTwo = adapterThree.getIndex();
            if (alphaIndexerTwo.get(s) != null) {
                int position = alphaIndexerTwo.get(s);
                listViewTwo.setSelection(position);
            }
        }
    }

    /**
     * This is the car-series counterpart: it reads adapter's index and scrolls listViewOne, and it
     * ignores letters with no entry.
     */
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            alphaIndexer = adapter.getIndex();
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                listViewOne.setSelection(position);
            }
        }
    }

    /**
     * The back button closes the whole hosting activity rather than popping this fragment.
     */
    @OnClick(R.id.btnBackBtn)
    public void btnBackBtn(View view){
        getActivity().finish();
    }
}
