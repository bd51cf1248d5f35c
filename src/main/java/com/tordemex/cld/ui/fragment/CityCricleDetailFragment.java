/*
 * Shows one city circle as a page: a header with a carousel, the circle's info, a follow or admin
 * button, pinned notices and three sort choices, above a paged, pull-to-refresh list of posts.
 * initData posts the page number, sort type and either TwoBrandId or Id to the content endpoint
 * and fills the post list. It then calls initView, which builds the recycler adapter and the
 * header views once and ends by calling initHeaderData. initHeaderData fetches the top content
 * into carCricleDetailObj, the notice list and the carousel list. initHeadViewData binds these to
 * the header on its first run and after that only refreshes the notice adapter. Every post page
 * load therefore also refetches the header data, and the header views must already exist before
 * initHeadViewData reads them.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.CarCityAdapter;
import com.tordemex.cld.adapter.NoticeListAdapter;
import com.tordemex.cld.bean.CarCricleDetailObj;
import com.tordemex.cld.bean.CarCricleDetailObjResponse;
import com.tordemex.cld.bean.CarouselList;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.bean.StickList;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.AutoViewPager;
import com.tordemex.cld.ui.view.MyListView;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Network callbacks share this fragment's state. pageNo and SortType shape the next post request.
 * list and nList are the live backing lists of the two adapters, so they are cleared and refilled
 * in place, never reassigned.
 */
public class CityCricleDetailFragment extends BaseFragment {


    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    /**
     * Holds the latest top-content response. It stays null until the first header response
     * arrives, and the share and follow click handlers check for null before using it.
     */
    private CarCricleDetailObj carCricleDetailObj;


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.carMoreBtn)
    ImageView carMoreBtn;
    private TwoButtonDialog dialog;

    /**
     * These header views are looked up by hand in initHeadView rather than bound by ButterKnife,
     * because they live in a separately inflated layout added as a recycler header.
     */
    LinearLayout actLayout, headerView,addLayout,itemShare;

    RadioGroup selectLayout;

    ImageView itemIcon, addIcon;

    TextView itemTitle, itemAtten, itemMember, emptyTv,memberTv;

    MyListView questionList;

    AutoViewPager autoPager;

    /**
     * Carousel entries built from the header response's picture list; rebuilt from scratch on each
     * header response.
     */
    private List<CarouselList> listViewPager = new ArrayList<>();

    /**
     * Backing list of the post adapter. Page 1 replaces its contents, later pages append to it.
     */
    private List<PostList> list = new ArrayList<>();

    private List<StickList> nList = new ArrayList<>();

    /**
     * One-based page index. Refresh and any sort change reset it to 1, and load-more increments it
     * before requesting.
     */
    private int pageNo = 1;

    private CarCityAdapter adapter;

    NoticeListAdapter nListAdapter;

    UMWeb web;

    /**
     * Sort value sent with each post request; the three radio buttons set it to "1", "2" or "3".
     */
    private String SortType = "1";

    /**
     * Mirrors whether the user follows this circle. The follow button reads it to choose between
     * follow and unfollow, then flips it before the server replies.
     */
    private boolean isAtten;

    /**
     * When non-null it is sent as TwoBrandId and Id is left out of both requests; Id is sent only
     * when this is null.
     */
    private String TwoBrandId;


    /**
     * Packs the three values under the keys "brandId", "id" and "name", which init reads back from
     * the arguments.
     */
    public static CityCricleDetailFragment newInstance(String name, String brandId, String id) {
        Bundle args = new Bundle();
        args.putString("brandId",brandId);
        args.putString("id",id);
        args.putString("name",name);
        CityCricleDetailFragment fragment = new CityCricleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String id;
    public CityCricleDetailFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife binding, because init writes to the bound title and more button.
        init(view);
        return view;
    }

    private void init(View view) {
        // Missing arguments leave id, TwoBrandId and the title all null rather than failing.
        id = getArguments() == null ? null : getArguments().getString("id");
        TwoBrandId = getArguments() == null ? null : getArguments().getString("brandId");
        String name = getArguments() == null ? null : getArguments().getString("name");

        txtTitle.setText(name);
        carMoreBtn.setVisibility(View.VISIBLE);



        // Starts the whole load chain; the header is only fetched after the first post response
        // comes back.
        initData();
    }

    /**
     * Request keys differ by source: with a brand it sends PageIndex, TwoBrandId and SortType,
     * otherwise PageIndex, Id and SortType. onError does nothing, so a failed request leaves the
     * list and views as they were.
     */
    private void initData() {
        Map<String,String> params = new HashMap<>();
        params.put("PageIndex", String.valueOf(pageNo));
        if(TwoBrandId != null){
            params.put("TwoBrandId",TwoBrandId);
        }else {

            params.put("Id",id);
        }
        params.put("SortType",SortType);
        ServiceHelper.postUrl(ServiceHelper.CITYCIRCLE_CONTENT, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                CarCricleDetailObjResponse res = JsonUtils.parseJsonStrToObject(response,
                        CarCricleDetailObjResponse.class);
                // With no data the list is left untouched, but initView still runs so the header
                // request is still made.
                if (res.getData() != null) {
                    // Page 1 means a fresh load (start, refresh or new sort), so old posts are
                    // dropped; any later page, for example pageNo 3, is appended to what pages 1
                    // and 2 loaded.
                    if (pageNo == 1){
                        list.clear();
                    }
                    list.addAll(res.getData().getPostList());
                }
                initView();
            }
        });
    }

    /**
     * Sends the same TwoBrandId-or-Id choice as initData but no page or sort, since the header
     * content does not depend on them.
     */
    private void initHeaderData(){
        Map<String,String> params = new HashMap<>();
        if(TwoBrandId != null){
            params.put("TwoBrandId",TwoBrandId);
        }else {
            params.put("Id",id);
        }
        ServiceHelper.postUrl(ServiceHelper.CITYCIRCLE_TOPCONTENT, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                CarCricleDetailObjResponse res = JsonUtils.parseJsonStrToObject(response,
                        CarCricleDetailObjResponse.class);
                if (res.getData() != null) {
                    // Cached for the click handlers, which read the circle id, club level and
                    // share fields from it later.
                    carCricleDetailObj = res.getData();
                    //header 数据data
                    nList.clear();
                    nList.addAll(res.getData().getStickList());

                    //赋值
                    listViewPager.clear();
                    if (res.getData() != null) {
                        // Each picture entry becomes one carousel item pairing its image with its
                        // link; the link decides later what a tap opens.
                        for (int i = 0; i < res.getData().getPicList().size(); i++) {
                            listViewPager.add(new CarouselList(res.getData().getPicList().get(i).getPic(), res.getData().getPicList().get(i).getPiclink()));
                        }
                    }

                    // Only reached when data is present, so a response without data leaves the
                    // header as it was.
                    initHeadViewData();
                }
            }
        });
    }

    /**
     * The notice adapter doubles as a first-run flag: while it is null every header view is filled
     * and listeners are attached; once set, later header responses only refresh the notice rows
     * from the refilled nList.
     */
    private void initHeadViewData() {

        if (nListAdapter == null){
            autoPager.setUrls(listViewPager);
            // Uses the post list loaded before this header response, so the empty label reflects
            // the current page results.
            if (list.size() == 0){
                emptyTv.setVisibility(View.VISIBLE);
            }else {
                emptyTv.setVisibility(View.GONE);
            }

            //是否关注  如果是管理员
            if (carCricleDetailObj.getClubLevel().equals("2") ||
                    carCricleDetailObj.getClubLevel().equals("3")){
                addIcon.setVisibility(View.GONE);
                itemAtten.setText("发活动");
            }else {
                // IfFollow "1" means already followed: the add icon is hidden; any other value
                // shows the add icon and the follow label.
                if (carCricleDetailObj.getIfFollow().equals("1")){

                    //关注了
                    isAtten = true;
                    addIcon.setVisibility(View.GONE);
                    addIcon.setImageResource(R.drawable.ic_car_check);
                    itemAtten.setText("已关注");
                }else {

                    //没有关注
                    isAtten = false;
                    addIcon.setVisibility(View.VISIBLE);
                    addIcon.setImageResource(R.drawable.ic_car_add);
                    itemAtten.setText("关注");
                }
            }


            // Logged-out users are sent to the login screen; logged-in managers open the activity
            // page and other users toggle their follow state.
            addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (App.sPreferences.getLoginState()){

                        if (carCricleDetailObj != null){

                            //判断是否是管理员
                            if (carCricleDetailObj.getClubLevel().equals("2") ||
                                    carCricleDetailObj.getClubLevel().equals("3")){
                                //管理员
                                Bundle bundle = new Bundle();
                                // Builds the manager page address, e.g. circle id 15 and user id 8
                                // give SERVER_ROOT +
                                // "/AppIndex/SendActivity?Type=2&CarId=15&UserId=8".
                                StringBuffer stringBuffer = new StringBuffer(ServiceHelper.SERVER_ROOT + "/AppIndex/SendActivity");
                                stringBuffer.append("?Type=2&CarId=");
                                stringBuffer.append(carCricleDetailObj.getCarCircleId());
                                stringBuffer.append("&UserId=");
                                stringBuffer.append(App.sPreferences.getUserId());
                                bundle.putString("title","发活动");
                                bundle.putString("url",stringBuffer.toString());
                                bundle.putString("type","type");
                                CommUtil.openSingleInvitFragmentActivityByBundle(getActivity(), WebUrNoBarlFragment.class,bundle);

                            }else {
                                // The label, icon and flag are switched at once, without waiting
                                // for the reply; postStatue only reports the outcome by toast and
                                // does not undo the switch.
                                if (isAtten){
                                    //关注了 需要取消关注
                                    isAtten = false;
                                    Map<String,String> params = new HashMap<>();
                                    params.put("CarId",carCricleDetailObj.getCarCircleId());
                                    params.put("Type","0");
                                    params.put("ConcernType","1");
                                    // ConcernType "1" unfollows and "0" follows, both with Type
                                    // "0" and the circle id as CarId.
                                    postStatue(ServiceHelper.CONCERNAPI,params,"取消关注成功","系统出错");
                                    addIcon.setVisibility(View.VISIBLE);
                                    addIcon.setImageResource(R.drawable.ic_car_add);
                                    itemAtten.setText("关注");
                                }else {
                                    //没有关注 增加关注
                                    isAtten =true;
                                    Map<String,String> params = new HashMap<>();
                                    params.put("CarId",carCricleDetailObj.getCarCircleId());
                                    params.put("Type","0");
                                    params.put("ConcernType","0");
                                    postStatue(ServiceHelper.CONCERNAPI,params,"关注成功","系统出错");

                                    addIcon.setVisibility(View.GONE);
                                    addIcon.setImageResource(R.drawable.ic_car_check);
                                    itemAtten.setText("已关注");
                                }
                            }
                        }
                    }else {
                        CommUtil.openSingleFragmentActivity(getActivity(),LoginFragment.class);
                    }
                }
            });

            // Loads the circle picture into the header icon, showing the error drawable if loading
            // fails.
            Glide.with(this)
                    .load(carCricleDetailObj.getCarCircPic())
                    .error(R.drawable.default_error)
                    .into(itemIcon);
            //初始化header数据
            if (carCricleDetailObj != null){
                itemTitle.setText(carCricleDetailObj.getCarCircleName());
                // Shows the follower count after a fixed prefix; the count comes straight from the
                // response.
                memberTv.setText("关注 "+carCricleDetailObj.getAttentionNum());
                StringBuffer stringBuffer = new StringBuffer();
                // Joins manager names, each followed by a space, so managers A and B display as "A
                // B ".
                for (int i = 0;i<carCricleDetailObj.getAdminiList().size();i++){
                    stringBuffer.append(carCricleDetailObj.getAdminiList().get(i).getManagerName());
                    stringBuffer.append(" ");
                }
                itemMember.setText(stringBuffer.toString());

                // Wraps nList itself, so later header responses that refill nList only need
                // notifyDataSetChanged.
                nListAdapter = new NoticeListAdapter(getActivity(), nList);
                nListAdapter.setCarCity(true);
                questionList.setAdapter(nListAdapter);

                questionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // Looks the post id up in nList by position, so the list must still match
                        // what the adapter shows.
                        bundle.putString("Id", nList.get(position).getId());
                        CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                    }
                });

                actLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("ClubId",carCricleDetailObj.getCarCircleId());
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarCricleActFragment.class, bundle);
                    }
                });
            }
        }else {
            nListAdapter.notifyDataSetChanged();
        }


    }


    /**
     * Returns early if the fragment is detached, because the adapter and header inflation need an
     * Activity.
     */
    private void initView() {
        if (getActivity() == null) {
            return;
        }
        // Set on every call, replacing the previous listener; both actions wait 1000 ms and then
        // call the completion method right after issuing the request, not when the reply arrives.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts at page 1 so initData clears the list before adding the
                        // fresh posts.
                        pageNo = 1;
                        initData();
                        mRecyclerView.refreshComplete();
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more asks for the next page; for example after pages 1 and 2, this
                        // requests page 3 and appends it.
                        pageNo++;
                        initData();
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // The adapter is created once over the shared list; later calls only notify it, since list
        // is changed in place.
        if (adapter == null) {
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            adapter = new CarCityAdapter(getActivity(), list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    Bundle bundle = new Bundle();
                    // Uses the position the adapter reports to find the post id in list.
                    bundle.putString("Id", list.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                }
            });

            // The header is built together with the adapter, so its views exist before the
            // empty-label code below and before initHeadViewData runs.
            initHeadView();

        } else {
            adapter.notifyDataSetChanged();
        }
        // Sets the empty label's text here; initHeadViewData only toggles its visibility.
        if (list.size() == 0) {
            emptyTv.setVisibility(View.VISIBLE);
            emptyTv.setText("暂无帖子");
        } else {
            emptyTv.setVisibility(View.GONE);

        }

        // Chains the header request after every post load, including refreshes and load-more
        // pages.
        initHeaderData();
    }
    /**
     * Builds the header only once: headerView being non-null means it already exists, and then
     * only the notice adapter is refreshed.
     */
    private void initHeadView() {
        if (headerView == null) {
            if (getActivity() == null) {


            } else {
                // Inflated without a parent, then attached through addHeaderView so it scrolls
                // with the posts.
                headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_car_city_detail_header, null);
                mRecyclerView.addHeaderView(headerView);
                //初始化view操作等
                selectLayout = (RadioGroup) headerView.findViewById(R.id.selectLayout);
                itemIcon = (ImageView) headerView.findViewById(R.id.itemIcon);
                addIcon = (ImageView) headerView.findViewById(R.id.addIcon);
                emptyTv = (TextView) headerView.findViewById(R.id.emptyTv);

                itemTitle = (TextView) headerView.findViewById(R.id.itemTitle);
                itemMember = (TextView) headerView.findViewById(R.id.itemMember);
                itemAtten = (TextView) headerView.findViewById(R.id.itemAtten);
                memberTv = (TextView) headerView.findViewById(R.id.memberTv);

                itemShare = (LinearLayout) headerView.findViewById(R.id.itemShare);
                addLayout = (LinearLayout) headerView.findViewById(R.id.addLayout);

                actLayout = (LinearLayout) headerView.findViewById(R.id.actLayout);
                autoPager = (AutoViewPager) headerView.findViewById(R.id.autoPager);
                // Gives the carousel a 2:1 shape from the screen width, e.g. 1080 px wide gives a
                // 540 px tall pager, with a 7 dp bottom margin.
                int height = App.SCREEN_WIDTH/2;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.setMargins(0,0,0, DataTools.dip2px(getActivity(),7));
                autoPager.setLayoutParams(params);
                autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // numeric links open a post, other links open a web page
                        if (!StringUtil.isBlankEmpty(listViewPager.get(position).getLinks())) {

                            // Reads the link by carousel position from listViewPager, which must
                            // match the URLs given to the pager.
                            if (CommUtil.isNumber(listViewPager.get(position).getLinks())) {

                                Bundle bundle = new Bundle();
                                bundle.putString("Id", listViewPager.get(position).getLinks());
                                bundle.putString("title", "帖子详情");
                                CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                            } else {

                                Bundle bundle = new Bundle();
                                bundle.putString("title", "详情");
                                bundle.putString("url", listViewPager.get(position).getLinks());
                                bundle.putString("isAct", "isAct");
                                CommUtil.openSingleFragmentActivityByBundle(getActivity(),
                                        WebFragment.class, bundle);
                            }

                        }

                    }
                });

                //分享
                itemShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (carCricleDetailObj == null) {
                            return;
                        }

                        // Kept in a field because the share board callback below sends this same
                        // media after the user picks a platform.
                        web = new UMWeb(carCricleDetailObj.getShareLink());
                        UMImage image = new UMImage(getActivity(), carCricleDetailObj.getSharePic());
                        web.setTitle(carCricleDetailObj.getShareTitle());
                        web.setThumb(image);
                        web.setDescription(carCricleDetailObj.getShareDesc());
                        // Offers QQ, WeChat and WeChat Moments, plus one custom Sina button
                        // identified by the keyword "umeng_sharebutton_sina".
                        new ShareAction(getActivity())
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                                        SHARE_MEDIA.WEIXIN_CIRCLE)
                                .addButton("umeng_sharebutton_sina", "umeng_sharebutton_sina", "umeng_socialize_sina", "umeng_socialize_sina")
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                    }
                });


                questionList = (MyListView) headerView.findViewById(R.id.questionList);

                // Any sort choice resets to page 1 and reloads, so the list is replaced, not mixed
                // with posts from another order.
                selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        switch (i) {
                            case R.id.radioOne:
                                SortType = "1";
                                pageNo =1;
                                initData();

                                break;
                            case R.id.radioTwo:
                                pageNo =1;
                                SortType = "2";
                                initData();

                                break;
                            case R.id.radioThree:
                                pageNo =1;
                                SortType = "3";
                                initData();

                                break;
                            default:
                                break;
                        }
                    }
                });


                // Checking the first option changes the group's selection and fires the listener
                // above, which loads page 1 with SortType "1".
                RadioButton radioButton = (RadioButton) headerView.findViewById(R.id.radioOne);
                radioButton.setChecked(true);

            }
        } else {
            nListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Custom board buttons arrive with a null platform, so the Sina button is matched by its
     * keyword; real platforms share the stored media directly.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                // Only the custom Sina button is handled; any other custom keyword with a null
                // platform does nothing.
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_sina")) {
                    new ShareAction(getActivity())
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener)
                            .share();
                }
            } else {
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(umShareListener)
                        .share();
            }
        }
    };

    //自定义的回调
    private UMShareListener umShareListener = new UMShareListener() {
        // Reports the share outcome by toast; onStart needs no action.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.toast(getActivity(), "分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.toast(getActivity(), "分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.toast(getActivity(), "分享取消了");
        }
    };

    //发送关注 和 取消关注
    private void postStatue(String url,Map<String,String> params,final String msg,final String msgTwo){
        // Used for both follow and unfollow: msg is shown when the reply reports statue true,
        // msgTwo when it reports false, and nothing when the reply has no data. A request error
        // shows the exception message.
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                ToastUtils.toast(getActivity(),e.getMessage());
            }

            @Override
            public void onResponse(String response) {

                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response,
                        StatueObjResponse.class);


                if (res.getData() != null){

                    if (res.getData() != null && res.getData().isStatue()){
                        ToastUtils.toast(getActivity(),msg);
                    }else {
                        ToastUtils.toast(getActivity(),msgTwo);
                    }
                }
            }
        });
    }

    @OnClick(R.id.btnBackBtn)
    public void btnBackBtn(View view){
        // Goes back through the host activity rather than the system back key.
        _mActivity.onBackPressedSupport();
    }
    @OnClick(R.id.carMoreBtn)
    public void carMoreBtnBtn(View view){

        // The dialog is built once and reused, so the three click handlers are attached only the
        // first time.
        if (dialog == null) {
            // Each of the three buttons dismisses the dialog, then opens the invite list, talk or
            // video screen when logged in, or the login screen otherwise.
            dialog = new TwoButtonDialog(getActivity(), R.layout.three_img_pop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (App.sPreferences.getLoginState()){

                        CommUtil.openSingleInvitFragmentActivity(getActivity(), InvitListFragment.class);
                    }else {
                        CommUtil.openSingleFragmentActivity(getActivity(),LoginFragment.class);
                    }

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (App.sPreferences.getLoginState()){

                        CommUtil.openSingleFragmentActivity(getActivity(), TalkFragment.class);
                    }else {
                        CommUtil.openSingleFragmentActivity(getActivity(),LoginFragment.class);
                    }

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (App.sPreferences.getLoginState()){

                        CommUtil.openSingleFragmentActivity(getActivity(), VedioFragment.class);
                    }else {
                        CommUtil.openSingleFragmentActivity(getActivity(),LoginFragment.class);
                    }

                }
            });
            dialog.show();

        } else {

            dialog.show();
        }
    }
}
