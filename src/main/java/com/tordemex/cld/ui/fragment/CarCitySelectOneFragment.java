/*
 * Shows a two-pane picker: a left list of groups loaded from the server and sorted by the first
 * pinyin letter of each name, and a right list that fills with the tapped group's entries. Loading
 * starts in onCreateView through init and initLocationData. The response callback fills and sorts
 * the shared list field and then calls initView, which builds both adapters on the first call and
 * only refreshes the left adapter after that. A letter side bar and a pinned letter header follow
 * the left list's scrolling. Tapping a right-hand row returns its id and name as the fragment
 * result and goes back.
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
import com.tordemex.cld.adapter.CarSelectListAdapter;
import com.tordemex.cld.adapter.CarSelectTwoAdapter;
import com.tordemex.cld.bean.BrandList;
import com.tordemex.cld.bean.BrandListResponse;
import com.tordemex.cld.bean.CityObject;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ChineseToPinyinHelper;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.DividerItemDecoration;
import com.tordemex.cld.ui.view.MyLetterListView;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CarCitySelectOneFragment extends BaseFragment{
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.alphaLayout)
    LinearLayout alphaLayout;
    @BindView(R.id.alphaTv)
    TextView alphaTv;
    @BindView(R.id.myLetterListView)
    MyLetterListView myLetterListView;
    @BindView(R.id.mTvDialog)
    TextView mTvDialog;
    @BindView(R.id.txtTitle)
    TextView txtTitle;


    @BindView(R.id.swipe_target_two)
    XRecyclerView mRecyclerViewTwo;


    /**
     * Left-pane rows, filled and sorted by the server callback. The left adapter, the scroll
     * listener and the click listener all read it by position, so its order must match what the
     * adapter shows.
     */
    private List<BrandList> list = new ArrayList<>();
    /**
     * Right-pane rows. This list is handed to the right adapter once, so each left click clears
     * and refills it in place rather than replacing it.
     */
    private List<CityObject> listTwo = new ArrayList<>();

    private CarSelectListAdapter adapter;
    private CarSelectTwoAdapter adapterTwo;

    /**
     * Letter-to-row map. Each side-bar touch replaces it with adapter.getIndex(), so the empty map
     * made in initView is only a starting value.
     */
    private HashMap<String, Integer> alphaIndexer;

    /**
     * The argument bundle stays empty; nothing in this class reads arguments.
     */
    public static CarCitySelectOneFragment newInstance() {
        Bundle args = new Bundle();
        CarCitySelectOneFragment fragment = new CarCitySelectOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_select_one, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        txtTitle.setText("选择城市");
        initLocationData();
    }

    /**
     * Posts the CLUBCITY_TYPE request. The list is refilled only when the response has data, but
     * the sort and initView run on every successful reply, so an empty reply still builds the
     * views. A failed request does nothing and leaves both lists as they were.
     */
    private void initLocationData() {
        ServiceHelper.postUrl(ServiceHelper.CLUBCITY_TYPE, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                BrandListResponse res = JsonUtils.parseJsonStrToObject(response, BrandListResponse.class);
                if (res.getData() != null) {
                    // Clearing first keeps a repeated load from adding the same rows twice.
                    list.clear();
                    list.addAll(res.getData());
                }


                // Compares only the first character of each name's pinyin. Names sharing a first
                // letter compare as equal, and because Collections.sort is stable they keep the
                // order of the response; for example, two names whose pinyin both start with "b"
                // keep the order the server sent them in.
                Collections.sort(list, new Comparator<BrandList>() {
                    @Override
                    public int compare(BrandList object1, BrandList object2) {
                        int flag;
                        // Each name must give a non-empty pinyin string, because substring(0,1)
                        // needs at least one character.
                        String py1 = ChineseToPinyinHelper.getInstance().getPinyin(object1.getBrandName()).substring(0,1);
                        String py2 = ChineseToPinyinHelper.getInstance().getPinyin(object2.getBrandName()).substring(0,1);
                        flag = py1.compareTo(py2);
                        if (flag == 0) {
                            flag = py1.compareTo(py2);
                        }
                        return flag;
                    }
                });
                initView();
            }
        });
    }

    /**
     * Everything inside the null check runs only once, because this is the branch where the left
     * adapter is first assigned. That includes both adapters and every listener. Later calls only
     * notify the left adapter.
     */
    private void initView() {
        if (adapter == null) {
            adapterTwo = new CarSelectTwoAdapter(getActivity(), listTwo);
            mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewTwo.setAdapter(adapterTwo);

            adapterTwo.setLocation(false);
            mRecyclerViewTwo.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            // Both are off; the right list changes only when a left row is tapped.
            mRecyclerViewTwo.setPullRefreshEnabled(false);
            mRecyclerViewTwo.setLoadingMoreEnabled(false);

            adapterTwo.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle=new Bundle();
                    // The row is read from listTwo by position; the data argument is not used.
                    bundle.putString("id",listTwo.get(position).getTwoBrandId());
                    bundle.putString("name",listTwo.get(position).getTwoBrandName());
                    // The caller receives result code -1 with the keys "id" and "name", and then
                    // this fragment is popped.
                    CarCitySelectOneFragment.this.setFragmentResult(-1,bundle);
                    _mActivity.onBackPressedSupport();

                }
            });

            // The side bar is given the dialog text view, and its letter touches are mapped to
            // rows by LetterListViewListener.
            myLetterListView.setTextView(mTvDialog);
            myLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
            alphaIndexer = new HashMap<>();

            // The left adapter is created after adapterTwo, so a left click can always notify the
            // right adapter.
            adapter = new CarSelectListAdapter(getActivity(), list);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The right list is replaced rather than appended, so it only ever shows the
                    // tapped row's entries.
                    listTwo.clear();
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

                    // Runs on every scroll event. The list size is checked, and the row after
                    // firstVisibleItem is read only when it exists; otherwise the current section
                    // is used.
                    if (list.size() != 0) {
                        String title = adapter.getItem(firstVisibleItem).getBrandName();
                        // The section is the upper-cased pinyin cut to one character fewer than
                        // the name's own length. For a two-character name whose pinyin is
                        // "beijing", substring(0, 1) gives "b", which becomes "B".
                        String section = ChineseToPinyinHelper.getInstance().getPinyin(adapter.getItem(firstVisibleItem).getBrandName()).substring(0, adapter.getItem(firstVisibleItem).getBrandName().length() - 1).toUpperCase();
                        String nextSecPosition = firstVisibleItem + 1 < list.size() ? ChineseToPinyinHelper.getInstance().getPinyin(adapter.getItem(firstVisibleItem + 1).getBrandName()).substring(0, adapter.getItem(firstVisibleItem + 1).getBrandName().length() - 1).toUpperCase() : section;
                        // Highlights the current section's letter on the side bar.
                        myLetterListView.setChooseStr(section);
                        if (firstVisibleItem >= 0) {
                            // The header margin is reset to 0 on every event before any push-up
                            // offset is applied, so a stale negative margin never persists.
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) alphaLayout.getLayoutParams();
                            params.topMargin = 0;
                            alphaLayout.setLayoutParams(params);
                            // The header text comes from adapter.getAlpha, applied to the full
                            // pinyin of the first visible row.
                            alphaTv.setText(adapter.getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(title)));
                            alphaLayout.setVisibility(View.VISIBLE);
                            // The header moves with the first child only when the next row starts
                            // a new section.
                            if (!section.equals(nextSecPosition)) {
                                // 获取到列表中第一个item的View
                                View childView = view.getChildAt(0);
                                if (childView != null) { // 防止第一个的位置为空的情况
                                    // Example: with a 40 px header and the first child's bottom at
                                    // 25, topMargin becomes 25 - 40 = -15, which slides the header
                                    // up by the overlap.
                                    int titleHeight = alphaTv.getHeight();
                                    // 获取View距离父布局顶部的距离
                                    int bottom = childView.getBottom();
                                    // 如果距离小于titleHeight，那么现在应该滑动item，将标题推出/拉入顶部
                                    if (bottom < titleHeight) {
                                        // 获得需要向上滑出的距离，这个值是负值
                                        float pushedDistance = bottom - titleHeight;
                                        // 让标题跟着滑出/拉入，实际上就是改变距离父布局顶部的高度
                                        params.topMargin = (int) pushedDistance;
                                        alphaLayout.setLayoutParams(params);
                                    } else if (params.topMargin != 0) {
                                        // 此时有可能用户又将标题推上去了，同样，也需要跟着移动
                                        params.topMargin = 0;
                                        alphaLayout.setLayoutParams(params);
                                    }
                                }
                            }

                        } else {
                            // This branch is reached only when firstVisibleItem is negative.
                            alphaLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // Repeat loads refresh only the left adapter; the right list keeps whatever it was
            // showing.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // The back button pops this fragment through the host activity.
        _mActivity.onBackPressedSupport();

    }



    /**
     * Jumps the left list to the first row of the touched letter. Letters that are not in the
     * adapter's index are ignored.
     */
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            // The index is fetched again on every touch, so it matches the list as it is now.
            alphaIndexer = adapter.getIndex();
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                listView.setSelection(position);
            }
        }
    }
}
