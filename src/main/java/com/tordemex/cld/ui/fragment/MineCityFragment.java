/*
 * Loads city-club entries grouped by initial letter from the club-city endpoint when the view is
 * created. It shows them in a ListView with a letter index bar at the side and a floating section
 * header at the top. initLocationData replaces the shared list with the response and calls
 * initView. On its first call initView sets up the adapter, the letter bar, the row click and the
 * scroll listener; on later calls it only notifies the adapter. Touching a letter jumps to that
 * letter's position in the adapter's index. Scrolling highlights the current letter and pushes the
 * header up as the next section arrives. Tapping an entry opens a detail screen with the entry's
 * brand id and name and finishes the host activity.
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

/**
 * 所有城市大俱乐部的列表
 */

public class MineCityFragment extends BaseFragment{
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
     * Groups, each with an initial and a nested getData list of entries; the adapter holds this
     * same list, so it is cleared and refilled in place.
     */
    private List<CityCarObj> list=new ArrayList<>();
    private List<CityObject> listTwo=new ArrayList<>();
    private List<SearchCityObj> listCity=new ArrayList<>();
    private List<SearchCarClubObj> listResult=new ArrayList<>();
    private CarCitySelectListAdapter adapter;
    private CitySelectAdapter adapterCity;
    private CarFriendRusultAdapter adapterResult;
    /**
     * Letter-to-position map. initView creates it empty, and each letter touch replaces it with
     * the adapter's current index.
     */
    private HashMap<String, Integer> alphaIndexer;
    private String title;
    private String cityId;
    private int pageNo=1;
    private int type=0;

    public static MineCityFragment newInstance() {
        Bundle args = new Bundle();
        MineCityFragment fragment = new MineCityFragment();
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
    private void init(View v){
        // Read from the arguments, but the header text below is set to a fixed string rather than
        // this value.
        title=getArguments()!=null?getArguments().getString("title"):null;
        txtTitle.setText("选择城市");
        initLocationData();

    }

    private void initLocationData(){
        ServiceHelper.postUrl(ServiceHelper.IOS_CLUBCITY_TYPE3, new UrlCallBack() {
            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onResponse(String json) {
                CityCarObjResponse res = JsonUtils.parseJsonStrToObject(json,CityCarObjResponse.class);
                // A null data field keeps the previous entries, yet initView still runs, so the
                // adapter is built even when nothing was loaded.
                if (res.getData()!=null){
                    list.clear();
                    list.addAll(res.getData());
                }
                initView();
            }
        });
    }
    private void initView(){
        if(adapter==null){
            // The letter bar shows the touched letter in mTvDialog while it is being pressed.
            myLetterListView.setTextView(mTvDialog);
            myLetterListView.setOnTouchingLetterChangedListener(new MineCityFragment.LetterListViewListener());
            alphaIndexer = new HashMap<>();
            adapter=new CarCitySelectListAdapter(getActivity(),list);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CarCitySelectListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(int gposition, int position) {
                    Bundle bundle=new Bundle();
                    // gposition selects the group in list and position selects the entry inside
                    // that group's getData list.
                    bundle.putString("brandId",list.get(gposition).getData().get(position).getBrandId());
                    bundle.putString("name",list.get(gposition).getData().get(position).getBrandName());
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(),CityCricleDetailFragment.class,bundle);
                    // Finishes the host activity right after starting the detail screen, so going
                    // back from the detail does not return here.
                    getActivity().finish();
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                }
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // firstVisibleItem + 1 is read only when it is inside the adapter; the last
                    // row uses its own section as the next one.
                    if (firstVisibleItem >= adapter.getCount()) {
                        return;
                    }
                    // title and section both hold the first visible row's initial; title is turned
                    // into pinyin and passed to the adapter's getAlpha to produce the header text.
                    String title = adapter.getItem(firstVisibleItem).getInitial();
                    String section = adapter.getItem(firstVisibleItem).getInitial();
                    String nextSecPosition = firstVisibleItem + 1 < adapter.getCount()
                            ? adapter.getItem(firstVisibleItem + 1).getInitial() : section;
                    // Highlights the current section's letter in the side index bar.
                    myLetterListView.setChooseStr(section);
                    if (firstVisibleItem >= 0) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) alphaLayout.getLayoutParams();
                        // Starts each scroll event with the header at its resting place; it is
                        // pushed up below only when a section boundary is in view.
                        marginLayoutParams.topMargin = 0;
                        alphaLayout.setLayoutParams(marginLayoutParams);
                        alphaTv.setText(adapter.getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(title)));
                        alphaLayout.setVisibility(View.VISIBLE);
                        // Only when the next row starts a different section can the top row's
                        // bottom edge push the header.
                        if (!section.equals(nextSecPosition)) {
                            View childView = view.getChildAt(0);
                            if (childView != null) {
                                int titleHeight = alphaTv.getHeight();
                                int bottom = childView.getBottom();
                                if (bottom < titleHeight) {
                                    // The negative margin slides the header up by the overlap.
                                    // Example: header height 60 and first child bottom 40 give
                                    // topMargin -20; when the bottom reaches 0 the margin is -60
                                    // and the header is fully hidden.
                                    float pushedDistance = bottom - titleHeight;
                                    marginLayoutParams.topMargin = (int) pushedDistance;
                                    alphaLayout.setLayoutParams(marginLayoutParams);
                                } else {
                                    // Once the first child's bottom is at least the header height,
                                    // the margin goes back to 0, and the layout is reset only if
                                    // it was moved.
                                    if (marginLayoutParams.topMargin != 0) {
                                        marginLayoutParams.topMargin = 0;
                                        alphaLayout.setLayoutParams(marginLayoutParams);
                                    }
                                }
                            }
                        }
                    } else {
                        alphaLayout.setVisibility(View.GONE);
                    }
                }
            });
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View v){
        // Finishes the whole host activity instead of popping only this fragment.
        getActivity().finish();
    }
    /**
     * Jumps the list to the touched letter. It reloads the adapter's index on every touch so the
     * map matches the current data. A letter with no entry in the index leaves the scroll position
     * unchanged.
     */
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            alphaIndexer = adapter.getIndex();
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                listView.setSelection(position);
            }
        }
    }
}
