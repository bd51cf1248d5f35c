/*
 * Builds a square screen: a header with the user's club list and entry buttons, above a
 * RecyclerView fed with two more lists. Each time the fragment becomes visible with the user
 * logged in, it posts three page requests to the same endpoint, differing only in LId: 1 fills
 * listCarFriend for the header, 2 fills listCar and 3 fills listCity. The LId 1 request runs on
 * its own. Requests 2 and 3 run in sequence, and the third reply, success or error, calls initView
 * to build or refresh the adapter. When logged out, the lists are emptied and initView runs
 * without any request.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.CarFriendListAdapter;
import com.tordemex.cld.adapter.CarSquareAdapter;
import com.tordemex.cld.bean.CarSquareObj;
import com.tordemex.cld.bean.CarSquareObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.MyListView;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayCarSquareFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    /**
     * Main list adapter. It stays null until the first initView, which is how initView tells a
     * first build from a refresh.
     */
    private CarSquareAdapter adapter;

    /**
     * Reply data for LId 1. The header adapter holds this same list object, so filling it and
     * notifying the adapter is enough to redraw the header.
     */
    private List<CarSquareObj> listCarFriend = new ArrayList<>();
    private List<CarSquareObj> listCar=new ArrayList<>();
    private List<CarSquareObj> listCity=new ArrayList<>();
    /**
     * Passed to the main adapter alongside listCar and listCity. It gets its two entries only on
     * the first initView.
     */
    private List<String> list=new ArrayList<>();

    private CarSquareAdapter adapterCityList;

    private LinearLayout layoutHeader;
    MyListView carFriendList;
    TextView itemMore;

    /**
     * One-based page numbers sent as PageIndex for LId 3, 2 and 1. Each reply clears its list only
     * when its page is 1, so later pages append.
     */
    private int pageNoCity=1;
    private int pageNoCar=1;
    private int pageNoFriend=1;
    public static PlayCarSquareFragment newInstance() {
        Bundle args = new Bundle();

        PlayCarSquareFragment fragment = new PlayCarSquareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_recyler, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }


    private void init(View view) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Pages reset to 1 on every appearance, so each reply replaces its list instead of adding
        // to it.
        if(App.sPreferences.getLoginState()){

            pageNoFriend=1;
            pageNoCar=1;
            pageNoCity=1;
            initOneData();
            // initOneData and initTwoData run concurrently. The friend reply may come before or
            // after the header adapter exists, which is why initOneData checks adapterCar for
            // null.
            initTwoData();
        }else {
            listCarFriend.clear();
            listCar.clear();
            listCity.clear();
            initView();
        }
    }

    private void initOneData() {
        Map<String,String> params=new HashMap<>();
        params.put("LId","1");
        params.put("PageIndex",String.valueOf(pageNoFriend));
        ServiceHelper.postUrl(ServiceHelper.PLAYRIM_CARSQUARE,params,new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // A failed request leaves the header list empty, and the header list adapter is
                // told of the change once it exists.
                listCarFriend.clear();
                if(adapterCar!=null){
                    adapterCar.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaa","onResponseL :"+response);
                CarSquareObjResponse res= JsonUtils.parseJsonStrToObject(response,CarSquareObjResponse.class);
                // A reply without data leaves the list as it was, even on page 1. Example: after
                // itemMore asks for page 2, five new entries are appended to the first five,
                // giving ten.
                if (res.getData() != null) {
                    if(pageNoFriend==1){
                        listCarFriend.clear();
                    }
                    listCarFriend.addAll(res.getData());
                    // adapterCar is null if this reply beats the first initView. The items still
                    // show, because HeaderData later binds the same list.
                    if(adapterCar!=null){
                        adapterCar.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initTwoData() {
        Map<String,String> params=new HashMap<>();
        params.put("LId","2");
        params.put("PageIndex",String.valueOf(pageNoCar));
        ServiceHelper.postUrl(ServiceHelper.PLAYRIM_CARSQUARE,params,new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // On error the list is emptied and the chain still goes on to LId 3, so initView
                // runs whatever happens here.
                listCar.clear();
                initThreeData();
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaa","onResponseL :"+response);
                CarSquareObjResponse res= JsonUtils.parseJsonStrToObject(response,CarSquareObjResponse.class);
                // Cleared before the null check, so page 1 with no data leaves an empty list.
                if(pageNoCar==1){
                    listCar.clear();
                }
                if (res.getData() != null) {
                    listCar.addAll(res.getData());
                }
                initThreeData();
            }
        });
    }
    private void initThreeData() {
        Map<String,String> params=new HashMap<>();
        params.put("LId","3");
        params.put("PageIndex",String.valueOf(pageNoCity));
        ServiceHelper.postUrl(ServiceHelper.PLAYRIM_CARSQUARE,params,new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                // Both outcomes end in initView, which makes this the last step of the 2-then-3
                // chain.
                listCity.clear();
                initView();
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaa","onResponseL :"+response);
                CarSquareObjResponse res= JsonUtils.parseJsonStrToObject(response,CarSquareObjResponse.class);
                if(pageNoCity==1){
                    listCity.clear();
                }
                if (res.getData() != null) {
                    listCity.addAll(res.getData());
                }
                initView();
            }
        });
    }
    /**
     * 加载数据
     */
    private void initView() {
        // On the first call, attaches the layout manager, adapter and header once. Later calls
        // only push the current lists into the existing adapter and refresh the header.
        if (adapter == null) {
            list.add("1");
            list.add("1");
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter=new CarSquareAdapter(getActivity(),list,listCar,listCity);
            mRecyclerView.setAdapter(adapter);
            initHeaderView();

            // Pull-to-refresh and load-more are switched off, so fresh data arrives only through
            // onSupportVisible.
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setPullRefreshEnabled(false);

        } else {
            // Passes listCar and listCity again, together with two fixed arguments of 1, to the
            // adapter's own refresh method.
            adapter.changeData(listCar,listCity,1,1);
            HeaderData();
        }


    }

    /**
     * 初始化头部
     */
    private LinearLayout carFriendBtn;
    private TextView itemEmpty;
    private void initHeaderView() {
        // The header is inflated and added to the adapter only once. The early return covers a
        // fragment no longer attached, where there is no context to inflate with.
        if (layoutHeader == null) {
            if (getActivity() == null) return;
            layoutHeader = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_playcar_square_header, null);
            adapter.addHeaderView(layoutHeader);
        }
        // Views are looked up again on each call, and every click listener below is set anew,
        // replacing earlier ones.
        carFriendList= (MyListView) layoutHeader.findViewById(R.id.carFriendList);
        itemMore = (TextView) layoutHeader.findViewById(R.id.itemMore);
        LinearLayout labelTvOne = (LinearLayout) layoutHeader.findViewById(R.id.labelTvOne);
        LinearLayout labelTvTwo = (LinearLayout) layoutHeader.findViewById(R.id.labelTvTwo);
        itemEmpty= (TextView) layoutHeader.findViewById(R.id.itemEmpty);
        HeaderData();
        carFriendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // Position indexes listCarFriend directly, since the header adapter is built on
                // that list.
                bundle.putString("id",listCarFriend.get(position).getId());
                CommUtil.openSingleFragmentActivityByBundle(getActivity(),CarFriendDetailFragment.class,bundle);

            }
        });
        carFriendBtn= (LinearLayout) layoutHeader.findViewById(R.id.carFriendBtn);
        carFriendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommUtil.openSingleFragmentActivity(getActivity(), CarFriendFragment.class);
            }
        });
        carBtn= (LinearLayout) layoutHeader.findViewById(R.id.carBtn);
        carBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // Both buttons open a circle list screen, passing a title and a type: "1" here and
                // "2" for cityBtn, each to a different fragment class.
                bundle.putString("title","车系圈");
                bundle.putString("type","1");
                CommUtil.openSingleFragmentActivityByBundle(getActivity(),CityOrCityCricleFragment.class,bundle);


            }
        });
        cityBtn= (LinearLayout) layoutHeader.findViewById(R.id.cityBtn);
        cityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("title","地区");
                bundle.putString("type","2");
                CommUtil.openSingleFragmentActivityByBundle(getActivity(),CityCricleFragment.class,bundle);

            }
        });

    }
    private LinearLayout carBtn;
    private LinearLayout cityBtn;

    private CarFriendListAdapter adapterCar;
    /**
     * 车友加入圈子
     */
    private void HeaderData() {
        // Creates the header adapter on first use and only notifies it afterwards. The empty or
        // filled layout is then chosen from the current size of listCarFriend.
        if(adapterCar==null){
            adapterCar=new CarFriendListAdapter(getActivity(),listCarFriend);
            carFriendList.setAdapter(adapterCar);
        }else {
            adapterCar.notifyDataSetChanged();
        }
        // With no entries the list is hidden, and the empty text becomes a link to
        // CarFriendFragment.
        if(listCarFriend.size()==0){
            carFriendList.setVisibility(View.GONE);
            itemEmpty.setVisibility(View.VISIBLE);
            itemEmpty.setText(Html.fromHtml("您还没<font color='##5395fe'>加入或创建 </font>任何车友会哦 "));
            itemEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommUtil.openSingleFragmentActivity(getActivity(), CarFriendFragment.class);
                }
            });
        }else {
            carFriendList.setVisibility(View.VISIBLE);
            itemEmpty.setVisibility(View.GONE);
            if(listCarFriend.size()>=1){
                itemMore.setVisibility(View.VISIBLE);
                itemMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // More is requested only when every loaded page was full, at five entries
                        // per page. Example: page 1 with 5 entries gives 5 >= 1*5, so page 2 is
                        // fetched. With 3 entries, 3 < 5, and the text changes to say nothing more
                        // is left.
                        if(listCarFriend.size()>=pageNoFriend*5){
                            pageNoFriend++;
                            initOneData();
                        }else {
                            itemMore.setText("没有更多了");
                        }
                    }
                });
            }else {
                itemMore.setVisibility(View.GONE);
            }
        }
    }
}
