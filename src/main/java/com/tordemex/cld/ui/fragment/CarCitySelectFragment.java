/*
 * Lists groups of brand entries fetched from a server endpoint in a ListView, with a letter
 * sidebar and a floating section header. initLocationData loads the groups into list and then
 * calls initView. initView builds the adapter, the sidebar listener and the scroll listener once;
 * later calls only notify the adapter. Tapping an entry opens CityCricleDetailFragment with that
 * entry's brandId and name and then finishes this activity. Scrolling sets the highlighted sidebar
 * letter and moves the header, and touching a letter jumps to its row through the adapter's index
 * map.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.tordemex.cld.adapter.CarCitySelectListAdapter;
import com.tordemex.cld.adapter.CarFriendRusultAdapter;
import com.tordemex.cld.adapter.CitySelectAdapter;
import com.tordemex.cld.bean.CityCarObj;
import com.tordemex.cld.bean.CityCarObjResponse;
import com.tordemex.cld.bean.CityObject;
import com.tordemex.cld.bean.SearchCarClubObj;
import com.tordemex.cld.bean.SearchCityObj;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ChineseToPinyinHelper;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.MyLetterListView;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarCitySelectFragment extends BaseFragment {

    private String title,cityId;
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.swipe_target_two)
    XRecyclerView mRecyclerViewTwo;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.myLetterListView)
    MyLetterListView myLetterListView;
    @BindView(R.id.mTvDialog)
    TextView mTvDialog;
    @BindView(R.id.alphaLayout)
    LinearLayout alphaLayout;
    @BindView(R.id.alphaTv)
    TextView alphaTv;

    /**
     * Groups shown by the ListView adapter; the outer index is the click callback's gposition.
     */
    private List<CityCarObj> list = new ArrayList<>();
    private List<CityObject> listTwo = new ArrayList<>();
    private List<SearchCityObj> listCity = new ArrayList<>();
    private List<SearchCarClubObj> listResult = new ArrayList<>();

    private CarCitySelectListAdapter adapter;
    private CitySelectAdapter adapterCity;
    private CarFriendRusultAdapter adapterResult;

    private int pageNo=1;
    private int type = 0;
    /**
     * Replaced with adapter.getIndex() on each sidebar touch, so the empty map set in initView is
     * only a placeholder.
     */
    private HashMap<String, Integer> alphaIndexer;


    public static CarCitySelectFragment newInstance() {
        Bundle args = new Bundle();
        CarCitySelectFragment fragment = new CarCitySelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city_select, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // Reads an optional "title" argument; newInstance supplies an empty bundle, so it is null
        // unless a caller adds one.
        title = getArguments() != null ? getArguments().getString("title") : null;
        txtTitle.setText("按地区搜索");
        initLocationData();
    }


    private void initLocationData(){

        ServiceHelper.postUrl(ServiceHelper.IOS_CLUBCITY_TYPE2, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                CityCarObjResponse res = JsonUtils.parseJsonStrToObject(response, CityCarObjResponse.class);
                // A null data field keeps the old list, but initView still runs, so the adapter
                // exists even with no groups.
                if (res.getData() != null) {
                    list.clear();
                    list.addAll(res.getData());
                }
                initView();
            }
        });
    }

    private void initView() {
        if (adapter == null) {
            myLetterListView.setTextView(mTvDialog);
            myLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
            alphaIndexer = new HashMap<String, Integer>();
            adapter = new CarCitySelectListAdapter(getActivity(),list);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CarCitySelectListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(int gposition, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("brandId", list.get(gposition).getData().get(position).getBrandId());
                    bundle.putString("name", list.get(gposition).getData().get(position).getBrandName());
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), CityCricleDetailFragment.class, bundle);
                    // Finishing after the open removes this picker, so going back from the detail
                    // screen skips it.
                    getActivity().finish();
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                    // Reads firstVisibleItem + 1 as well when it exists; on the last row the
                    // header simply stays in place.
                    if (firstVisibleItem < 0 || firstVisibleItem >= totalItemCount) {
                        return;
                    }
                    // title and section both hold the first visible row's initial; nextSecPosition
                    // holds the next row's initial, or section itself on the last row, so no push
                    // is applied there.
                    String title = adapter.getItem(firstVisibleItem).getInitial();
                    String section = adapter.getItem(firstVisibleItem).getInitial();
                    String nextSecPosition = firstVisibleItem + 1 < totalItemCount
                            ? adapter.getItem(firstVisibleItem+1).getInitial() : section;
                    myLetterListView.setChooseStr(section);
                    if (firstVisibleItem >= 0) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) alphaLayout.getLayoutParams();
                        // Each scroll first resets the header to its resting position before a
                        // push is considered.
                        params.topMargin = 0;
                        alphaLayout.setLayoutParams(params);
                        alphaTv.setText(adapter.getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(title)));
                        alphaLayout.setVisibility(View.VISIBLE);
                        // When the next row starts a new section, the header is pushed up as the
                        // first row's bottom passes it. Example: header height 40 and child bottom
                        // 25 give topMargin -15, which lifts the header 15 px.
                        if (!section.equals(nextSecPosition)) {
                            View childView = view.getChildAt(0);
                            if (childView != null) {
                                int titleHeight = alphaTv.getHeight();
                                int bottom = childView.getBottom();
                                if (bottom < titleHeight) {
                                    float pushedDistance = bottom - titleHeight;
                                    params.topMargin = (int) pushedDistance;
                                    alphaLayout.setLayoutParams(params);
                                } else {
                                    if (params.topMargin != 0) {
                                        params.topMargin = 0;
                                        alphaLayout.setLayoutParams(params);
                                    }
                                }
                            }
                        }
                    } else {
                        alphaLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s)
        {
            // Letters missing from the adapter's index are ignored; a found letter jumps the list
            // to the row stored for it.
            alphaIndexer = adapter.getIndex();
            if(alphaIndexer.get(s) != null)
            {
                int position = alphaIndexer.get(s);
                listView.setSelection(position);
            }
        }

    }


    @OnClick({R.id.btnBack})
    public void btnBackBtn(View view){
        getActivity().finish();
    }
}
