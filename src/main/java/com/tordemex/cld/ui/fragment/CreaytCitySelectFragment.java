/*
 * Lets the user pick a city in two steps. A letter-indexed ListView shows groups fetched from the
 * city endpoint, and a divided XRecyclerView shows the entries under the tapped item. The chosen
 * entry is returned as a fragment result with "id" and "name". onCreateView binds views, sets the
 * title and starts the request. The response refills list and always calls initView, which builds
 * adapters and listeners on first use and later refreshes only the left list.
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
import com.tordemex.cld.adapter.CarSelectTwoAdapter;
import com.tordemex.cld.bean.CityCarObj;
import com.tordemex.cld.bean.CityCarObjResponse;
import com.tordemex.cld.bean.CityObject;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ChineseToPinyinHelper;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.DividerItemDecoration;
import com.tordemex.cld.ui.view.MyLetterListView;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreaytCitySelectFragment extends BaseFragment {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.mTvDialog)
    TextView mTvDialog;
    @BindView(R.id.swipe_target_two)
    XRecyclerView mRecyclerViewTwo;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.myLetterListView)
    MyLetterListView myLetterListView;
    @BindView(R.id.alphaLayout)
    LinearLayout alphaLayout;
    @BindView(R.id.alphaTv)
    TextView alphaTv;
    /**
     * Stays null until the first initView and serves as the set-up-once flag.
     */
    private CarCitySelectListAdapter adapter;

    private CarSelectTwoAdapter adapterTwo;

    /**
     * Refilled in place from each response so the reference held by the left adapter stays valid.
     */
    private List<CityCarObj> list=new ArrayList<>();

    /**
     * Replaced in place with the brand list of the tapped left item; adapterTwo reads it by
     * reference.
     */
    private List<CityObject> listTwo=new ArrayList<>();
    private HashMap<String,Integer> alphaIndexer;
    public static CreaytCitySelectFragment newInstance() {

        Bundle args = new Bundle();

        CreaytCitySelectFragment fragment = new CreaytCitySelectFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_car_select_one,container,false);
        ButterKnife.bind(this, view);
        init(view);

        return  view;
    }

    private void init(View view) {
        // The layout is the same one the car picker inflates, so the title text is set here.
        txtTitle.setText("选择城市");
     initLocationData();
    }

    private void initLocationData() {
        ServiceHelper.postUrl(ServiceHelper.IOS_CLUBCITY_TYPE, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String resultJson) {
                // A null parse result would make getData throw; the handler expects a parsed
                // object.
                CityCarObjResponse res = JsonUtils.parseJsonStrToObject(resultJson, CityCarObjResponse.class);

                if (res.getData() != null) {
                list.clear();
                    list.addAll(res.getData());

                }
                // initView runs even when data is null, so the views still get adapters, over an
                // empty list.
                initView();
            }
        });

    }

    private void initView(){
        if(adapter==null) {
adapterTwo=new CarSelectTwoAdapter(getActivity(),listTwo);
            mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewTwo.setAdapter(adapterTwo);
            adapterTwo.setLocation(false);
            // Adds a divider between the right-hand entries.
            mRecyclerViewTwo.addItemDecoration(new DividerItemDecoration(getActivity(),1));
            mRecyclerViewTwo.setPullRefreshEnabled(false);
            mRecyclerViewTwo.setLoadingMoreEnabled(false);
            adapterTwo.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle=new Bundle();
                    // City entries are read through the brand id and name getters; the caller gets
                    // them under "id" and "name".
                    bundle.putString("id",listTwo.get(position).getTwoBrandId());
                    bundle.putString("name",listTwo.get(position).getTwoBrandName());
                    // The result is stored before going back so the previous fragment can receive
                    // it on return.
                    setFragmentResult(RESULT_OK,bundle);
                    _mActivity.onBackPressedSupport();
                }
            });
          myLetterListView.setTextView(mTvDialog);
            myLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
            alphaIndexer = new HashMap<String, Integer>();
            adapter = new CarCitySelectListAdapter(getActivity(), list);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CarCitySelectListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(int gposition, int position) {
                listTwo.clear();
                // gposition picks the group and position the entry inside it; its brand list
                // becomes the right-hand content.
                listTwo.addAll(list.get(gposition).getData().get(position).getBrandList());
                    adapterTwo.notifyDataSetChanged();
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Skips all header work while no groups are loaded.
                    if (list.size() != 0) {
                        String title = adapter.getItem(firstVisibleItem).getInitial();
                        String section = adapter.getItem(firstVisibleItem).getInitial();

                        // On the last row the next initial defaults to the current section, so the
                        // header is not pushed past the end of the list.
                        String nextSecPosition = firstVisibleItem + 1 < list.size()
                                ? adapter.getItem(firstVisibleItem + 1).getInitial() : section;
                        myLetterListView.setChooseStr(section);


                     if (firstVisibleItem >= 0) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) alphaLayout.getLayoutParams();
                            params.topMargin = 0;
                            alphaLayout.setLayoutParams(params);
                            alphaTv.setText(adapter.getAlpha(ChineseToPinyinHelper.getInstance().getPinyin(title)));
                            alphaLayout.setVisibility(View.VISIBLE);
                            //获取悬浮ListView顶端Item的View对象，并获取距离顶部的距离
                            if (!section.equals(nextSecPosition)) {
                                View childView = view.getChildAt(0);
                                if (childView != null) {
                                    int titleHeight = alphaTv.getHeight();    //悬空View的高度
                                    int bottom = childView.getBottom();        //获取底端距离顶部的位置
                                    // A 48 px header over a top row ending at 30 px yields
                                    // topMargin -18, moving the header up by the overlap.
                                    if (bottom < titleHeight) {
                                        float pushedDistance = bottom - titleHeight;
                                        params.topMargin = (int) pushedDistance;
                                        alphaLayout.setLayoutParams(params);
                                    } else {
                                        // Only writes layout params when a push from an earlier
                                        // frame is still applied, avoiding a relayout on every
                                        // scroll.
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
                }
            });
        }
        else
        {
            // Only the left adapter is notified here; changes to listTwo reach adapterTwo through
            // the item-click handler.
            adapter.notifyDataSetChanged();
        }
    }
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view){
        _mActivity.onBackPressedSupport();
    }
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener{

        @Override
        public void onTouchingLetterChanged(String s) {
            // The map is fetched from the adapter on each touch so it matches the currently loaded
            // groups; letters with no entry leave the list where it is.
            alphaIndexer = adapter.getIndex();
            if(alphaIndexer.get(s)!=null) {
                int position = alphaIndexer.get(s);
                listView.setSelection(position);
            }

        }

    }
}
