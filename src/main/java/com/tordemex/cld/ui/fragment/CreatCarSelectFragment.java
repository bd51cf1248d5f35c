/*
 * Shows a two-level picker with a letter-indexed ListView on the left and an XRecyclerView on the
 * right. The left list holds groups fetched from the server, the right one the brand entries under
 * the tapped left item, and the chosen entry is returned as a fragment result. onCreateView binds
 * views and starts the request. The response refills list and calls initView, which builds both
 * adapters and listeners once and afterwards only refreshes them. list and listTwo are handed to
 * the adapters by reference, so they are cleared and refilled in place rather than replaced.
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
import com.tordemex.cld.adapter.CarFriendRusultAdapter;
import com.tordemex.cld.adapter.CarSelectTwoAdapter;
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
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreatCarSelectFragment extends BaseFragment {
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
     * Built from list in initView; while it is null the views and listeners have not been set up
     * yet.
     */
    private CarCitySelectListAdapter adapter;

    private CarSelectTwoAdapter adapterTwo;

    /**
     * Groups parsed from the response; this same instance backs the left adapter, so updates must
     * mutate it.
     */
    private List<CityCarObj> list=new ArrayList<>();

    /**
     * Entries of the left item tapped last; shown by adapterTwo and read again when an entry is
     * clicked.
     */
    private List<CityObject> listTwo=new ArrayList<>();
private List<SearchCityObj> listCity=new ArrayList<>();
    private List<SearchCarClubObj> listResult=new ArrayList<>();

    private CitySelectAdapter adapterCity;

    private CarFriendRusultAdapter adapterResult;
    /**
     * Letter-to-position map, taken from the adapter afresh on each letter touch.
     */
    private HashMap<String,Integer> alphaIndexer;
    private int pageNo = 1;
private  int type=0;
    private String cityId,carId;
    public static CreatCarSelectFragment newInstance() {

        Bundle args = new Bundle();

        CreatCarSelectFragment fragment = new CreatCarSelectFragment();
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

     initTypeData();
    }

    private void initTypeData() {
        // The request completes asynchronously; onError does nothing, so on failure the lists stay
        // empty and initView is never reached.
        ServiceHelper.postUrl(ServiceHelper.IOS_CLUBCAR_TYPE, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String resultJson) {
                // onResponse expects a parsed object; a null result would make getData below
                // throw.
                CityCarObjResponse res = JsonUtils.parseJsonStrToObject(resultJson, CityCarObjResponse.class);

                // A response whose data is null skips initView, so the views get no adapters from
                // it.
                if (res.getData() != null) {
                list.clear();
                    list.addAll(res.getData());
                    initView();
                }

            }
        });

    }

    private void initView(){
        // The first call builds everything; later calls only notify, which is enough because the
        // adapters hold list and listTwo themselves.
        if(adapter==null) {
adapterTwo=new CarSelectTwoAdapter(getActivity(),listTwo);
            mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewTwo.setAdapter(adapterTwo);
            adapterTwo.setLocation(false);
            mRecyclerViewTwo.setPullRefreshEnabled(false);
            mRecyclerViewTwo.setLoadingMoreEnabled(false);
            adapterTwo.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle=new Bundle();
                    // position indexes listTwo directly, the list adapterTwo displays; the bundle
                    // carries the keys "id" and "name".
                    bundle.putString("id",listTwo.get(position).getTwoBrandId());
                    bundle.putString("name",listTwo.get(position).getTwoBrandName());
                    // The result is set before going back so the previous fragment can receive it
                    // on return.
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
                // gposition selects the group in list and position the entry within its data; that
                // entry's brand list replaces listTwo's contents.
                listTwo.clear();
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
                    // Nothing is drawn while list is empty, so the header and letter bar keep
                    // their old state.
                    if (list.size() != 0) {
                        String title = adapter.getItem(firstVisibleItem).getInitial();
                        String section = adapter.getItem(firstVisibleItem).getInitial();

                        // When the first visible row is the last one, the next initial falls back
                        // to the current section so no push happens; with list size 5 and
                        // firstVisibleItem 4, nextSecPosition equals section.
                        String nextSecPosition = firstVisibleItem + 1 < list.size() ? adapter.getItem(firstVisibleItem + 1).getInitial() : section;
                        myLetterListView.setChooseStr(section);


                     if (firstVisibleItem >= 0) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) alphaLayout.getLayoutParams();
                            // The margin is reset on every scroll so a header pushed up on an
                            // earlier frame returns to 0 once the boundary has passed.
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
                                    // A header 40 px tall over a top row ending at 25 px gives
                                    // topMargin -15, sliding the header up so the next section
                                    // seems to push it out.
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
                }
            });
        }
        else
        {
            adapter.notifyDataSetChanged();
            adapterTwo.notifyDataSetChanged();
        }
    }
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view){
        _mActivity.onBackPressedSupport();
    }
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener{

        @Override
        public void onTouchingLetterChanged(String s) {
            // A letter with no entry maps to null, and the list then stays where it is.
            alphaIndexer = adapter.getIndex();
Log.d("aaaa",""+String.valueOf(alphaIndexer));

            if(alphaIndexer.get(s)!=null) {
                int position = alphaIndexer.get(s);
                Log.d("aaaa",""+position);
                listView.setSelection(position);
            }

        }

    }
}
