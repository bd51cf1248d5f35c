/*
 * Shows one car club's page: a header with the club's details, a banner carousel, a pinned-post
 * list, a question box and sort buttons, all above a paged list of the club's posts. Loading
 * starts in onSupportVisible, which requests page one of the posts. Every posts response goes
 * through initView, which builds the adapter and header views once and then requests the club
 * details, and initHeader writes that response into the header. The fields pageNo and SortType are
 * shared by the first load, pull-to-refresh, load-more, the sort buttons and question submission,
 * and carFriendDetailObj gates most header clicks until the detail response has arrived.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.tordemex.cld.adapter.CarFriendDetailAdapter;
import com.tordemex.cld.adapter.NoticeListAdapter;
import com.tordemex.cld.bean.ArticleObjListResponse;
import com.tordemex.cld.bean.ArticleObject;
import com.tordemex.cld.bean.CarFriendDetailObj;
import com.tordemex.cld.bean.CarouselList;
import com.tordemex.cld.bean.CarouselListTwo;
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
import com.jcodecraeer.xrecyclerview.ProgressStyle;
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

public class CarFriendDetailFragment extends BaseFragment{
    /**
     * Bound by ButterKnife in onCreateView. Its loading listener, adapter and header view are
     * attached only on the first posts response, in initView.
     */
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Inflated once in initHeadView. The null check there keeps later initView calls from adding a
     * second header.
     */
    LinearLayout headerView;
    /**
     * Created once in initView over the list field. Later responses refill that same list and only
     * call notifyDataSetChanged, so list must be cleared and refilled in place and never
     * reassigned.
     */
    private CarFriendDetailAdapter adapter;
    private List<ArticleObject> list = new ArrayList<>();
    /**
     * Pinned posts from the club-detail response, shown through nListAdapter. It is refilled in
     * place so the adapter built on it in initHeader keeps working after each reload.
     */
    private List<StickList> nList = new ArrayList<>();
    /**
     * Raw carousel entries from the club-detail response. initHeader converts them into
     * CarouselList items for the banner.
     */
    private List<CarouselListTwo> listPic = new ArrayList<>();
    /**
     * Club id read from the arguments in init. It is sent as ClubId for posts and details, and as
     * CarId when a question is submitted.
     */
    private String id;
    /**
     * Page index of the posts request, starting at 1. Page 1 replaces the list and higher pages
     * append to it; the same value is also sent as PageIndex with the club-detail request.
     */
    private int pageNo = 1;
    //页面头部头像
    ImageView itemIcon;
    //头部标题
    TextView itemTitle;
    //头部排行
    TextView itemRink;
    //头部成员数
    TextView memberTv;
    //分享按钮
    LinearLayout itemShare;
    //等级
    TextView levelTv;
    //加入按钮
    TextView addTv;
    //问题ICON
    TextView quesIcon;
    //问题布局
    LinearLayout quesLayout;
    //活动布局
    LinearLayout actLayout;
    //通知布局
    TextView notifyTv;
    //提交问题按钮
    TextView questionTv;
    //问题内容
    EditText questionEdit;
    //领袖问答
    MyListView questionList;
    /**
     * Created on the first club-detail response over nList; later responses only notify it.
     */
    NoticeListAdapter nListAdapter;
    //ViewPager广告页
    AutoViewPager autoPager;
    //无数据时的提示语
    TextView emptyTv;
    //新建按钮
    TextView creatBtn;
    //选择布局
    RadioGroup selectLayout;
    /**
     * Sort order sent as Type with the posts request. The radio group sets it to "1", "2" or "3",
     * and every change restarts from page 1.
     */
    private String SortType = "1";
    //车友会详情
    private CarFriendDetailObj carFriendDetailObj;
    //弹出浮动菜单
    private TwoButtonDialog dialog;
    /**
     * Share content built on each tap of the share button. It is kept in a field because
     * shareBoardlistener reads it later, when the user picks a platform on the share board.
     */
    UMWeb web;
    /**
     * Carries the club id in the arguments under "id", where init reads it back.
     */
    public static CarFriendDetailFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString("id", id);
        CarFriendDetailFragment fragment = new CarFriendDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout and binds the annotated views and click handlers, then reads the club
     * id. No request is made here; the first load comes from onSupportVisible.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carfriend_detail,container,false);
        ButterKnife.bind(this,view);
        init(view);

        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (autoPager!=null){

            autoPager.startLoopViewPager();
        }
        // Reloads the post list from page 1 every time the fragment becomes visible, using the
        // current SortType. Returning after paging therefore replaces the list rather than
        // appending to it.
        pageNo = 1;
        initData();
    }

    /**
     * Stops the banner's automatic paging while the page is hidden; it is restarted in
     * onSupportVisible.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (autoPager!=null){

            autoPager.stopLoopViewPager();
        }
    }

    private void init(View view) {
        // With no arguments the id stays null, and the requests then send a null ClubId.
        id = getArguments() == null?null:getArguments().getString("id");

    }

    //加载头部的数据
    private void initHeaderData() {
        // The request is skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null){

            Map<String,String> params = new HashMap<>();
            // Sends the shared pageNo as PageIndex, so after a load-more to page 3 the detail
            // request also carries 3.
            params.put("PageIndex", String.valueOf(pageNo));
            params.put("ClubId", id);
            ServiceHelper.postUrl(ServiceHelper.CLUB_DETAILSAPI, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {
    
                }
    
                @Override
                public void onResponse(String response) {
                    Log.i("aaaa", "车友会详情"+response);
                    // The detail object sits under the response's Data key, so that part is
                    // extracted first and then parsed.
                    String data = JsonUtils.getJsonSubStringByKey(response,"Data");
                    carFriendDetailObj = JsonUtils.parseJsonStrToObject(data,CarFriendDetailObj.class);
                    // Each list is replaced only when the response includes it. If a list is
                    // missing or the parse yields null, the previous items stay in place.
                    if (carFriendDetailObj != null && carFriendDetailObj.getStickList() != null){

                        nList.clear();
                        nList.addAll(carFriendDetailObj.getStickList());
                    }
                    if (carFriendDetailObj != null && carFriendDetailObj.getCarouselList()!=null){

                        listPic.clear();
                        listPic.addAll(carFriendDetailObj.getCarouselList());
                    }
                    // Runs even when parsing failed; initHeader then does nothing because
                    // carFriendDetailObj is null.
                    initHeader();
                }
            });
        }
    }

    //帖子列表加载
    private void initData() {
        Map<String,String> params = new HashMap<>();
        params.put("PageIndex", String.valueOf(pageNo));
        params.put("ClubId", id);
        params.put("Type", SortType);
        ServiceHelper.postUrl(ServiceHelper.GETTOPICAPI, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Request failures are ignored, so on an error the list and loading indicators are
                // left as they are.
                ArticleObjListResponse res = JsonUtils.parseJsonStrToObject(response,ArticleObjListResponse.class);
                // A response with null data leaves the list untouched but still goes on to
                // initView, which refreshes the view and the header.
                if (res.getData() != null){
                    if (res.getData().size()>0){

                        // Example: page 1 with 10 posts replaces the list with those 10; page 2
                        // with 10 more appends them for 20, and each case ends its own loading
                        // indicator.
                        if (pageNo == 1){
                            list.clear();
                            list.addAll(res.getData());
                            mRecyclerView.refreshComplete();
                        }else {
                            list.addAll(res.getData());
                            mRecyclerView.loadMoreComplete();
                        }
                    }else {
                        // An empty page beyond the first tells the list there is no more to load,
                        // and pageNo keeps the higher value. An empty first page ends the refresh
                        // and clears the list so the empty hint shows.
                        if (pageNo != 1){
                            mRecyclerView.setNoMore(true);
                        }else {
                            mRecyclerView.refreshComplete();
                        }
                        if (pageNo == 1){
                            if (res.getData().size() == 0){
                                list.clear();
                            }
                        }
                    }
                }
                // Runs after every posts response, so the first response builds the views and each
                // later one refreshes them and reloads the club details.
                initView();
            }
        });
    }

    private void initView() {
        // The null adapter marks the first run. Loading listeners, styles, the adapter and the
        // header are set up only then.
        if (adapter == null){

            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Both listeners wait one second before requesting. They signal completion
                    // right after issuing the request, and the response handler signals it again
                    // when the data arrives.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo = 1;
                            initData();
                            mRecyclerView.refreshComplete();
                        }
                    },1000);
                }

                @Override
                public void onLoadMore() {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Moves to the next page before requesting, so the response handler
                            // sees pageNo above 1 and appends.
                            pageNo++;
                            initData();
                            mRecyclerView.loadMoreComplete();
                        }
                    },1000);

                }
            });
            mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            adapter = new CarFriendDetailAdapter(getActivity(),list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            // The header is built here, after the adapter is set, and before emptyTv is used
            // below, because emptyTv lives inside the header.
            initHeadView();
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {

                    Bundle bundle = new Bundle();
                    // Opens the tapped post by its id in the article screen.
                    bundle.putString("Id",list.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(),bundle);
                }
            });
        }else {


            adapter.notifyDataSetChanged();
        }
        // The hint sits in the header, so it shows above an empty list instead of replacing it.
        if (list.size() == 0){

            emptyTv.setVisibility(View.VISIBLE);
            emptyTv.setText("暂无帖子");
        }else {

            emptyTv.setVisibility(View.GONE);
        }
        // Requests the club details after every posts response, including load-more pages.
        initHeaderData();

    }

    private void initHeadView() {
        // Skipped when detached. headerView then stays null and the next initView call does not
        // retry, because the adapter already exists.
        if (getActivity() != null){

            if (headerView == null) {
                headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_carfriend_detail_header,null);
                mRecyclerView.addHeaderView(headerView);

                selectLayout = (RadioGroup) headerView.findViewById(R.id.selectLayout);
                //车友会头像
                itemIcon =(ImageView)headerView.findViewById(R.id.itemIcon);
                //车友会标题
                itemTitle = (TextView)headerView.findViewById(R.id.itemTitle);
                emptyTv = (TextView)headerView.findViewById(R.id.emptyTv);
                //车友会排行
                itemRink =(TextView)headerView.findViewById(R.id.itemRink);
                //加入按钮
                addLayout = (LinearLayout)headerView.findViewById(R.id.addLayout);
                //车友会成员数
                memberTv = (TextView)headerView.findViewById(R.id.memberTv);
                //分享按钮
                itemShare = (LinearLayout)headerView.findViewById(R.id.itemShare);
                //车友会等级
                levelTv = (TextView)headerView.findViewById(R.id.levelTv);
                //加入按钮
                addTv = (TextView)headerView.findViewById(R.id.addTv);
                //图片按钮
                quesIcon = (TextView) headerView.findViewById(R.id.quesIcon);
                //问题布局
                quesLayout = (LinearLayout)headerView.findViewById(R.id.quesLayout);
                //活动布局
                actLayout = (LinearLayout)headerView.findViewById(R.id.actLayout);
                // 通知布局
                notifyTv = (TextView)headerView.findViewById(R.id.notifyTv);
                //提交问题按钮
                questionTv = (TextView)headerView.findViewById(R.id.questionTv);
                //问题内容
                questionEdit = (EditText)headerView.findViewById(R.id.questionEdit);
                //ViewPager
                autoPager = (AutoViewPager) headerView.findViewById(R.id.autoPager);
                //领袖问答
                questionList = (MyListView)headerView.findViewById(R.id.questionList);

                // The banner is half the screen width high, so a 1080 px wide screen gives 540 px,
                // with a 7 dp bottom margin converted to pixels.
                int height = App.SCREEN_WIDTH / 2;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.setMargins(0, 0, 0, DataTools.dip2px(getActivity(), 7));
                autoPager.setLayoutParams(params);

                // Enables the question icon and submit text only while the box holds text. The
                // layout's click handler checks that icon, so taps on an empty box do nothing.
                questionEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() != 0){

                            quesIcon.setEnabled(true);
                            questionTv.setEnabled(true);
                        }else {

                            quesIcon.setEnabled(false);
                            questionTv.setEnabled(false);
                        }
                    }
                });
                quesLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (quesIcon.isEnabled()){

                            // Logged-out users are sent to the login screen. Logged-in users must
                            // have joined the club to ask a question.
                            if (App.sPreferences.getLoginState()){
                                // carFriendDetailObj is filled only by the header response. A tap
                                // before that response arrives is ignored.
                                if (carFriendDetailObj == null) return;
                                if (carFriendDetailObj.isIfJoin()){

                                    // Rejects blank input and anything shorter than 6 characters.
                                    // For example, "abcde" (5 characters) gets the warning toast
                                    // and "abcdef" is sent.
                                    if (StringUtil.isBlankEmpty(questionEdit.getText().toString()) || questionEdit.getText().toString().length() < 6){

                                        ToastUtils.toast(getActivity(),"字数不够,请重新输入问题提问");
                                    }else {
                                        // sendQuestion reads the box while building its request,
                                        // so it must run before the box is cleared on the next
                                        // line.
                                        sendQuestion();
                                        questionEdit.setText("");
                                    }
                                }else {

                                    ToastUtils.toast(getActivity(), "你还未加入该车友会，不能提问！");
                                }
                            }else {

                                CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                            }
                        }
                    }
                });
                // Opens the join screen only for a logged-in user who has not joined yet, passing
                // the club id from the detail response rather than the argument. Taps by members
                // do nothing.
                addTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (App.sPreferences.getLoginState()){
                            if (carFriendDetailObj == null) return;
                            if (!carFriendDetailObj.isIfJoin()){
                                Bundle bundle = new Bundle();
                                bundle.putString("id",carFriendDetailObj.getClubId());
                                CommUtil.openSingleFragmentActivityByBundle(getActivity(), JoinUsFragment.class,bundle);
                            }
                        }else {

                            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                        }
                    }
                });
                // Opens the club's activity list with type "3". Taps before the detail response
                // arrives are ignored.
                actLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (carFriendDetailObj == null) return;
                        Bundle bundle = new Bundle();
                        bundle.putString("type","3");
                        bundle.putString("ClubId",carFriendDetailObj.getClubId());
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(),CarCricleActFragment.class,bundle);
                    }
                });
                notifyTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (carFriendDetailObj == null) return;
                        Bundle bundle = new Bundle();
                        bundle.putString("ClubLevel",carFriendDetailObj.getClubLevel());
                        bundle.putString("ClubId",carFriendDetailObj.getClubId());
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(),CarFriendNotifyFragment.class,bundle);
                    }
                });
                // Each button sets its sort type and reloads from page 1. Any other checked id
                // changes nothing.
                selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId){
                            case R.id.radioOne:
                                SortType = "1";
                                pageNo = 1;
                                initData();
                                break;
                            case R.id.radioTwo:
                                SortType = "2";
                                pageNo = 1;
                                initData();
                                break;
                            case R.id.radioThree:
                                SortType = "3";
                                pageNo = 1;
                                initData();
                                break;
                        }
                    }
                });
                ((RadioButton)headerView.findViewById(R.id.radioOne)).setChecked(true);
            }
        }
    }

    /**
     * Does nothing until the club-detail response has produced carFriendDetailObj. Each call
     * rebuilds the banner list and resets the click listeners on the banner, member count and
     * share button.
     */
    private void initHeader() {
        if (carFriendDetailObj != null){
            // A new list is built on each call. The banner click listener reads positions from
            // this same list, so the two stay in step.
            List<CarouselList> lists = new ArrayList<>();
            for (int i = 0;i<listPic.size() ;i++){
                lists.add(new CarouselList(listPic.get(i).getPic(),listPic.get(i).getPiclink()));
            }
            autoPager.setUrls(lists);
            autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Blank links are ignored. A link CommUtil.isNumber accepts is taken as a post
                    // id and opens the article screen; any other link opens in WebFragment as a
                    // URL.
                    if(StringUtil.isBlankEmpty(lists.get(position).getLinks())){
                        return;
                    }
                    if (CommUtil.isNumber(lists.get(position).getLinks())){
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", lists.get(position).getLinks());
                        bundle.putString("title","帖子详情");
                        CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title","详情");
                        bundle.putString("url",lists.get(position).getLinks());
                        bundle.putString("isAct","isAct");
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebFragment.class, bundle);
                    }
                }
            });
            // The pinned-post adapter is created on the first detail response; later responses
            // have already refilled nList and only need a notify.
            if (nListAdapter == null){
                nListAdapter = new NoticeListAdapter(getActivity(),nList);
                questionList.setAdapter(nListAdapter);
                questionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Id",nList.get(position).getId());
                        CommUtil.openSingleArtActivityByBundle(getActivity(),bundle);
                    }
                });
            }else {

                nListAdapter.notifyDataSetChanged();
            }

            // Each header field is set only when its value is present; a missing value leaves the
            // earlier text or the layout default.
            if (carFriendDetailObj.getPicLink() != null){

                Glide.with(this).load(carFriendDetailObj.getPicLink()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(itemIcon);
            }
            if (carFriendDetailObj.getClubName() != null){

                itemTitle.setText(carFriendDetailObj.getClubName());
                txtTitle.setText(carFriendDetailObj.getClubName());
            }
            // The ranking line is shown only when both rankings are present.
            if (carFriendDetailObj.getCarRanking() != null && carFriendDetailObj.getCityRanking() != null){

                itemRink.setText("排行:"+carFriendDetailObj.getCarRanking()+" 全国: "+carFriendDetailObj.getCityRanking());
            }
            if (carFriendDetailObj.getMemberNum() != null){

                memberTv.setText("会员"+carFriendDetailObj.getMemberNum());
            }
            // Opens the member list with the club's level and id.
            memberTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (carFriendDetailObj != null){
                        Bundle bundle = new Bundle();
                        bundle.putString("ClubLevel",carFriendDetailObj.getClubLevel());
                        bundle.putString("ClubId",carFriendDetailObj.getClubId());
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(),CarFriendMemberFragment.class,bundle);
                    }
                }
            });

            if (carFriendDetailObj.getLevel() != null){

                levelTv.setText("等级"+carFriendDetailObj.getLevel());
            }
            if (carFriendDetailObj.getNotice() != null){

                notifyTv.setText(carFriendDetailObj.getNotice());
            }
                // Shows the joined or join label according to the membership flag in the detail
                // response.
                if (carFriendDetailObj.isIfJoin()){
                    addTv.setText("已加入");
                }else {
    
                    addTv.setText("+加入");
                }

            // The share content is built at tap time from the current details, so it reflects the
            // latest detail response.
            itemShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //网络连接对象
                    web = new UMWeb(carFriendDetailObj.getShareLink());
                    //网络连接对应图片
                    UMImage image = new UMImage(getActivity(),carFriendDetailObj.getSharePic());
                    //标题
                    web.setTitle(carFriendDetailObj.getShareTitle());
                    //设置对应图片
                    web.setThumb(image);
                    //描述
                    web.setDescription(carFriendDetailObj.getShareDesc());
                    // Offers the three listed platforms plus one custom button, whose keyword
                    // shareBoardlistener checks. Tapping a platform is handled by
                    // shareBoardlistener rather than shared at once.
                    new com.umeng.socialize.ShareAction(getActivity()).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                            .addButton("umeng_sharebutton_sina","umeng_sharebutton_sina","umeng_socialize_sina","umeng_socialize_sina")
                            .setShareboardclickCallback(shareBoardlistener)
                            .open();
                }
            });
        }

    }

    //分享的回调
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        // A null share_media is handled as the custom button added in initHeader, and only its
        // keyword leads to a share on SHARE_MEDIA.SINA. Any other choice shares to the picked
        // platform, always with the web object built in the share click.
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            if (null == share_media){

                if (snsPlatform.mKeyword.equals("umeng_sharebutton_sina")){

                    new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener).share();
                }
            }else {

                new ShareAction(getActivity()).withMedia(web).setPlatform(share_media)
                        .setCallback(umShareListener).share();

            }
        }
    };
    /**
     * Reports the share outcome with a toast for success, error or cancel; the start of a share
     * shows nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            ToastUtils.toast(getActivity(),"分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            ToastUtils.toast(getActivity(),"分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            ToastUtils.toast(getActivity(),"分享取消了");
        }
    };

    /**
     * The club id is sent under the key CarId together with the typed text as the title. On
     * success the posts reload with whatever pageNo currently holds, which may be a later page.
     */
    private void sendQuestion() {
        Map<String,String> params = new HashMap<>();
        params.put("CarId", id);
        params.put("Title", questionEdit.getText().toString());
        ServiceHelper.postUrl(ServiceHelper.ACTIVITYTOPICAPI, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {

                // Request errors are ignored. The success toast needs both a data object and a
                // true status; anything else shows the failure toast.
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response,StatueObjResponse.class);

                if (res.getData() != null && res.getData().isStatue()){

                    ToastUtils.toast(getActivity(),"提问成功");
                    initData();
                }else {

                    ToastUtils.toast(getActivity(),"提问失败");
                }
            }
        });
    }
    @OnClick(R.id.btnBackBtn)//返回
    public void btnBackBtn(View view){
        getActivity().finish();
    }


    @OnClick(R.id.btnRight)//设置
    public void btnRight(View view){
        if (carFriendDetailObj!=null){
            Bundle bundle = new Bundle();
            bundle.putString("ClubLevel",carFriendDetailObj.getClubLevel());
            bundle.putString("ClubId",carFriendDetailObj.getClubId());
            CommUtil.openSingleFragmentActivityByBundle(getActivity(),CarFriendSetFragment.class,bundle);
        }

    }

    @OnClick(R.id.carMoreBtnBtn)//弹出浮动菜单
    public void carMoreBtnBtn(View view){
        if (dialog == null) {
            dialog = new TwoButtonDialog(getActivity(),R.layout.three_img_pop,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (App.sPreferences.getLoginState()){

                                CommUtil.openSingleInvitFragmentActivity(getActivity(),InvitListFragment.class);
                            }else {

                                CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                            }
                        }
                    }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (App.sPreferences.getLoginState()){

                        CommUtil.openSingleFragmentActivity(getActivity(), TalkFragment.class);
                    }else {

                        CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    if (App.sPreferences.getLoginState()){
                        CommUtil.openSingleFragmentActivity(getActivity(), VedioFragment.class);
                    }else {

                        CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                    }
                }
            });

            dialog.show();
        }else {
            dialog.show();
        }
    }
    /**
     * Assigned from the header layout in initHeadView together with the other header views.
     */
    LinearLayout addLayout;

}
