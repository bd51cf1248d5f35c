/*
 * Shows the detail screen of one owner circle: a pull-to-refresh, paged post list whose header
 * holds the banner carousel, pinned posts, admin names, a follow or post-activity button, a share
 * button and a sort selector. The arguments from newInstance pick the circle by brand id or by id,
 * and every request sends whichever one is present. Control runs init, then initData, which
 * fetches one page of posts into list, then initView, which builds the adapter and header on first
 * use and then calls initHeaderData; that response fills nList and listViewPager, and
 * initHeadViewData wires up the header. Because initView follows each post response, the header
 * content is requested again after every page load. pageNo and SortType are shared state: initData
 * reads them, and the refresh, load-more and sort handlers change them.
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
 * 车主圈 - 详情
 */

public class CarCricleDetailFragment extends BaseFragment {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.carMoreBtn)
    ImageView carMoreBtn;

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;


    /**
     * Header layout added once to mRecyclerView; the header views below are looked up from it in
     * initHeadView and stay null until then.
     */
    LinearLayout headerView;

    RadioGroup selectLayout;
    ImageView itemIcon;
    ImageView addIcon;
    TextView itemTitle, emptyTv;
    TextView memberTv;
    TextView itemAtten;
    TextView itemMember;
    LinearLayout itemShare;
    LinearLayout addLayout,actLayout;
    AutoViewPager autoPager;

    /**
     * Created on the first tap of the more button and reused on later taps.
     */
    private TwoButtonDialog dialog;


    private CarCityAdapter adapter;

    /**
     * Banner items rebuilt from each header response's pic list; their indexes match the carousel
     * positions used by its click handler.
     */
    private List<CarouselList> listViewPager = new ArrayList<>();

    /**
     * Posts shown by adapter; a page-1 response replaces the contents and later pages append to
     * them.
     */
    private List<PostList> list = new ArrayList<>();

    /**
     * Pinned posts from the header response, shown in questionList through nListAdapter.
     */
    private List<StickList> nList = new ArrayList<>();


    /**
     * Page that initData requests next; 1 means refresh, so a non-empty response replaces list,
     * while load-more increments it, e.g. from 1 to 2, so the second page is appended.
     */
    private int pageNo = 1;

    private String id;

    /**
     * When non-null it is sent as TwoBrandId and id is not sent at all; otherwise id is sent as
     * Id.
     */
    private String TwoBrandId;

    /**
     * Sort key sent with each post request; the three radio buttons set it to "1", "2" or "3".
     */
    private String SortType = "1";


    MyListView questionList;

    /**
     * Local follow flag, set from IfFollow and flipped on each follow tap before the server
     * answers.
     */
    private boolean isAtten;

    NoticeListAdapter nListAdapter;

    // 车主圈详情
    private CarCricleDetailObj carCricleDetailObj;


    /**
     * Packs name, brandId and id as arguments; init reads them back by the same keys, and a null
     * brandId makes every request fall back to id.
     */
    public static CarCricleDetailFragment newInstance(String name, String brandId, String id) {
        Bundle args = new Bundle();
        args.putString("brandId", brandId);
        args.putString("id", id);
        args.putString("name", name);
        CarCricleDetailFragment fragment = new CarCricleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar, more button and swipe_target recycler come from this layout through the
        // ButterKnife bindings; the header views do not and are looked up later.
        View view = inflater.inflate(R.layout.refresh_layout_title_recyler, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // Without arguments all three values are null, so initData then sends a null Id.
        id = getArguments() == null ? null : getArguments().getString("id");
        TwoBrandId = getArguments() == null ? null : getArguments().getString("brandId");
        String name = getArguments() == null ? null : getArguments().getString("name");
        txtTitle.setText(name);
        // Unhides the more button, which opens the three-option dialog in carMoreBtnBtn.
        carMoreBtn.setVisibility(View.VISIBLE);
        initData();
    }

    /**
     * Posts the current pageNo and SortType plus the circle key to the content endpoint and merges
     * the returned posts into list. It then calls initView on success and on error alike, so the
     * adapter and header are still built when the first request fails.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", String.valueOf(pageNo));
        if (TwoBrandId != null) {
            params.put("TwoBrandId", TwoBrandId);
        } else {
            params.put("Id", id);
        }
        params.put("SortType", SortType);
        ServiceHelper.postUrl(ServiceHelper.CARCIRCLE_CONTENT, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                initView();
            }

            @Override
            public void onResponse(String response) {
                CarCricleDetailObjResponse res = JsonUtils.parseJsonStrToObject(response, CarCricleDetailObjResponse.class);
                // A response without data leaves list unchanged but still falls through to
                // initView below.
                if (res.getData() != null) {
                    if (res.getData().getPostList().size() > 0) {
                        // Page 1 replaces the list, so a refresh or a sort change never keeps
                        // stale posts; any later page appends.
                        if (pageNo == 1) {
                            list.clear();
                            list.addAll(res.getData().getPostList());
                            mRecyclerView.refreshComplete();
                        } else {
                            list.addAll(res.getData().getPostList());
                            mRecyclerView.loadMoreComplete();
                        }
                    } else {
                        // An empty page after the first tells the recycler there is nothing more
                        // to load.
                        if (pageNo != 1) {
                            mRecyclerView.setNoMore(true);
                        }else {
                            // An empty first page (e.g. a sort with no posts) empties the list.
                            list.clear();
                            mRecyclerView.refreshComplete();
                        }
                    }
                }
                initView();
            }
        });
    }


    /**
     * Fetches the circle's header content with the same circle key but no page or sort, keeps the
     * whole response data in carCricleDetailObj, refills nList and listViewPager and then hands
     * off to initHeadViewData. Errors are ignored, so the header keeps whatever it already shows.
     */
    private void initHeaderData() {
        Map<String, String> params = new HashMap<>();
        if (TwoBrandId != null) {
            params.put("TwoBrandId", TwoBrandId);
        } else {
            params.put("Id", id);
        }
        ServiceHelper.postUrl(ServiceHelper.CARCIRCLE_TOPCONTENT, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                CarCricleDetailObjResponse res = JsonUtils.parseJsonStrToObject(response, CarCricleDetailObjResponse.class);
                if (res.getData() != null) {
                    carCricleDetailObj = res.getData();
                    // Both lists are cleared first because this runs after every post response;
                    // without the clear, pinned posts and banners would repeat.
                    nList.clear();
                    nList.addAll(res.getData().getStickList());
                    listViewPager.clear();
                    if (res.getData() != null) {
                        // Each pic entry becomes one carousel item made of its image and its link;
                        // e.g. three pics give three banner pages.
                        for (int i = 0; i < res.getData().getPicList().size(); i++) {
                            listViewPager.add(new CarouselList(res.getData().getPicList().get(i).getPic(), res.getData().getPicList().get(i).getPiclink()));
                        }
                    }
                    initHeadViewData();
                }
            }
        });
    }

    /**
     * On the first call, while nListAdapter is still null, binds the pinned-post list and the
     * carousel and fills in the title, follow count, admin names and action button. Later calls
     * only notify the notice adapter, so those texts and the follow state keep the values from the
     * first response.
     */
    private void initHeadViewData() {
        if (nListAdapter == null) {
            nListAdapter = new NoticeListAdapter(getActivity(), nList);
            questionList.setAdapter(nListAdapter);
            nListAdapter.setCarCity(true);
            questionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // Opens the tapped pinned post in the article screen by its Id.
                    bundle.putString("Id", nList.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                }
            });
            autoPager.setUrls(listViewPager);
            Glide.with(this).load(carCricleDetailObj.getCarCircPic()).error(R.drawable.default_error).into(itemIcon);
            if (carCricleDetailObj != null) {
                itemTitle.setText(carCricleDetailObj.getCarCircleName());
                memberTv.setText("关注 " + carCricleDetailObj.getAttentionNum());
                // Each admin name is followed by a space, e.g. names a and b give "a b ".
                StringBuffer stringBuffer = new StringBuffer();
                if (carCricleDetailObj.getAdminiList() != null) {
                    for (int i = 0; i < carCricleDetailObj.getAdminiList().size(); i++) {
                        stringBuffer.append(carCricleDetailObj.getAdminiList().get(i).getManagerName());
                        stringBuffer.append(" ");
                    }
                    itemMember.setText(stringBuffer.toString());
                }
                if (list.size() == 0) {
                    emptyTv.setVisibility(View.VISIBLE);
                } else {
                    emptyTv.setVisibility(View.GONE);
                }
                // A club level of "2" or "3" turns the button into a post-activity entry with no
                // add icon; any other level, including null, shows the follow toggle, which reads
                // following only when IfFollow is "1".
                if ("2".equals(carCricleDetailObj.getClubLevel()) || "3".equals(carCricleDetailObj.getClubLevel())) {
                    itemAtten.setBackgroundResource(R.drawable.btn_bule_round_bg);
                    addIcon.setVisibility(View.GONE);
                    itemAtten.setText("发活动");
                } else {
                    if ("1".equals(carCricleDetailObj.getIfFollow())) {
                        isAtten = true;
                        addIcon.setVisibility(View.GONE);
                        addIcon.setImageResource(R.drawable.ic_car_check);
                        itemAtten.setText("已关注");
                    } else {
                        isAtten = false;
                        addIcon.setVisibility(View.VISIBLE);
                        addIcon.setImageResource(R.drawable.ic_car_add);
                        itemAtten.setText("关注");
                    }
                }
                // The handler checks ClubLevel again at tap time instead of relying on the branch
                // above, and sends logged-out users to the login screen first.
                addLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (App.sPreferences.getLoginState()) {
                            if (carCricleDetailObj != null&&carCricleDetailObj.getClubLevel()!=null) {
                                if (carCricleDetailObj.getClubLevel().equals("2")||carCricleDetailObj.getClubLevel().equals("3")) {
                                    Bundle bundle = new Bundle();
                                    // Builds the page address from SERVER_ROOT with Type=3, this
                                    // circle's id and the current user id, and opens it in the
                                    // fragment without a bar.
                                    StringBuffer stringBuffer = new StringBuffer(ServiceHelper.SERVER_ROOT + "/AppIndex/SendActivity?Type=3&CarId=");
                                    stringBuffer.append(carCricleDetailObj.getCarCircleId());
                                    stringBuffer.append("&UserId=");
                                    stringBuffer.append(App.sPreferences.getUserId());
                                    bundle.putString("title", "发活动");
                                    bundle.putString("url", stringBuffer.toString());
                                    bundle.putString("type", "type");
                                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebUrNoBarlFragment.class, bundle);
                                } else {
                                    // The button changes at once. ConcernType "1" is sent to stop
                                    // following and "0" to follow, and the toast only reports the
                                    // server result; the response does not change the button back.
                                    if (isAtten) {
                                        isAtten = false;
                                        Map<String, String> params = new HashMap<>();
                                        params.put("CarId", carCricleDetailObj.getCarCircleId());
                                        params.put("Type", "1");
                                        params.put("ConcernType", "1");
                                        postStatue(ServiceHelper.CONCERNAPI, params, "取消关注成功", "系统出错");
                                        addIcon.setVisibility(View.VISIBLE);
                                        addIcon.setImageResource(R.drawable.ic_car_add);
                                        itemAtten.setText("关注");
                                    } else {
                                        isAtten = true;
                                        Map<String, String> params = new HashMap<>();
                                        params.put("CarId", carCricleDetailObj.getCarCircleId());
                                        params.put("Type", "1");
                                        params.put("ConcernType", "0");
                                        postStatue(ServiceHelper.CONCERNAPI, params, "关注成功", "系统出错");
                                        addIcon.setVisibility(View.GONE);
                                        addIcon.setImageResource(R.drawable.ic_car_check);
                                        itemAtten.setText("已关注");
                                    }
                                }
                            }
                        } else {
                            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                        }
                    }
                });

                // Opens this circle's activity list, passing type "1" and the circle id as ClubId.
                actLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("ClubId", carCricleDetailObj.getCarCircleId());
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), CarCricleActFragment.class, bundle);
                    }
                });
            }
        } else {
            nListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sets the refresh and load-more listeners on every call. Only when adapter is null does it
     * build the adapter and header; otherwise it notifies both adapters. It then updates the empty
     * label and finally requests the header data.
     */
    private void initView() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay, refresh resets to page 1 and reloads; refreshComplete
                // here runs as soon as the request is posted, and the page-1 response calls it
                // again.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        initData();
                        mRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Load more moves pageNo forward before requesting, so the response is appended;
                // e.g. after page 2, the next load asks for page 3.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //更新数据后并刷新
                        pageNo++;
                        initData();
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // First pass only. The header has to be created here, before initHeaderData below, because
        // initHeadViewData writes into the header views.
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
                    // Opens the tapped post in the article screen by its Id.
                    bundle.putString("Id", list.get(position).getId());
                    CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                }
            });
            initHeadView();
        } else {
            adapter.notifyDataSetChanged();
            if (nListAdapter != null) {
                nListAdapter.notifyDataSetChanged();

            }
        }
        // An empty list shows "暂无帖子" in the header's label; emptyTv was looked up by initHeadView
        // on the first pass above.
        if (list.size() == 0) {
            emptyTv.setVisibility(View.VISIBLE);
            emptyTv.setText("暂无帖子");
        } else {
            emptyTv.setVisibility(View.GONE);
        }
        initHeaderData();
    }


    /**
     * Inflates the header once, adds it to the recycler, looks up its views and wires the
     * carousel, share and sort handlers. It does nothing without an attached activity. Checking
     * radioOne at the end fires the sort listener if that button was not already checked, and the
     * listener then requests page 1 again.
     */
    private void initHeadView() {
        if (headerView == null) {
            if (getActivity() != null) {
                headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_car_city_detail_header, null);
                mRecyclerView.addHeaderView(headerView);
                selectLayout = (RadioGroup) headerView.findViewById(R.id.selectLayout);
                selectLayout = (RadioGroup) headerView.findViewById(R.id.selectLayout);
                itemIcon = (ImageView) headerView.findViewById(R.id.itemIcon);
                addIcon = (ImageView) headerView.findViewById(R.id.addIcon);
                itemTitle = (TextView) headerView.findViewById(R.id.itemTitle);
                emptyTv = (TextView) headerView.findViewById(R.id.emptyTv);
                memberTv = (TextView) headerView.findViewById(R.id.memberTv);
                TextView itemLabel = (TextView) headerView.findViewById(R.id.itemLabel);
                itemMember = (TextView) headerView.findViewById(R.id.itemMember);
                itemAtten = (TextView) headerView.findViewById(R.id.itemAtten);
                itemShare = (LinearLayout) headerView.findViewById(R.id.itemShare);
                addLayout = (LinearLayout) headerView.findViewById(R.id.addLayout);
                actLayout = (LinearLayout)headerView.findViewById(R.id.actLayout);
                autoPager = (AutoViewPager) headerView.findViewById(R.id.autoPager);
                // The carousel is half the screen width tall, e.g. 1080 px wide gives 540 px, with
                // a 7 dp bottom margin.
                int height = App.SCREEN_WIDTH / 2;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                params.setMargins(0, 0, 0, DataTools.dip2px(getActivity(), 7));
                autoPager.setLayoutParams(params);
                autoPager.setOnAdItemClickListener(new AutoViewPager.OnAdItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // A blank link does nothing; a numeric link is a post id opened in the
                        // article screen, and any other link opens as a web page.
                        if (!StringUtil.isBlankEmpty(listViewPager.get(position).getLinks())) {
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
                                CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebFragment.class, bundle);
                            }
                        }
                    }
                });


                // 自定义的打开面板界面事件

                itemShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until the header response arrives there is no share data, so the tap is
                        // ignored.
                        if (carCricleDetailObj == null) {
                            return;
                        }
                        // web is kept in a field because shareBoardlistener shares this same
                        // object once a board item is chosen.
                        web = new UMWeb(carCricleDetailObj.getShareLink());
                        UMImage image = new UMImage(getActivity(), carCricleDetailObj.getSharePic());
                        //标题
                        web.setTitle(carCricleDetailObj.getShareTitle());
                        //缩略图
                        web.setThumb(image);
                        //描述
                        web.setDescription(carCricleDetailObj.getShareDesc());
                        // The board lists QQ, WeChat and WeChat Moments plus one custom Sina
                        // button, whose keyword shareBoardlistener matches.
                        new ShareAction(getActivity()).withMedia(web)
                                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).
                                addButton("umeng_sharebutton_sina", "umeng_sharebutton_sina", "umeng_socialize_sina", "umeng_socialize_sina")
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                    }
                });

                questionList = (MyListView) headerView.findViewById(R.id.questionList);
                // Every sort option resets pageNo to 1, so the response replaces list instead of
                // appending to posts in the old order.
                selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        switch (checkedId) {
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
                ((RadioButton) headerView.findViewById(R.id.radioOne)).setChecked(true);
            }
        }
    }

    /**
     * Share content rebuilt on each share tap; null until the first tap.
     */
    UMWeb web;


    /**
     * Posts params to url, then shows msg as a toast when the data reports statue true and msgTwo
     * when it reports false. A response without data, or a request error, shows nothing.
     */
    private void postStatue(String url, Map<String, String> params, final String msg, final String msgTwo) {
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null) {
                    if (res.getData() != null && res.getData().isStatue()) {
                        ToastUtils.toast(getActivity(), msg);
                    } else {
                        ToastUtils.toast(getActivity(), msgTwo);
                    }
                }
            }
        });
    }

    /**
     * Leaves this screen through the host activity's back handling.
     */
    @OnClick(R.id.btnBackBtn)
    public void btnBackBtn(View view) {
        _mActivity.onBackPressedSupport();
    }

    /**
     * Shows the three-option dialog; each option closes it and opens the invite list, talk or
     * video screen, or the login screen when the user is logged out.
     */
    @OnClick(R.id.carMoreBtn)
    public void carMoreBtnBtn(View view) {
        // The dialog is built once with its three handlers and then reused on later taps.
        if (dialog == null) {
            dialog = new TwoButtonDialog(getActivity(), R.layout.three_img_pop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (App.sPreferences.getLoginState()) {
                        CommUtil.openSingleInvitFragmentActivity(getActivity(), InvitListFragment.class);
                    } else {
                        CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                    }


                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (App.sPreferences.getLoginState()) {
                        CommUtil.openSingleFragmentActivity(getActivity(), TalkFragment.class);
                    } else {
                        CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                    }


                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (App.sPreferences.getLoginState()) {
                        CommUtil.openSingleFragmentActivity(getActivity(), VedioFragment.class);
                    } else {
                        CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                    }
                }
            });
            dialog.show();
        } else {
            dialog.show();
        }
    }


    /**
     * Routes the chosen board item. The custom Sina button arrives with a null SHARE_MEDIA and is
     * recognised by its keyword; built-in platforms are shared to directly.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(final SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_sina")) {
                    new ShareAction(getActivity()).withMedia(web)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener).share();
                }
            } else {
                new ShareAction(getActivity()).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(umShareListener).share();
            }
        }
    };


    /**
     * Reports the share outcome with a toast for success, failure or cancel; the start event is
     * ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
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


}
