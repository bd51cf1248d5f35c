/*
 * Shows a two-level car brand picker. It has a ListView of top-level brands sorted by first
 * letter, a side letter bar that jumps through that list, and a recycler list of the sub-brands of
 * the tapped brand. onCreateView binds the views and requests the brand data; the response fills
 * list, sorts it and calls initView. initView builds the adapters and listeners on its first call
 * and afterwards only refreshes them. Tapping a sub-brand hands its id and name back as a fragment
 * result and goes back. A scroll listener keeps a pinned letter header and the letter bar in step
 * with the first visible row.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.CarFriendRusultAdapter;
import com.tordemex.cld.adapter.CarSelectListAdapter;
import com.tordemex.cld.adapter.CarSelectTwoAdapter;
import com.tordemex.cld.adapter.CitySelectAdapter;
import com.tordemex.cld.bean.BrandList;
import com.tordemex.cld.bean.BrandListResponse;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CarSelectOneFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipe_target_two)
    XRecyclerView mRecyclerViewTwo;
    @BindView(R.id.alphaLayout)
    LinearLayout alphaLayout;
    @BindView(R.id.myLetterListView)
    MyLetterListView myLetterListView;
    @BindView(R.id.alphaTv)
    TextView alphaTv;
    @BindView(R.id.mTvDialog)
    TextView mTvDialog;

    /**
     * Top-level brands shown in listView. The sorter, the adapter and the click listener all share
     * it. It is refilled in place with clear and addAll, so the adapter keeps the same reference.
     */
    private List<BrandList> list = new ArrayList<>();
    /**
     * Sub-brands of the brand tapped last. It is refilled in place, so notifying adapterTwo is
     * enough to show them.
     */
    private List<CityObject> listTwo = new ArrayList<>();
    private List<SearchCityObj> listCity = new ArrayList<>();
    private List<SearchCarClubObj> listResult = new ArrayList<>();
    private CarSelectListAdapter adapter;
    private CarSelectTwoAdapter adapterTwo;
    private CitySelectAdapter adapterCity;
    private CarFriendRusultAdapter adapterResult;
    /**
     * Maps a letter to the list position where that letter starts. It is replaced by
     * adapter.getIndex on every touch of the letter bar.
     */
    private HashMap<String, Integer> alphaIndexer;
    private int pageNo = 1;
    private int type = 0;
    private String carId;
    private String cityId;

    public static CarSelectOneFragment newInstance() {
        Bundle args = new Bundle();
        CarSelectOneFragment fragment = new CarSelectOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached by its container, not by
        // the inflater.
        View view = inflater.inflate(R.layout.fragment_car_select_one, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        initTypeData();
    }

    private void initTypeData() {
        // If the request fails nothing happens. list stays empty, and initView is never reached,
        // so the lists get no adapters.
        ServiceHelper.postUrl(ServiceHelper.CLUBCAR_TYPE, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }
            @Override
            public void onResponse(String response) {
                BrandListResponse res = JsonUtils.parseJsonStrToObject(response, BrandListResponse.class);
                // A response with null data leaves list and the views unchanged.
                if (res.getData() != null) {
                    list.clear();
                    list.addAll(res.getData());
                    // The sort key is the upper-cased first character of the brand name. If that
                    // character is Chinese, the key is CommUtil.getAlpha of its pinyin instead.
                    // Collections.sort is stable, so brands with the same key keep their server
                    // order. An empty brand name makes substring(0, 1) throw.
                    Collections.sort(list, new Comparator<BrandList>() {
                        @Override
                        public int compare(BrandList lhs, BrandList rhs) {
                            String str0= "",str1;
                            if(CommUtil.isChinese((lhs).getBrandName().substring(0,1))){
                                str0 = CommUtil.getAlpha(ChineseToPinyinHelper.getInstance().getPinyin((lhs).getBrandName().substring(0, 1)));
                            }else {
                                str0 = (lhs).getBrandName().substring(0, 1).toUpperCase();
                            }
                            if(CommUtil.isChinese(rhs.getBrandName().substring(0,1))){
                                str1=CommUtil.getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(rhs.getBrandName().substring(0, 1)));
                            }else {
                                str1 = rhs.getBrandName().substring(0, 1).toUpperCase();}
                            int flags=str0.compareTo(str1);
                            if (flags==0) {
                                flags=str0.compareTo(str1);
                            }
                            return flags;
                        }
                    });
                    // Called only after sorting, so the adapter and the letter index are built
                    // from the sorted order.
                    initView();
                }
            }
        });

    }


    private void initView() {
        // adapter is null only on the first call, which wires up both lists and the letter bar.
        // Later calls just notify the adapters, because list and listTwo were changed in place.
        if (adapter == null) {

            adapterTwo = new CarSelectTwoAdapter(getActivity(), listTwo);
            mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewTwo.setAdapter(adapterTwo);
            adapterTwo.setLocation(false);
            mRecyclerViewTwo.setPullRefreshEnabled(false);
            mRecyclerViewTwo.setLoadingMoreEnabled(false);
            adapterTwo.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle=new Bundle();
                    // The bundle keys "id" and "name" carry the chosen sub-brand to the caller
                    // through setFragmentResult. onBackPressedSupport then closes this fragment so
                    // the caller can receive the result.
                    bundle.putString("id",listTwo.get(position).getTwoBrandId());
                    bundle.putString("name",listTwo.get(position).getTwoBrandName());
                    setFragmentResult(RESULT_OK,bundle);
                    _mActivity.onBackPressedSupport();
                }
            });
            // While a letter is touched, the letter bar shows it in mTvDialog.
            myLetterListView.setTextView(mTvDialog);
            myLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
            alphaIndexer = new HashMap<String, Integer>();
            adapter = new CarSelectListAdapter(getActivity(), list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listTwo.clear();
                    // Tapping a brand replaces the sub-brand list with that brand's getBrandList.
                    listTwo.addAll(list.get(position).getBrandList());
                    adapterTwo.notifyDataSetChanged();
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Skipped while list is empty, since adapter.getItem(firstVisibleItem) needs
                    // at least one row.
                    if (list.size() != 0) {
                        String title = adapter.getItem(firstVisibleItem).getBrandName();
                        // section is the first letter of the pinyin of the whole name,
                        // upper-cased. It sets the letter bar highlight and is compared with the
                        // next row's letter.
                        String section = ChineseToPinyinHelper.getInstance().getPinyin(adapter.getItem(firstVisibleItem).getBrandName()).substring(0, 1).toUpperCase();
                        // This reads the row after the first visible one. When no such row exists,
                        // the current section is used.
                        String nextSecPosition = firstVisibleItem + 1 < list.size() ? ChineseToPinyinHelper.getInstance().getPinyin(adapter.getItem(firstVisibleItem + 1).getBrandName()).substring(0, 1).toUpperCase() : section;

                        myLetterListView.setChooseStr(section);
                        if (firstVisibleItem >= 0) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) alphaLayout.getLayoutParams();
                            // The pinned header starts each scroll event at topMargin 0. The code
                            // below shifts it only at a section boundary.
                            marginLayoutParams.topMargin = 0;
                            alphaLayout.setLayoutParams(marginLayoutParams);
                            alphaTv.setText(adapter.getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(title)));
                            alphaLayout.setVisibility(View.VISIBLE);

                            // When the next row begins a different letter, the header is pushed up
                            // as the first row scrolls off. For example, with alphaTv 40 px tall
                            // and the first child's bottom at 25, topMargin becomes 25 - 40 = -15,
                            // so the header slides up by 15 px.
                            if (!section.equals(nextSecPosition)) {
                                View childOneView = view.getChildAt(0);
                                //判断是否成数据盛满状态
                                if (childOneView != null) {
                                    int titleOneHeight = alphaTv.getHeight();
                                    int bottom = childOneView.getBottom();
                                    if (bottom < titleOneHeight) {

                                        float pushedDistance = bottom - titleOneHeight;
                                        marginLayoutParams.topMargin = (int) pushedDistance;
                                        alphaLayout.setLayoutParams(marginLayoutParams);
                                    } else {
                                        // The margin is reset only when it is not already 0, which
                                        // avoids a needless layout pass.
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
                }
            });
        } else {
            adapter.notifyDataSetChanged();
            adapterTwo.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        _mActivity.onBackPressedSupport();

    }

    /**
     * Fetches a fresh index from the adapter on each touch, because the list can be reloaded. A
     * letter with no brand is ignored; otherwise the list jumps to the first brand for that
     * letter.
     */
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            alphaIndexer = adapter.getIndex();
            Log.d("aaaa", "" + String.valueOf(alphaIndexer));
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                Log.d("aaaa", "" + position);
                listView.setSelection(position);
            }

        }
    }


}
