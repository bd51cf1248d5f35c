/*
 * Two-level picker. It loads entries grouped by initial from the club-city endpoint when the view
 * is created and shows them in a letter-indexed ListView with a floating section header. Tapping
 * an entry fills a second list with that entry's brand list. Tapping a row in the second list
 * returns its name and id as a RESULT_OK fragment result and goes back. initData appends the
 * response to listTitle and calls initView, which builds both adapters and every listener on its
 * first call and otherwise only notifies the first adapter.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.tordemex.cld.adapter.CarSelectTwoAdapter;
import com.tordemex.cld.bean.CityCarObj;
import com.tordemex.cld.bean.CityCarObjResponse;
import com.tordemex.cld.bean.CityObject;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.DividerItemDecoration;
import com.tordemex.cld.ui.view.MyLetterListView;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineCityListFragment extends BaseFragment {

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
     * Groups shown in the ListView; the first adapter holds this same list.
     */
    private List<CityCarObj> listTitle=new ArrayList<>();
    /**
     * Rows of the second list; the second adapter holds this list, so it is cleared and refilled
     * in place on each tap in the first list.
     */
    private List<CityObject> listTwo=new ArrayList<>();
    private CarCitySelectListAdapter adapter;
    /**
     * Created later in initView than the first list's click listener that uses it, but before that
     * listener can fire.
     */
    private CarSelectTwoAdapter adapterTwo;
    /**
     * Letter-to-position map; initView creates it empty and each letter touch replaces it with the
     * adapter's index.
     */
    private HashMap<String, Integer> alphaIndexer;
    private int pageNo=1;

    public static MineCityListFragment newInstance() {
        Bundle args = new Bundle();
        MineCityListFragment fragment = new MineCityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain every view bound above and btnBack, or binding fails.
        View view = inflater.inflate(R.layout.fragment_city_header, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View v){
        txtTitle.setText("选择城市");
        initData();

    }

    private void initData(){
        ServiceHelper.postUrl(ServiceHelper.IOS_CLUBCITY_TYPE3, new UrlCallBack() {
            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onResponse(String json) {
                Log.d("aaaaa","城市"+json);
                CityCarObjResponse res = JsonUtils.parseJsonStrToObject(json,CityCarObjResponse.class);
                // Appends without clearing. initView runs only when data is non-null, so a null
                // response leaves both lists without adapters.
                if (res.getData()!=null){
                    listTitle.addAll(res.getData());
                    initView();

                }
            }
        });
    }
    private void initView(){
        if(adapter==null){
            myLetterListView.setTextView(mTvDialog);
            myLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
            alphaIndexer = new HashMap<>();
            adapter=new CarCitySelectListAdapter(getActivity(), listTitle);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CarCitySelectListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(int gposition, int position) {
                    listTwo.clear();
                    // gposition picks the group in listTitle and position picks the entry whose
                    // brand list fills the second list.
                    listTwo.addAll(listTitle.get(gposition).getData().get(position).getBrandList());
                    adapterTwo.notifyDataSetChanged();
                }
            });
            adapterTwo=new CarSelectTwoAdapter(getActivity(),listTwo);
            mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewTwo.setAdapter(adapterTwo);
            // Refresh and load-more are turned off, so the second list shows only what the tap put
            // into it.
            mRecyclerViewTwo.setPullRefreshEnabled(false);
            mRecyclerViewTwo.setLoadingMoreEnabled(false);
            mRecyclerViewTwo.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            adapterTwo.setLocation(false);
            adapterTwo.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object item) {
                        Bundle bundle=new Bundle();
                        bundle.putString("name",listTwo.get(position).getTwoBrandName());
                        bundle.putString("id",listTwo.get(position).getTwoBrandId());
                        // Returns the chosen name and id as the result before popping this
                        // fragment with the back handler.
                        setFragmentResult(RESULT_OK, bundle);
                        _mActivity.onBackPressedSupport();
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                }
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Guards the getItem calls below; with an empty adapter the count is 0, so
                    // every scroll event returns here and the header stays as it was.
                    if (firstVisibleItem >= adapter.getCount()) {
                        return;
                    }
                    // title and section are the same initial; section drives the letter bar and
                    // the boundary check, and title is shown as is in the header.
                    String title = adapter.getItem(firstVisibleItem).getInitial();
                    String section = adapter.getItem(firstVisibleItem).getInitial();
                    // Reads the row after the first visible one only when it is inside the
                    // adapter; the last row uses its own section as the next one.
                    String nextSecPosition = firstVisibleItem + 1 < adapter.getCount()
                            ? adapter.getItem(firstVisibleItem + 1).getInitial() : section;
                    myLetterListView.setChooseStr(section);
                    if (firstVisibleItem >= 0) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) alphaLayout.getLayoutParams();
                        // Resets the header to its resting place before checking whether the next
                        // section is close enough to push it.
                        marginLayoutParams.topMargin = 0;
                        alphaLayout.setLayoutParams(marginLayoutParams);
                        alphaTv.setText(title);
                        alphaLayout .setVisibility(View.VISIBLE);
                        // The header moves only when the row after the top one belongs to a
                        // different section.
                        if (!section.equals(nextSecPosition)) {
                            View childView = view.getChildAt(0);
                            if (childView != null) {
                                int titleHeight = alphaTv.getHeight();
                                int bottom = childView.getBottom();
                                if (bottom < titleHeight) {
                                    // Example: header height 48 and first child bottom 30 give
                                    // topMargin -18, so the next section's row pushes the header
                                    // up by 18 pixels.
                                    float pushedDistance = bottom - titleHeight;
                                    marginLayoutParams.topMargin = (int) pushedDistance;
                                    alphaLayout .setLayoutParams(marginLayoutParams);
                                } else {
                                    // When the top row's bottom clears the header height, the
                                    // margin returns to 0, and the layout is reset only if it had
                                    // been moved.
                                    if (marginLayoutParams.topMargin != 0) {
                                        marginLayoutParams.topMargin = 0;
                                        alphaLayout .setLayoutParams(marginLayoutParams);
                                    }
                                }
                            }
                        }
                    } else {
                        alphaLayout .setVisibility(View.GONE);
                    }
                }
            });
        }
        else {
            // Later responses only redraw; the listeners and the second list are kept from the
            // first call.
            adapter.notifyDataSetChanged();
        }
    }
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View v){
        _mActivity.onBackPressedSupport();
    }
    /**
     * Scrolls the ListView so the first row of the touched letter is at the top. It reads the
     * adapter's index on each touch, and letters missing from that index are ignored.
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
