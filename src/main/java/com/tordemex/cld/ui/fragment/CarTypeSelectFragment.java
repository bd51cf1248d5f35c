/*
 * Shows a two-pane brand picker: a left list of brand entries grouped by initial letter and a
 * right list of the sub-brands for whichever entry was tapped. On view creation it posts a
 * request, copies the parsed groups into `list`, and then calls initView, which builds both
 * adapters on its first run and only refreshes them on later runs. Tapping a left entry refills
 * `listTwo`; tapping a right row opens the detail screen with that sub-brand's id and name and
 * closes the hosting activity. A side letter bar jumps the left list to a section through the
 * adapter's letter index, while a scroll listener keeps a pinned letter header in step with the
 * list.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.tordemex.cld.adapter.CitySelectAdapter;
import com.tordemex.cld.bean.BrandList;
import com.tordemex.cld.bean.CityCarObj;
import com.tordemex.cld.bean.CityCarObjResponse;
import com.tordemex.cld.bean.CityObject;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.DividerItemDecoration;
import com.tordemex.cld.ui.view.MyLetterListView;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarTypeSelectFragment extends BaseFragment {
    private String carId;//车辆ID
    private String cityId;
    private CarCitySelectListAdapter adapter;
    @BindView(R.id.swipe_target_two)
    XRecyclerView mRecyclerViewTwo;
    private CitySelectAdapter adapterCity;
    private CarSelectTwoAdapter adapterTwo;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.mTvDialog)
    TextView mTvDialog;
    @BindView(R.id.alphaLayout)
    LinearLayout alphaLayout;
    @BindView(R.id.alphaTv)
    TextView alphaTv;
    /**
     * Maps an initial letter to its row position in the left list; it is reloaded from the adapter
     * on every letter touch, so the empty map made in initView is only a placeholder.
     */
    private HashMap<String, Integer> alphaIndexer;
    @BindView(R.id.myLetterListView)
    MyLetterListView myLetterListView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    private int pageNo = 1;
    private int type = 0;
    /**
     * Arguments are set but left empty, so the fragment reads nothing from them.
     */
    public static CarTypeSelectFragment newInstance() {
        Bundle args = new Bundle();
        CarTypeSelectFragment fragment = new CarTypeSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_select_one, container, false);
        // Binding has to happen before init, because init writes to txtTitle and the later steps
        // use the other bound views.
        ButterKnife.bind(this,view);
        init(view);
        return view;
    }
    private void init(View view){
        txtTitle.setText("按品牌搜索");
        initTypeData();
    }
    /**
     * Both adapters are built around these two list instances, so the lists are cleared and
     * refilled in place rather than replaced; a new list object would not be seen by the adapters.
     */
    private List<CityCarObj> list =new ArrayList<>();
    private List<CityObject> listTwo=new ArrayList<>();
    private void initTypeData(){
        ServiceHelper.postUrl(ServiceHelper.IOS_CLUBCAR_TYPE2, new UrlCallBack() {
            @Override
            public void onResponse(String data) {
                CityCarObjResponse res = JsonUtils.parseJsonStrToObject(data, CityCarObjResponse.class);
                // When the response carries no data, the groups from an earlier load are kept and
                // initView still runs, building or refreshing the views.
                if (res.getData() !=null) {
                    list.clear();
                    list.addAll(res.getData());
                }
                initView();
            }

            // On failure nothing is called, so initView never runs and no adapters are attached.
            @Override
            public void onError(Exception e) {

            }
        });
    }
    private void initView(){
        // A null adapter marks the first call; adapterTwo is created in the same branch, so both
        // adapters always exist together after it.
        if(adapter == null){
            adapterTwo=new CarSelectTwoAdapter(getActivity(),listTwo);
            mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewTwo.setAdapter(adapterTwo);
            mRecyclerViewTwo.setPullRefreshEnabled(false);
            mRecyclerViewTwo.setLoadingMoreEnabled(false);
            mRecyclerViewTwo.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            adapterTwo.setLocation(false);
            adapterTwo.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // The click position indexes `listTwo` directly, so it must match the order
                    // the adapter was given.
                    bundle.putString("brandId", listTwo.get(position).getTwoBrandId());
                    bundle.putString("name", listTwo.get(position).getTwoBrandName());
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarCricleDetailFragment.class, bundle);
                    // The current activity is finished right after the detail screen is opened, so
                    // going back from the detail skips this picker.
                    getActivity().finish();
                }
            });


            // The letter bar shows the touched letter in mTvDialog while it is pressed.
            myLetterListView.setTextView(mTvDialog);
            myLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
            alphaIndexer = new HashMap<String, Integer>();

            adapter = new CarCitySelectListAdapter(getActivity(),list);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CarCitySelectListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(int gposition, int position) {
                    listTwo.clear();
                    // gposition picks the group and position the entry inside that group's data;
                    // the right list then shows only that entry's brand list. For example, (1, 2)
                    // shows the third entry of the second group.
                    listTwo.addAll(list.get(gposition).getData().get(position).getBrandList());
                    adapterTwo.notifyDataSetChanged();
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                }
            });

            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                }
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Reads the item after the first visible one only when it exists; the last
                    // row uses its own section as the next one.
                    if (firstVisibleItem >= adapter.getCount()) {
                        return;
                    }
                    // Title and section read the same initial; the section is compared with the
                    // next row's initial to detect a section boundary.
                    String title = adapter.getItem(firstVisibleItem).getInitial();
                    final String section = adapter.getItem(firstVisibleItem).getInitial();
                    String nextSecPosition = firstVisibleItem + 1 < adapter.getCount()
                            ? adapter.getItem(firstVisibleItem+1).getInitial() : section;
                    // Highlights the current section's letter in the side bar as the list scrolls.
                    myLetterListView.setChooseStr(section);
                    if (firstVisibleItem >= 0) {
                        // The header margin is reset to zero on every scroll event, so a push from
                        // an earlier frame does not stay once the boundary has passed.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) alphaLayout.getLayoutParams();
                        marginLayoutParams.topMargin = 0;
                        alphaLayout.setLayoutParams(marginLayoutParams);
                        alphaTv.setText(title);
                        alphaLayout.setVisibility(View.VISIBLE);
                        // The header is pushed only when the row after the first visible one
                        // starts a new section.
                        if (!section.equals(nextSecPosition)) {
                            View childView = view.getChildAt(0);
                            if (childView != null) {
                                int titleHeight = alphaTv.getHeight();
                                int bottom = childView.getBottom();
                                // While the first row's bottom edge is above the header's height,
                                // the negative gap becomes the top margin. For example, a header
                                // 40 px tall and a bottom edge at 25 px give a margin of -15, so
                                // the header slides up as the next section arrives.
                                if (bottom < titleHeight) {
                                    float pushedDistance = bottom - titleHeight;
                                    marginLayoutParams.topMargin = (int)pushedDistance;
                                    alphaLayout.setLayoutParams(marginLayoutParams);
                                } else {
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
        }else{
            // Later calls only tell both adapters that their shared lists changed.
            adapter.notifyDataSetChanged();
            adapterTwo.notifyDataSetChanged();
        }
    }
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            // Fetches the index again on each touch so that it matches the data loaded most
            // recently; letters missing from the index leave the list where it is.
            alphaIndexer = adapter.getIndex();
            if(alphaIndexer.get(s) != null){
                int position = alphaIndexer.get(s);
                listView.setSelection(position);

            }
        }
    }

    /**
     * The back button closes the whole hosting activity, not just this fragment.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view){
        getActivity().finish();
    }
}
