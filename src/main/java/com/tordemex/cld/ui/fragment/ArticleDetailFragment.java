/*
 * Shows one forum topic and its comments, and handles every action a reader can take on it. Data
 * arrives in a fixed chain. initDetailData fetches the topic into articleObject and the side
 * lists, then calls initData for one page of comments, then initView redraws. On the first pass
 * initView creates the comment adapter and inflates a header and a footer around it. Later passes
 * only refresh those views. Each user action (like, follow, collect, vote, reward, comment, pin,
 * feature, move, delete) posts to the server, and on success most of them restart the chain.
 * Picture taps inside the WebView reach back through a JavaScript bridge and open an in-page image
 * pager.
 */
package com.tordemex.cld.ui.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.CommentHotListAdapter;
import com.tordemex.cld.adapter.CommentRecyclerAdapter;
import com.tordemex.cld.adapter.GloryListAdapter;
import com.tordemex.cld.adapter.GoldGridAdapter;
import com.tordemex.cld.adapter.MyImgPagerAdapter;
import com.tordemex.cld.adapter.RichGridAdapter;
import com.tordemex.cld.adapter.TalkGridAdapter;
import com.tordemex.cld.adapter.VoteListAdapter;
import com.tordemex.cld.adapter.WonderfulAdapter;
import com.tordemex.cld.bean.ArticleObjResponse;
import com.tordemex.cld.bean.ArticleObject;
import com.tordemex.cld.bean.GoodTopic;
import com.tordemex.cld.bean.HonorItem;
import com.tordemex.cld.bean.ItemDesc;
import com.tordemex.cld.bean.Option;
import com.tordemex.cld.bean.PicPost;
import com.tordemex.cld.bean.ReviewList;
import com.tordemex.cld.bean.ReviewListResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.bean.TourList;
import com.tordemex.cld.imgsel.widget.PhotoView;
import com.tordemex.cld.listener.OnItemClickComment;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.CommonVideoView;
import com.tordemex.cld.ui.view.EmojEidtText;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.ui.view.MyListView;
import com.tordemex.cld.ui.view.PhotoViewPager;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.BrowserJsInject;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.ImageFactory;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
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

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Every network callback here writes into the shared list fields and then redraws through
 * initView. The adapters are built around those same list objects, so the lists must be cleared
 * and refilled in place, never replaced, or the adapters would keep showing the old instances.
 */
public class ArticleDetailFragment extends SupportFragment {

    /**
     * The header and footer are added to the comment adapter, not to this view, so they scroll
     * together with the comments as one list.
     */
    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.moreLayout)
    LinearLayout moreLayout;
    @BindView(R.id.video_fullView)
    FrameLayout video_fullView;
    @BindView(R.id.imgOpenLayout)
    RelativeLayout imgOpenLayout;
    @BindView(R.id.vp_myImg)
    PhotoViewPager vp_myImg;
    /**
     * Not bound by ButterKnife. It is looked up from the inflated header in initHeaderAndFooter,
     * so it stays null until the first comment response has been handled.
     */
    View spitline;
    @BindView(R.id.noListTv)
    TextView noListTv;
    @BindView(R.id.topTvLayout)
    LinearLayout topTvLayout;
    @BindView(R.id.topTv)
    TextView topTv;

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.starBtn)
    ImageButton starBtn;
    @BindView(R.id.commentBtn)
    TextView commentBtn;
    @BindView(R.id.editTv)
    LinearLayout editTv;
    @BindView(R.id.deleteTv)
    LinearLayout deleteTv;
    @BindView(R.id.moveTv)
    LinearLayout moveTv;
    @BindView(R.id.colesEssenceTv)
    LinearLayout colesEssenceTv;
    @BindView(R.id.essenceTv)
    LinearLayout essenceTv;
    @BindView(R.id.reportTv)
    LinearLayout reportTv;
    @BindView(R.id.txtTitleTwo)
    TextView txtTitleTwo;

    /**
     * Both are inflated once in initHeaderAndFooter and handed to the comment adapter. Every
     * header or footer widget field that follows is found inside one of these two, so all of them
     * are null until the first initView pass.
     */
    private LinearLayout headerView, footerView;
    private WebView webview;
    private MyGridView gridView, goldGrid, richGrid;
    private MyListView voteList, gloryList, hotCommentList, wonderfulList;
    private TextView moreFootBtn;
    private LinearLayout voteLayout;
    private LinearLayout imgLayout;
    private LinearLayout gridViewLayout;
    private ImageView imageview;
    private ImageView uesrIcon;
    private ImageView redIcon;
    private ImageView boutiqueIcon;
    private ImageView homeIcon;
    private ImageView itemIcon;
    private ImageView rewardIcon;
    private TextView attenTv;
    private TextView likeCount;
    private TextView itemFour;
    private TextView rewardCountTv;
    private TextView authorTv;
    private TextView itemTime;
    private TextView itemComment;
    private TextView timeTv;
    private TextView rewardTv;
    private TextView goldTv;
    private TextView titleTv;
    private TextView circleTv;
    private TextView lookTv;

    /**
     * Found in the header layout but not otherwise driven by this class. In-page video goes
     * through the WebView and MyWebChromeClient instead.
     */
    private StandardGSYVideoPlayer videoPlay;
    private CommonVideoView vedioLayout;
    /**
     * Non-null exactly while the WebView's full-screen video view sits inside video_fullView.
     * inCustomView reads this to decide whether back should leave full screen.
     */
    private View xCustomView;
    /**
     * Saved from onShowCustomView so that onHideCustomView can tell the WebView the full-screen
     * view has been released.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Assigned only when a topic of source type "2" is loaded. hideCustomView relies on this
     * client existing whenever xCustomView is set, and that holds because only this client sets
     * xCustomView.
     */
    private MyWebChromeClient xwebchromeclient;
    private RadioGroup selectLayout;
    private TextView empty_list_view;
    private TextView voteTv;
    TextView noHotListTv;
    private TextView likeBtn;
    private TextView voteBtn;
    private TextView voteNum;
    private TextView sendTv, cancelTv;
    /**
     * Created with the comment popup in initPop, so it is null until showPop has run once.
     */
    private EmojEidtText contentTv;

    LinearLayout applyLayout;
    private TextView applyNum;
    TextView applyBtn;
    RelativeLayout artLayout;
    RelativeLayout topicLaoutOne;
    LinearLayout topicLaoutTwo;

    /**
     * These adapters are created lazily. A null check on each one is what separates the first
     * build, which creates the adapter and wires its listeners, from later refreshes, which only
     * call notifyDataSetChanged.
     */
    private VoteListAdapter voteListAdapter;
    private GloryListAdapter gloryListAdapter;
    private CommentHotListAdapter hotAdapter;
    MyImgPagerAdapter myPagerAdapter;
    private TalkGridAdapter gridAdapter;
    private GoldGridAdapter goldAdapter;
    private RichGridAdapter richGridAdapter;
    private CommentRecyclerAdapter adapter;
    private WonderfulAdapter wonAdapter;
    TwoButtonDialog dialogDel;

    /**
     * Comments for the selected ordering, grown one page at a time by initData. hotlist,
     * rewardList, richList, moreList, honorList and optionList are refilled from the topic detail
     * by initDetailData.
     */
    private List<ReviewList> list = new ArrayList<>();
    private List<ReviewList> hotlist = new ArrayList<>();
    private List<ItemDesc> rewardList = new ArrayList<>();
    private List<TourList> richList = new ArrayList<>();
    private List<GoodTopic> moreList = new ArrayList<>();
    private List<HonorItem> honorList = new ArrayList<>();
    private List<Option> optionList = new ArrayList<>();
    private TwoButtonDialog dialog;

    /**
     * Replaced on every detail response. It can become null when the response carries no data, and
     * the header, content and footer builders then return without touching the views.
     */
    private ArticleObject articleObject;
    private String id, url, title, typeDetail;
    /**
     * Ordering filter sent as "Type" with the comment request. The radio buttons map first to "1",
     * second to "2" and third to "0".
     */
    private String type = "1";
    /**
     * 1-based comment page index. The footer logic treats a full page as 10 items: for example,
     * page 2 with 20 comments means another page may exist.
     */
    private int pageNo = 1;
    /**
     * An empty value posts a top-level comment. A comment tap stores that comment's review id here
     * so the next send becomes a reply. sendComment resets it to empty after every outcome.
     */
    private String commentId = "";

    private boolean isLike = false;
    private boolean isAttend = false;
    private boolean isCollect = false;
    /**
     * Set just before an image viewer is opened and cleared again when this fragment becomes
     * visible in onSupportVisible.
     */
    private boolean isImg = false;
    private boolean isFrist = false;
    private PopupWindow popWindow;
    private TwoButtonDialog twoDialog, oneDialog;
    private String name;
    /**
     * Shared bundle reused by the picture grid tap, the author icon tap and the JavaScript image
     * bridge. openImage clears it first. The grid path adds keys on top of whatever is already
     * there.
     */
    Bundle bundle = new Bundle();
    private List<View> views;
    private int selectType = 0;
    /**
     * -1 means normal paging. Any other value is sent as "needPages" instead of "PageIndex", and
     * the reply then replaces the whole list instead of being appended. The value is set to pageNo
     * after a comment like and reset to -1 after one use.
     */
    private int needPages = -1;
    /**
     * Bound to the looper of the thread that built the fragment. JavascriptInterface methods run
     * on a WebView worker thread, so openImage posts its view changes through this handler.
     */
    private Handler handler = new Handler();


    /**
     * Puts only the topic id under "Id". init also reads optional "type" and "title" keys, which
     * are present only when a caller supplies its own bundle.
     */
    public static ArticleDetailFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString("Id", id);
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before init because init writes txtTitle. The rest of the screen
        // is built later, when the detail and comment responses arrive.
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // Each argument read is null-tolerant. A missing id is still placed into the request map
        // as a null TopicId.
        id = getArguments() != null ? getArguments().getString("Id") : null;
        typeDetail = getArguments() != null ? getArguments().getString("type") : null;
        title = getArguments() != null ? getArguments().getString("title") : null;
        if (title != null) {
            txtTitle.setText(title);
        }
        //获取数据：
        initDetailData();
    }

    /**
     * Only resets isImg when the fragment comes back into view after an image viewer was opened.
     * Nothing else is refreshed here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Log.d("aaaaa", "isImg=" + isImg);
        if (isImg) {
            isImg = false;
        }
    }

    /**
     * First link of the load chain. Each side list is cleared and refilled only when the detail
     * includes that section, so a missing section keeps its previous content. Errors are
     * swallowed, so a failed request leaves the screen unchanged and stops the chain.
     */
    private void initDetailData() {
        Map<String, String> params = new HashMap<>();
        params.put("TopicId", id);
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_TOPIC_DESC_API, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // When res.getData() is null, articleObject becomes null. initData still runs
                // afterwards, but every header builder then returns early.
                ArticleObjResponse res = JsonUtils.parseJsonStrToObject(response, ArticleObjResponse.class);
                articleObject = res.getData();
                if (articleObject != null && articleObject.getReviewList() != null) {
                    hotlist.clear();
                    hotlist.addAll(articleObject.getReviewList());
                }
                if (articleObject != null && articleObject.getItemDesc() != null) {
                    rewardList.clear();
                    rewardList.addAll(articleObject.getItemDesc());
                }
                if (articleObject != null && articleObject.getTourList() != null) {
                    richList.clear();
                    richList.addAll(articleObject.getTourList());
                }
                if (articleObject != null && articleObject.getHonorItem() != null) {
                    honorList.clear();
                    honorList.addAll(articleObject.getHonorItem());
                }
                if (articleObject != null && articleObject.getOptions() != null) {
                    optionList.clear();
                    optionList.addAll(articleObject.getOptions());
                }
                if (articleObject != null && articleObject.getGoodTopic() != null) {
                    moreList.clear();
                    moreList.addAll(articleObject.getGoodTopic());
                }
                // Runs whether or not articleObject was filled, so the comment list is re-fetched
                // after every detail response.
                initData();
            }
        });
    }

    /**
     * Second link of the chain. It sends the topic id, the ordering in type, and, when logged in,
     * the sign text and user id. It then adds either needPages or PageIndex, never both.
     */
    private void initData() {

        Map<String, String> params = new HashMap<>();
        params.put("TopicId", id);
        params.put("Type", type);
        if (App.sPreferences.getLoginState()) {
            params.put("SignText", App.sPreferences.getSignText());
            params.put("UserId", App.sPreferences.getUserId());
        }
        if (needPages != -1) {
            params.put("needPages", String.valueOf(needPages));
        } else {
            params.put("PageIndex", String.valueOf(pageNo));
        }

        ServiceHelper.postUrl(ServiceHelper.PERSONAL_REVIEWLISTAPI, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                ReviewListResponse res = JsonUtils.parseJsonStrToObject(response, ReviewListResponse.class);
                // needPages path: a non-empty reply replaces list wholesale, and an empty reply
                // keeps it. For example, with pageNo 3 a comment like sets needPages to 3, this
                // request sends needPages=3, the list is rebuilt from the reply, and needPages
                // returns to -1.
                if (needPages != -1) {
                    if (res.getData() != null && res.getData().size() > 0) {
                        list.clear();
                        list.addAll(res.getData());
                    }
                    needPages = -1;
                } else {
                    // Page 1 clears the list before appending, so a pull-to-refresh shows fresh
                    // data instead of duplicating it. Higher pages only append non-empty replies.
                    if (pageNo == 1) {
                        list.clear();

                    }
                    if (res.getData() != null && res.getData().size() > 0) {
                        list.addAll(res.getData());
                    }
                }
                // Always redraws, even when the reply brought nothing, so the header and footer
                // reflect the current articleObject.
                initView();
            }
        });

    }

    /**
     * Asks the server whether the current user collected this topic, sending the topic's
     * getIfSomething value as Type. Status code "1" shows the filled star, and any other code
     * shows the empty one. A null data field changes nothing.
     */
    private void isCollect() {
        if (articleObject != null) {
            Map<String, String> params = new HashMap<>();
            params.put("Id", articleObject.getId());
            params.put("SignText", App.sPreferences.getSignText());
            params.put("UserId", App.sPreferences.getUserId());
            params.put("Type", articleObject.getIfSomething());
            ServiceHelper.postUrl(ServiceHelper.PERSONAL_MY_USER_COLLECT, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                    if (res.getData() != null) {
                        if (res.getData().getStatueCode().equals("1")) {
                            isCollect = true;
                            starBtn.setImageResource(R.drawable.ic_art_collects);
                        } else {
                            isCollect = false;
                            starBtn.setImageResource(R.drawable.ic_art_collect);
                        }
                    }
                }
            });
        }
    }

    /**
     * Queries the follow relation to the topic's author. Status codes "2" and "3" are both treated
     * as following and show the blue followed style. Any other code shows the grey follow prompt.
     */
    private void isAttend() {
        if (articleObject != null) {
            Map<String, String> params = new HashMap<>();
            params.put("SignText", App.sPreferences.getSignText());
            params.put("UserId", App.sPreferences.getUserId());
            params.put("FUserId", articleObject.getUserId());
            ServiceHelper.postUrl(ServiceHelper.PERSONAL_MY_USER_FOLLOW, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                    if (res.getData() != null) {
                        if (res.getData().getStatueCode().equals("2") || res.getData().getStatueCode().equals("3")) {
                            isAttend = true;
                            attenTv.setBackgroundResource(R.drawable.btn_bule_str_oval_bg);
                            attenTv.setTextColor(Color.parseColor("#5395fe"));
                            attenTv.setText("已关注");
                        } else {
                            isAttend = false;
                            attenTv.setBackgroundResource(R.drawable.btn_gray_str_oval_bg);
                            attenTv.setTextColor(Color.GRAY);
                            attenTv.setText("+关注");
                        }
                    }
                }
            });
        }
    }

    /**
     * When the server says the topic is already liked, the like button is disabled so it cannot be
     * pressed again. Otherwise it shows the unliked background and stays enabled.
     */
    private void isTopicLike() {
        if (articleObject != null) {
            Map<String, String> params = new HashMap<>();
            params.put("SignText", App.sPreferences.getSignText());
            params.put("UserId", App.sPreferences.getUserId());
            params.put("TopicId", articleObject.getId());
            ServiceHelper.postUrl(ServiceHelper.PERSONAL_IFTOPICLIKE, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                    if (res.getData() != null) {
                        if (res.getData() != null && res.getData().isStatue()) {
                            isLike = true;
                            likeBtn.setBackgroundResource(R.drawable.ic_art_reward_select);
                            likeBtn.setEnabled(false);
                        } else {
                            likeBtn.setBackgroundResource(R.drawable.ic_art_reward);
                            isLike = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the screen on the first call and refreshes it afterwards. The first call wires the
     * recycler and then initHeaderAndFooter, which runs initContent, initHeader and initFooter
     * itself. Later calls notify the adapter and rerun the same three builders.
     */
    private void initView() {
        if (adapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new CommentRecyclerAdapter(getActivity(), list);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            // Pull-to-refresh resets to page 1 and restarts the whole chain from the topic detail.
            // refreshComplete is called right away, not when the data lands.
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    pageNo = 1;
                    initDetailData();
                    mRecyclerView.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    mRecyclerView.loadMoreComplete();
                }
            });
            // Built-in load-more is disabled, so the next page is requested only through
            // moreFootBtn in the footer.
            mRecyclerView.setLoadingMoreEnabled(false);
            adapter.setOnItemClickListener(new OnItemClickComment() {
                @Override
                public void onItemClick(int position, Object object) {
                    if (App.sPreferences.getLoginState()) {
                        // Stores which comment is being answered and who wrote it. showPop then
                        // turns the author name into the input hint.
                        commentId = list.get(position).getReviewId();
                        name = list.get(position).getUserNickName();
                        showPop();
                    } else {
                        CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                    }
                }

                @Override
                public void OnItemCheck(TextView view, int position, boolean b) {
                    if (App.sPreferences.getLoginState()) {
                        // A like request goes out only when the item turns checked. A successful
                        // like sets needPages to the current page count and reloads, so the
                        // refreshed list keeps the pages already on screen.
                        if (b) {
                            Map<String, String> params = new HashMap<>();
                            params.put("CommentId", list.get(position).getReviewId());
                            ServiceHelper.postUrl(ServiceHelper.PERSONAL_REVIEWLIKEAPI, params, new UrlCallBack() {
                                @Override
                                public void onError(Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                                    if (res.getData() != null && res.getData().isStatue()) {
                                        needPages = pageNo;
                                        initDetailData();
                                    }
                                }
                            });
                        }
                    } else {
                        CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                        // Re-enables the like control when the user is sent to log in, so the tap
                        // can be retried afterwards.
                        view.setEnabled(true);
                    }
                }

                @Override
                public void onItemLongClick(int position, Object object) {

                }
            });
            // Header and footer are built only in this first-pass branch, because the adapter is
            // created just above and they must be attached to it.
            initHeaderAndFooter();
            mRecyclerView.setEmptyView(noListTv);
            noListTv.setText("暂无评论");
        } else {
            adapter.notifyDataSetChanged();
            initHeader();
            initContent();
            initFooter();
        }
    }

    private void initHeaderAndFooter() {

        // Skips building when the fragment is detached, since inflation needs the activity.
        if (getActivity() != null) {

            headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_article_detail_header, null);
            // FILL_PARENT is the older name for MATCH_PARENT, so both views span the full list
            // width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            footerView = (LinearLayout) LayoutInflater.from(App.sContext).inflate(R.layout.fragment_article_detail_footer, null);
            footerView.setLayoutParams(params);

            webview = (WebView) headerView.findViewById(R.id.webview);
            imageview = (ImageView) headerView.findViewById(R.id.imageview);
            gridView = (MyGridView) headerView.findViewById(R.id.gridView);
            gridViewLayout = (LinearLayout) headerView.findViewById(R.id.gridViewLayout);
            voteLayout = (LinearLayout) headerView.findViewById(R.id.voteLayout);
            topicLaoutOne = (RelativeLayout) headerView.findViewById(R.id.topicLaoutOne);
            spitline = headerView.findViewById(R.id.spitline);
            artLayout = (RelativeLayout) headerView.findViewById(R.id.artLayout);
            videoPlay = (StandardGSYVideoPlayer) headerView.findViewById(R.id.videoPlay);
            topicLaoutTwo = (LinearLayout) headerView.findViewById(R.id.topicLaoutTwo);
            selectLayout = (RadioGroup) headerView.findViewById(R.id.selectLayout);
            goldGrid = (MyGridView) headerView.findViewById(R.id.goldGrid);
            empty_list_view = (TextView) headerView.findViewById(R.id.empty_list_view);
            voteTv = (TextView) headerView.findViewById(R.id.voteTv);
            richGrid = (MyGridView) headerView.findViewById(R.id.richGrid);
            gloryList = (MyListView) headerView.findViewById(R.id.gloryList);
            voteList = (MyListView) headerView.findViewById(R.id.voteList);
            imgLayout = (LinearLayout) headerView.findViewById(R.id.imgLayout);
            attenTv = (TextView) headerView.findViewById(R.id.attenTv);
            voteBtn = (TextView) headerView.findViewById(R.id.voteBtn);
            voteNum = (TextView) headerView.findViewById(R.id.voteNum);
            applyLayout = (LinearLayout) headerView.findViewById(R.id.applyLayout);
            applyNum = (TextView) headerView.findViewById(R.id.actNum);
            applyBtn = (TextView) headerView.findViewById(R.id.applyBtn);
            likeBtn = (TextView) headerView.findViewById(R.id.likeBtn);
            uesrIcon = (ImageView) headerView.findViewById(R.id.uesrIcon);
            redIcon = (ImageView) headerView.findViewById(R.id.redIcon);
            boutiqueIcon = (ImageView) headerView.findViewById(R.id.boutiqueIcon);
            homeIcon = (ImageView) headerView.findViewById(R.id.homeIcon);
            itemIcon = (ImageView) headerView.findViewById(R.id.itemIcon);
            rewardIcon = (ImageView) headerView.findViewById(R.id.rewardIcon);
            likeCount = (TextView) headerView.findViewById(R.id.likeCount);
            noHotListTv = (TextView) headerView.findViewById(R.id.noHotListTv);
            itemFour = (TextView) headerView.findViewById(R.id.itemFour);
            rewardCountTv = (TextView) headerView.findViewById(R.id.rewardCountTv);
            authorTv = (TextView) headerView.findViewById(R.id.authorTv);
            itemTime = (TextView) headerView.findViewById(R.id.itemTime);
            itemComment = (TextView) headerView.findViewById(R.id.itemComment);
            timeTv = (TextView) headerView.findViewById(R.id.timeTv);
            rewardTv = (TextView) headerView.findViewById(R.id.rewardTv);
            goldTv = (TextView) headerView.findViewById(R.id.goldTv);
            titleTv = (TextView) headerView.findViewById(R.id.titleTv);
            circleTv = (TextView) headerView.findViewById(R.id.circleTv);
            lookTv = (TextView) headerView.findViewById(R.id.lookTv);
            hotCommentList = (MyListView) headerView.findViewById(R.id.hotCommentList);

            // The header is attached before its contents are filled. initContent and initHeader
            // fill the same view objects afterwards, so the order does not matter to the adapter.
            adapter.addHeaderView(headerView);
            wonderfulList = (MyListView) footerView.findViewById(R.id.wonderfulList);
            moreFootBtn = (TextView) footerView.findViewById(R.id.moreFootBtn);
            // This field is declared further down, next to initFooter, which is the only code that
            // reads it.
            moreIconLayout = (RelativeLayout) footerView.findViewById(R.id.moreIconLayout);
            adapter.addFootView(footerView);

            // Opens the application form for this topic, passing its id and title, once the detail
            // has loaded. Logged-out users are sent to log in instead.
            applyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (articleObject != null) {
                        if (App.sPreferences.getLoginState()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Id", articleObject.getId());
                            bundle.putString("title", articleObject.getTitle());
                            CommUtil.openSingleFragmentActivityByBundle(getActivity(), ActApplyFragment.class, bundle);
                        } else {
                            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                        }
                    }

                }
            });

            // On the first build content runs before header before footer. initContent also starts
            // the like, follow and collect status queries, whose replies can arrive in any order.
            initContent();
            initHeader();
            initFooter();

            // Chooses follow or unfollow from isAttend. The visible state changes only in
            // postAttend after a successful reply. A logged-out tap resets isAttend and opens
            // login.
            attenTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (App.sPreferences.getLoginState()) {
                        Map<String, String> params = new HashMap<>();
                        if (articleObject != null && articleObject.getUserId() != null) {
                            if (!isAttend) {
                                params.put("AttentionId", articleObject.getUserId());
                                postAttend(ServiceHelper.PERSONAL_ADD_MY_FOLLOW, params, "关注成功", "已关注");
                            } else {
                                params.put("AttentionId", articleObject.getUserId());
                                postAttend(ServiceHelper.PERSONAL_DELECT_MY_FOLLOW, params, "取消关注成功", "+关注");
                            }
                        }
                    } else {
                        isAttend = false;
                        CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                    }
                }
            });

            // Likes are one-way. An unliked topic sends addTopicLike, while an already liked one
            // just disables the button. Logged-out users are routed to login with the button left
            // enabled.
            likeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (App.sPreferences.getLoginState()) {
                        likeBtn.setEnabled(true);
                        if (!isLike) {
                            addTopicLike();
                        } else {
                            likeBtn.setEnabled(false);

                        }
                    } else {
                        CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                        likeBtn.setEnabled(true);

                    }
                }
            });
            // Opens the author's profile. It assigns a new Bundle to the shared bundle field
            // instead of a local one.
            uesrIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (articleObject != null) {
                        bundle = new Bundle();
                        bundle.putString("id", articleObject.getUserId());
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineDetailFragment.class, bundle);
                    }
                }
            });

            // Each radio choice sets the ordering and reloads comments with the current pageNo.
            // Choice one sends "1", choice two "2" and choice three "0".
            selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.radioOne:
                            type = "1";
                            selectType = 1;
                            initData();
                            break;
                        case R.id.radioTwo:
                            type = "2";
                            selectType = 2;
                            initData();
                            break;
                        case R.id.radioThree:
                            selectType = 3;
                            type = "0";
                            initData();
                            break;
                    }
                }
            });
            // If the layout does not already check this button, checking it here fires the
            // listener above, which runs initData again for ordering "1".
            RadioButton radioOne = (RadioButton) headerView.findViewById(R.id.radioOne);
            radioOne.setChecked(true);
        }
    }

    /**
     * Source type "1" hides the related-topics block. Any other type gets a fresh WonderfulAdapter
     * on every call, and its item tap opens that topic in a new detail screen and finishes this
     * activity.
     */
    private void initFooter() {
        if (articleObject == null) {
            return;
        }

        if (articleObject.getStr_from().equals("1")) {
            moreIconLayout.setVisibility(View.GONE);
        } else {
            wonAdapter = new WonderfulAdapter(getActivity(), moreList);
            wonderfulList.setAdapter(wonAdapter);
            wonderfulList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (moreList.size() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", moreList.get(position).getId());
                        CommUtil.openSingleFragmentActivityByBundle(getActivity(), ArticleDetailFragment.class, bundle);
                        getActivity().finish();
                    }
                }
            });

            // The next page is requested only when the last page came back full. For example,
            // pageNo 2 with 20 comments moves to page 3 and fetches it, while 17 comments does
            // nothing.
            moreFootBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (list.size() == pageNo * 10) {
                        pageNo = pageNo + 1;
                        initData();
                    }
                }
            });
        }
    }

    private RelativeLayout moreIconLayout;

    /**
     * Owns the header's visible state: the follow button, paging hints, the management menu, the
     * author block, vote, rewards, ranking, honors and hot comments. It returns silently when
     * articleObject is null.
     */
    private void initHeader() {
        if (articleObject != null) {
            if (articleObject.isMe()) {
                attenTv.setVisibility(View.GONE);
            } else {
                attenTv.setVisibility(View.VISIBLE);
            }
            // The more button appears once at least one full page is loaded. It switches to the
            // end-of-list text when the count falls short of pageNo times 10: page 2 holding 15
            // comments shows the button with that text.
            if (list.size() >= 10) {
                moreFootBtn.setVisibility(View.VISIBLE);
                if (list.size() < pageNo * 10) {
                    moreFootBtn.setText("已经没有了");
                }
            } else {
                moreFootBtn.setVisibility(View.GONE);
            }

            // This empty hint follows the size of the regular comment list, not hotlist. Hot
            // comments have their own empty view, set further down.
            if (list.size() == 0) {
                noHotListTv.setVisibility(View.VISIBLE);
            } else {
                noHotListTv.setVisibility(View.GONE);
            }
            // For the author, a source-type "3" post offers delete only, and any other type offers
            // delete and edit. A club manager flag of "1" also shows delete, move, pin and edit,
            // and the pin label follows getIsTop.
            if (articleObject.isMe()) {
                if (articleObject.getStr_from().equals("3")) {
                    deleteTv.setVisibility(View.VISIBLE);
                } else {
                    deleteTv.setVisibility(View.VISIBLE);
                    editTv.setVisibility(View.VISIBLE);
                }
                if (articleObject.getIsClubManager().equals("1")) {
                    //管理员
                    deleteTv.setVisibility(View.VISIBLE);
                    moveTv.setVisibility(View.VISIBLE);
                    topTvLayout.setVisibility(View.VISIBLE);
                    editTv.setVisibility(View.VISIBLE);
                    if (articleObject.getIsTop().equals("1")) {
                        topTv.setText("取消置顶");
                    } else {
                        topTv.setText("版内置顶");
                    }
                }
            } else {
                if (articleObject.getIsClubManager().equals("1")) {
                    reportTv.setVisibility(View.VISIBLE);
                    //管理员
                    moveTv.setVisibility(View.VISIBLE);
                    topTvLayout.setVisibility(View.VISIBLE);
                    if (articleObject.getIsTop().equals("1")) {
                        topTv.setText("取消置顶");
                    } else {
                        topTv.setText("版内置顶");
                    }
                } else {
                    reportTv.setVisibility(View.VISIBLE);
                }
            }
            // Both feature options are hidden first, so at most one is visible afterwards. When
            // featuring is allowed, the remove option shows for an already featured topic and the
            // add option otherwise.
            if (articleObject.isCanMarvellous()) {
                essenceTv.setVisibility(View.GONE);
                colesEssenceTv.setVisibility(View.GONE);
                if (articleObject.isMarvellous()) {
                    colesEssenceTv.setVisibility(View.VISIBLE);
                } else {
                    essenceTv.setVisibility(View.VISIBLE);
                }
            } else {
                essenceTv.setVisibility(View.GONE);
                colesEssenceTv.setVisibility(View.GONE);
            }
            Log.d("aaaa", "置顶" + articleObject.getIsTop());
            // Each text or image field is written only when its value is non-null, so a missing
            // field keeps whatever the previous pass showed.
            if (articleObject.getUserLogo() != null) {
                Glide.with(this).load(articleObject.getUserLogo()).into(uesrIcon);
            }
            if (articleObject.getReleaseTime() != null) {
                itemTime.setText(articleObject.getReleaseTime());
            }
            if (articleObject.getRemarkNum() != null) {
                itemComment.setText(articleObject.getRemarkNum());
            }
            if (articleObject.getMainImg1() != null) {
                Glide.with(this).load(articleObject.getMainImg1()).into(itemIcon);
            }

            //红包图标状态；
            if (articleObject.getIfRed().equals("2")) {
                redIcon.setVisibility(View.VISIBLE);
            } else {
                redIcon.setVisibility(View.GONE);
            }
            if (articleObject.getEndLogo() != null) {
                Glide.with(this).load(articleObject.getEndLogo()).into(rewardIcon);
            }
            if (articleObject.getGoldNum() != null) {
                goldTv.setText(articleObject.getGoldNum());
            }
            if (articleObject.getLikeNum() != null) {
                likeCount.setText(articleObject.getLikeNum());
            }
            if (articleObject.getPayNum() != null) {
                rewardCountTv.setText("等" + articleObject.getPayNum() + "人打赏过");
            }
            if (articleObject.isCream()) {
                boutiqueIcon.setVisibility(View.VISIBLE);
            } else {
                boutiqueIcon.setVisibility(View.GONE);
            }
            if (articleObject.isHomePage()) {
                homeIcon.setVisibility(View.VISIBLE);
            } else {
                homeIcon.setVisibility(View.GONE);

            }
            if (articleObject.getUserName() != null) {
                authorTv.setText(articleObject.getUserName());
            }
            if (articleObject.getReleaseTime() != null) {
                timeTv.setText(articleObject.getReleaseTime());
            }
            if (articleObject.getExceptionalNum() != null) {
                rewardTv.setText("已赏 ¥ " + articleObject.getExceptionalNum());
            }
            // Source-type "3" posts get a smaller 14sp title. The size is not reset for other
            // types, which is harmless because the type of a loaded topic stays the same.
            if (articleObject.getTitle() != null) {
                if (articleObject.getStr_from().equals("3")) {
                    titleTv.setTextSize(14);
                }
                titleTv.setText(articleObject.getTitle());
            }
            if (!StringUtil.isBlankEmpty(articleObject.getInterestList())) {
                circleTv.setVisibility(View.VISIBLE);
                circleTv.setText(articleObject.getInterestList());
            } else {
                circleTv.setVisibility(View.GONE);
            }
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to
            // 12dp square first. For example, a display density of 2.0 gives 24px.
            int iconSize = DataTools.dip2px(getContext(), 12);
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            drawable.setBounds(0, 0, iconSize, iconSize);
            lookTv.setCompoundDrawables(drawable, null, null, null);
            if (articleObject.getBrowseNum() != null) {
                lookTv.setText(articleObject.getBrowseNum());
            }
            // First pass only. The vote adapter is created and its mode wired: type "3" is
            // multi-select with an explicit submit button, and type "2" is single-select, where
            // tapping an option submits at once. A stored IsApply of "1" marks the vote as already
            // cast.
            if (voteListAdapter == null) {
                voteNum.setText(articleObject.getApplyNum());
                voteListAdapter = new VoteListAdapter(getActivity(), optionList);
                voteList.setAdapter(voteListAdapter);
                if (articleObject.getOfficialType().equals("3")) {
                    voteTv.setText("(多选)");
                    if (articleObject.getIsApply().equals("1")) {
                        voteBtn.setEnabled(false);
                        voteBtn.setText("已投票");
                        voteListAdapter.isVote(true);
                        voteNum.setVisibility(View.VISIBLE);
                    } else {
                        voteBtn.setEnabled(true);
                        voteListAdapter.isVote(false);
                    }
                    voteLayout.setVisibility(View.VISIBLE);
                    voteBtn.setVisibility(View.VISIBLE);
                    voteListAdapter.isMutSelect(true);
                    voteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        }
                    });
                    voteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Joins the ids of the checked options with commas. With three options
                            // where the first (id a) and the last (id c) are checked: i=0 appends
                            // a and a comma because it is not last, and i=2 appends c with no
                            // comma, giving "a,c".
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < optionList.size(); i++) {
                                if (optionList.get(i).isChecked()) {
                                    stringBuffer.append(optionList.get(i).getId());
                                    if (i != optionList.size() - 1) {
                                        stringBuffer.append(",");
                                    }
                                }
                            }
                            Map<String, String> params = new HashMap<>();
                            params.put("TopicId", articleObject.getId());
                            params.put("VoteChoiceId", stringBuffer.toString());
                            // postVote reloads the detail on success, which refills optionList and
                            // refreshes this adapter through the else branch below.
                            postVote(ServiceHelper.FOREIGN_OFFICIALVOTEAPI, params);
                        }
                    });
                }
                if (articleObject.getOfficialType().equals("2")) {
                    if (articleObject.getIsApply().equals("1")) {
                        voteListAdapter.isVote(true);
                    } else {
                        voteListAdapter.isVote(false);
                    }
                    voteTv.setText("(单选)");
                    voteLayout.setVisibility(View.VISIBLE);
                    voteBtn.setVisibility(View.GONE);
                    voteNum.setVisibility(View.GONE);
                    voteListAdapter.isMutSelect(false);
                    // Single-select votes submit straight from the adapter's item callback with
                    // that one option's id. No button is involved, so voteBtn stays hidden.
                    voteListAdapter.setOnItemClick(new VoteListAdapter.onItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            Map<String, String> params = new HashMap<>();
                            params.put("TopicId", articleObject.getId());
                            params.put("VoteChoiceId", optionList.get(position).getId());
                            postVote(ServiceHelper.FOREIGN_OFFICIALVOTEAPI, params);
                        }
                    });
                }
            } else {
                // Refresh path. The existing adapter keeps its listeners and only receives the
                // current mode and voted state, and the vote count is rewritten from the new
                // detail.
                if (articleObject.getOfficialType().equals("2")) {
                    voteTv.setText("单选");
                    voteListAdapter.isMutSelect(false);
                }
                if (articleObject.getOfficialType().equals("3")) {
                    voteTv.setText("多选");
                    voteListAdapter.isMutSelect(true);
                }

                if (articleObject.getIsApply().equals("1")) {
                    voteBtn.setEnabled(false);
                    voteBtn.setText("已投票");
                    voteListAdapter.isVote(true);
                    if (articleObject.getOfficialType().equals("2")) {
                        voteNum.setVisibility(View.GONE);
                    } else {
                        voteNum.setVisibility(View.VISIBLE);
                    }
                } else {
                    voteBtn.setEnabled(true);
                    voteListAdapter.isVote(false);
                }
                voteNum.setText(articleObject.getApplyNum());
                voteListAdapter.notifyDataSetChanged();
            }
            // Reward items post their grid position plus one as ItemId, so the first tile sends 1.
            // The dialog asks for confirmation before postStatue calls the pay endpoint.
            if (goldAdapter == null) {
                goldAdapter = new GoldGridAdapter(getActivity(), rewardList);
                goldGrid.setAdapter(goldAdapter);
                goldGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (articleObject == null) {
                            return;
                        }
                        if (App.sPreferences.getLoginState()) {
                            Map<String, String> params = new HashMap<>();
                            params.put("TopicId", articleObject.getId());
                            params.put("ItemId", String.valueOf(i + 1));
                            initTwoDialog("确定打赏吗？", params);
                        } else {
                            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                        }
                    }
                });
            } else {
                goldAdapter.notifyDataSetChanged();
            }
            // Builds a three-slot podium. Slots start as placeholders built from the strings 1 to
            // 3, then the middle takes the top entry and the left takes the second: [A,B,C]
            // becomes [B,A,C], [A,B] becomes [B,A,placeholder 3], and [A] becomes [placeholder
            // 1,A,placeholder 3].
            List<TourList> richListTwo = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                richListTwo.add(new TourList(String.valueOf(i + 1)));
            }
            if (richList.size() != 0) {
                TourList frist = richList.get(0);
                if (richList.size() != 1) {
                    TourList two = richList.get(1);
                    richListTwo.set(0, two);
                    richListTwo.set(1, frist);
                    if (richList.size() > 2) {
                        richListTwo.set(2, richList.get(2));
                    }
                } else {
                    richListTwo.set(1, frist);
                }
            }
            // Rebuilt on every pass because richListTwo is a new local list each time, unlike the
            // other adapters, which share their lists.
            richGridAdapter = new RichGridAdapter(getActivity(), richListTwo);
            richGrid.setAdapter(richGridAdapter);
            if (gloryListAdapter == null) {
                gloryListAdapter = new GloryListAdapter(getActivity(), honorList);
                gloryList.setAdapter(gloryListAdapter);
            } else {
                gloryListAdapter.notifyDataSetChanged();
            }
            // Hot comments use the same reply and like flow as the main list. A successful like
            // here reloads the detail without setting needPages, so paging starts again from
            // pageNo.
            if (hotAdapter == null) {
                hotAdapter = new CommentHotListAdapter(getActivity(), hotlist);
                hotCommentList.setAdapter(hotAdapter);
                hotCommentList.setEmptyView(empty_list_view);
                hotAdapter.setOnItemClickListener(new OnItemClickComment() {
                    @Override
                    public void onItemClick(int position, Object object) {
                        if (App.sPreferences.getLoginState()) {
                            commentId = hotlist.get(position).getReviewId();
                            name = hotlist.get(position).getUserNickName();
                            showPop();
                        } else {
                            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                        }
                    }

                    @Override
                    public void OnItemCheck(TextView view, int position, boolean isCheck) {
                        if (App.sPreferences.getLoginState()) {
                            if (isCheck) {
                                Map<String, String> params = new HashMap<>();
                                params.put("CommentId", hotlist.get(position).getReviewId());
                                ServiceHelper.postUrl(ServiceHelper.PERSONAL_REVIEWLIKEAPI, params, new UrlCallBack() {
                                    @Override
                                    public void onError(Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                                        if (res.getData() != null && res.getData().isStatue()) {
                                            initDetailData();
                                        }
                                    }
                                });
                            }
                        } else {
                            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                            view.setEnabled(true);
                        }
                    }

                    @Override
                    public void onItemLongClick(int position, Object object) {

                    }
                });
            } else {
                hotAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads the topic body according to getStr_from. "1" renders HTML contents in the WebView, "2"
     * opens the contents link in the WebView with video-friendly settings, and "3" shows a video
     * cover, one picture or a picture grid. It also sets the application block.
     */
    private void initContent() {
        if (articleObject != null) {
            // The three status queries need the signed-in identity, so logged-out readers keep the
            // default icons.
            if (App.sPreferences.getLoginState()) {
                isTopicLike();
                isAttend();
                isCollect();
            }
            // All three containers are hidden first, so only the branch matching the source type
            // makes its own container visible again.
            webview.setVisibility(View.GONE);
            imgLayout.setVisibility(View.GONE);
            gridViewLayout.setVisibility(View.GONE);
            //加载网页文章：
            if (articleObject.getStr_from().equals("1")) {
                webview.setVisibility(View.VISIBLE);
                starBtn.setVisibility(View.GONE);
                artLayout.setVisibility(View.GONE);
                topicLaoutOne.setVisibility(View.VISIBLE);
                spitline.setVisibility(View.VISIBLE);
                topicLaoutTwo.setVisibility(View.GONE);
                if (articleObject == null) {
                    return;
                }
                if (articleObject.getContens() == null) {
                    return;
                }
                // JavaScript is enabled and the bridge is attached right after this call. The page
                // finishes loading asynchronously, so both are in place when onPageFinished
                // injects the image-click script.
                CommUtil.loadWebviewData(webview, articleObject.getContens());

                webview.getSettings().setJavaScriptEnabled(true);
                // The bridge name must match the window.imagelistner reference inside
                // addImageClickListner, or picture taps would not reach openImage.
                webview.addJavascriptInterface(new Interface(getActivity()), "imagelistner");
                webview.setWebViewClient(new MyWebViewClient());
            }
            if (articleObject.getStr_from().equals("2")) {
                //加载视频：
                webview.setVisibility(View.VISIBLE);
                if (articleObject == null) {
                    return;
                }
                if (articleObject.getContens() == null) {
                    return;
                }
                webview.addJavascriptInterface(new Interface(getActivity()), "imagelistner");
                WebSettings settings = webview.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setPluginState(WebSettings.PluginState.ON);
                settings.setAllowFileAccess(false);
                settings.setLoadWithOverviewMode(true);               //缩放至屏幕的大小
                settings.setUseWideViewPort(true);                     //将图片调整到适合webview的大小
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);       // 缓存模式
                if (Build.VERSION.SDK_INT >= 21) {
                    // setMixedContentMode exists only from API 21, hence the version check. It
                    // lets the page load http resources inside an https page.
                    webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                webview.setWebViewClient(new MyWebViewClient());
                // The chrome client is needed for the page's own full-screen video, which WebView
                // hands over through onShowCustomView.
                xwebchromeclient = new MyWebChromeClient();
                webview.setWebChromeClient(xwebchromeclient);
                webview.setFocusable(false);
                // This branch loads getContensLink rather than the HTML contents used by source
                // type "1".
                webview.loadUrl(articleObject.getContensLink());
            }
            if (articleObject.getStr_from().equals("3")) {
                // Video posts show the first picture as a cover, so getPicPost must hold at least
                // one entry. A tap opens the web video screen, passing the video URL as both "url"
                // and "type".
                if (articleObject.isVideo()) {
                    imgLayout.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    ImageFactory.loadIntoUseByWidth(getActivity(), articleObject.getPicPost().get(0).getPic(),
                            R.drawable.default_error, imageview);
                    imgLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", articleObject.getVideoUrl());
                            bundle.putString("title", articleObject.getTitle());
                            bundle.putString("type", articleObject.getVideoUrl());
                            CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebVedioFragment.class, bundle);
                        }
                    });
                }
                // A single picture opens the image viewer with a one-item list. isImg is set first
                // so onSupportVisible clears it on return.
                if (!articleObject.isVideo() && articleObject.getPicPost() != null && articleObject.getPicPost().size() == 1) {
                    imgLayout.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    ImageFactory.loadIntoUseByWidth(getActivity(), articleObject.getPicPost().get(0).getPic(),
                            R.drawable.default_error, imageview);
                    imgLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", articleObject.getPicPost().get(0).getPic());
                            ArrayList<String> urls = new ArrayList<>();
                            urls.add(articleObject.getPicPost().get(0).getPic());
                            bundle.putStringArrayList("urls", urls);
                            isImg = true;
                            CommUtil.openSingleFragmentActivityByBundle(getActivity(), MyImagerDetailFragment.class, bundle);
                        }
                    });
                }
                if (!articleObject.isVideo() && articleObject.getPicPost() != null && articleObject.getPicPost().size() > 1) {
                    gridViewLayout.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    // Exactly four pictures use a 2-column grid, making 2x2, and show itemFour.
                    // Any other count above one uses three columns.
                    if (articleObject.getPicPost().size() == 4) {
                        gridView.setNumColumns(2);
                        itemFour.setVisibility(View.VISIBLE);
                    } else {
                        gridView.setNumColumns(3);
                        itemFour.setVisibility(View.GONE);
                    }
                    gridAdapter = new TalkGridAdapter(getActivity(), articleObject.getPicPost());
                    gridView.setAdapter(gridAdapter);
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < articleObject.getPicPost().size(); i++) {
                        // Null or empty picture URLs are skipped, and each remaining URL has its
                        // last character replaced with "5": a URL ending in "x1" becomes one
                        // ending in "x5". Because of the skipping, urls can be shorter than the
                        // grid.
                        if (articleObject.getPicPost().get(i).getPic() == null || articleObject.getPicPost().get(i).getPic().isEmpty()) {
                            continue;
                        }
                        StringBuffer stringBuffer = new StringBuffer(articleObject.getPicPost().get(i).getPic());
                        stringBuffer.replace(articleObject.getPicPost().get(i).getPic().length() - 1,
                                articleObject.getPicPost().get(i).getPic().length(), "5");
                        urls.add(stringBuffer.toString());
                    }
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The tapped picture's URL is rewritten the same way as the list
                            // above, so the viewer can find it inside urls. An empty cell does
                            // nothing.
                            if (articleObject.getPicPost().get(position).getPic() == null || articleObject.getPicPost().get(position).getPic().isEmpty()) {
                                return;
                            }
                            StringBuffer stringBuffer = new StringBuffer(articleObject.getPicPost().get(position).getPic());
                            stringBuffer.replace(articleObject.getPicPost().get(position).getPic().length() - 1,
                                    articleObject.getPicPost().get(position).getPic().length(), "5");
                            // Writes into the shared bundle field, so keys left by an earlier tap
                            // stay unless they are overwritten here.
                            bundle.putString("url", stringBuffer.toString());
                            bundle.putStringArrayList("urls", urls);
                            isImg = true;
                            CommUtil.openSingleFragmentActivityByBundle(getActivity(), MyImagerDetailFragment.class, bundle);
                        }
                    });
                }
            }
            // Only an IsApply of "0" enables the application button. null or any other value shows
            // it as already applied. The count text is the same in both branches.
            if (articleObject != null && articleObject.getIsApply() != null && articleObject.getIsApply().equals("0")) {
                applyBtn.setEnabled(true);
                applyBtn.setText("我要报名");
                applyNum.setText("已报名人数:" + articleObject.getApplyNum() + "人");
            } else {
                applyNum.setText("已报名人数:" + articleObject.getApplyNum() + "人");
                applyBtn.setEnabled(false);
                applyBtn.setText("已经报名");
            }
            //部分控件显示；
            if (articleObject.getIsofficial() == 1) {
                //如果是正式活动：
                if (articleObject.getOfficialType().equals("4")) {
                    //如果是4就可以报名；
                    applyLayout.setVisibility(View.VISIBLE);
                } else {
                    applyLayout.setVisibility(View.GONE);
                }
            } else {
                if (articleObject.getTopicType().equals("2")) {
                    applyLayout.setVisibility(View.VISIBLE);
                } else {
                    applyLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A new dialog is built on every call, so params is bound per reward. Confirming posts the pay
     * request, and success shows a one-button notice and reloads the detail.
     */
    private void initTwoDialog(String msg, Map<String, String> params) {
        twoDialog = new
                TwoButtonDialog(getActivity(), msg, "确认", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        twoDialog.dismiss();
                        postStatue(ServiceHelper.PERSONAL_TOPICPAYAPI, params, "打赏成功", "系统繁忙");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        twoDialog.dismiss();
                    }
                });
        twoDialog.show();
    }

    /**
     * The one-button notice is created once and reused afterwards, with only its message replaced.
     */
    private void initOneDialog(String msg) {
        if (oneDialog == null) {
            oneDialog = new TwoButtonDialog(getActivity(), R.layout.one_button_dialog, msg, "确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    oneDialog.dismiss();
                }
            });
            oneDialog.show();
        } else {
            oneDialog.setMessage(msg);
            oneDialog.show();
        }
    }

    /**
     * A successful delete finishes the host activity. The getActivity check drops replies that
     * arrive after the fragment has been detached.
     */
    private void delPost() {
        Map<String, String> params = new HashMap<>();
        if (articleObject != null) {
            params.put("Id", articleObject.getId());
            ServiceHelper.postUrl(ServiceHelper.PERSONAL_DELETETOPICAPI, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {
                    ToastUtils.toast(getActivity(), e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    if (getActivity() == null) return;
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                    if (res.getData() != null && res.getData().isStatue()) {
                        ToastUtils.toast(App.sContext, "删除成功");
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Sends the opposite of the current pin state: a topic pinned as "1" sends IsTop 0, and
     * anything else sends 1. A successful reply reloads, which updates the pin label.
     */
    private void topPost() {
        Map<String, String> params = new HashMap<>();
        if (articleObject != null) {
            params.put("TopicId", articleObject.getId());
            if (articleObject.getIsTop().equals("1")) {
                params.put("IsTop", "0");
            } else {
                params.put("IsTop", "1");
            }
            ServiceHelper.postUrl(ServiceHelper.SETCLUBTOPICTOPRELATION, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {
                    ToastUtils.toast(getActivity(), e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                    if (res.getData() != null && res.getData().isStatue()) {
                        ToastUtils.toast(App.sContext, "操作成功");
                        initDetailData();
                    }
                }
            });
        }
    }

    /**
     * Both the add and remove feature items call this method, so the request depends on the
     * current isMarvellous flag, not on which item was tapped.
     */
    private void essencePost() {
        Map<String, String> params = new HashMap<>();
        if (articleObject != null) {
            params.put("TopicId", articleObject.getId());
            if (articleObject.isMarvellous()) {
                params.put("MarvellousOption", "0");
            } else {
                params.put("MarvellousOption", "1");
            }
            ServiceHelper.postUrl(ServiceHelper.SETMARVELLOUS, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {
                    ToastUtils.toast(getActivity(), e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                    if (res.getData() != null) {
                        if (res.getData() != null && res.getData().isStatue()) {
                            ToastUtils.toast(App.sContext, "操作成功");
                            initDetailData();
                        } else {
                            ToastUtils.toast(App.sContext, "操作失败");
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends only the topic id to the move endpoint. On success the detail is reloaded in place.
     */
    private void movePost() {
        Map<String, String> params = new HashMap<>();
        if (articleObject != null) {
            params.put("TopicId", articleObject.getId());
            ServiceHelper.postUrl(ServiceHelper.SETCLUBTOPICREMOVE, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {
                    ToastUtils.toast(getActivity(), e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                    if (res.getData() != null && res.getData().isStatue()) {
                        ToastUtils.toast(App.sContext, "操作成功");
                        initDetailData();
                    }
                }
            });
        }
    }

    /**
     * Shared success path for reward and collect requests: show msg in the one-button notice, then
     * reload. A reply with a false status shows nothing.
     */
    private void postStatue(String url, Map<String, String> params, String msg, String msgTwo) {
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                ToastUtils.toast(getActivity(), e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null && res.getData().isStatue()) {
                    initOneDialog(msg);
                    initDetailData();
                }
            }
        });
    }


    /**
     * A false status is shown as the already-voted message, and a null data field shows nothing.
     * Success reloads so the vote counts and checked state refresh.
     */
    private void postVote(String url, Map<String, String> params) {
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                ToastUtils.toast(getActivity(), e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null) {
                    if (res.getData() != null && res.getData().isStatue()) {
                        ToastUtils.toast(getActivity(), "投票成功");
                        initDetailData();
                    } else {
                        ToastUtils.toast(getActivity(), "你已经投票过！！！");
                    }
                }
            }
        });
    }

    /**
     * The follow-versus-unfollow outcome is picked by comparing msg with the follow-success text
     * passed by the attenTv handler. A follow call must pass exactly that text for the button to
     * turn into its followed style.
     */
    private void postAttend(String url, Map<String, String> params, String msg, String text) {
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null && res.getData().isStatue()) {

                    initOneDialog(msg);
                    if (msg.equals("关注成功")) {
                        attenTv.setBackgroundResource(R.drawable.btn_bule_str_oval_bg);
                        attenTv.setTextColor(Color.parseColor("#5395fe"));
                        attenTv.setText("已关注");
                        isAttend = true;
                    } else {
                        attenTv.setBackgroundResource(R.drawable.btn_gray_str_oval_bg);
                        attenTv.setTextColor(Color.GRAY);
                        attenTv.setText("+关注");
                        isAttend = false;
                    }
                }
            }
        });
    }

    /**
     * Success bumps the displayed count by one from the detail's like count, for example "12"
     * becomes "13", without reloading. getLikeNum must be a decimal integer string, or
     * Integer.parseInt throws. A false status still marks the topic liked and disables the button.
     */
    private void addTopicLike() {
        if (articleObject == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("TopicId", articleObject.getId());
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_TOPICLIKE, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null) {
                    if (res.getData() != null && res.getData().isStatue()) {
                        isLike = true;
                        likeBtn.setBackgroundResource(R.drawable.ic_art_reward_select);
                        likeBtn.setEnabled(false);
                        likeCount.setText("" + (Integer.parseInt(articleObject.getLikeNum()) + 1));
                    } else {
                        isLike = true;
                        likeBtn.setEnabled(false);
                    }
                }
            }
        });
    }


    /**
     * Closes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        getActivity().finish();
    }

    /**
     * Opens the management menu. Which entries it shows was decided earlier in initHeader.
     */
    @OnClick(R.id.moreTv)
    public void moreTv(View view) {
        moreLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The report dialog is built on the first tap and reused after that. Confirming hides the menu
     * and opens the report screen with type "2", the topic id and its topic type as RType.
     */
    @OnClick(R.id.reportTv)
    public void reportTvBtn(View view) {
        if (dialog == null) {
            dialog = new TwoButtonDialog(getActivity(), "你确定要举报当前帖子?", "确认", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    moreLayout.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", articleObject.getId());
                    bundle.putString("type", "2");
                    bundle.putString("RType", articleObject.getTopicType());
                    CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineReportFragment.class, bundle);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @OnClick(R.id.essenceTv)
    public void essenceTvBtn(View view) {
        essencePost();
        moreLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.colesEssenceTv)
    public void colesEssenceTvBtn(View view) {
        essencePost();
        moreLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.topTvLayout)
    public void topTvLayoutBtn(View view) {
        topPost();
        moreLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.moveTv)
    public void moveTvBtn(View view) {
        movePost();
        moreLayout.setVisibility(View.GONE);

    }

    /**
     * Opens the comment popup for a new comment. commentId keeps whatever value is current at that
     * moment.
     */
    @OnClick(R.id.commentBtn)
    public void commentBtn(View view) {
        if (App.sPreferences.getLoginState()) {
            showPop();
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }

    }

    /**
     * Flips isCollect and the star icon immediately, before the server replies. A successful reply
     * also reloads the detail, and initContent then asks the server for the collect state again.
     * Topics without a getIfSomething value ignore the tap.
     */
    @OnClick(R.id.starBtn)
    public void starBtn(View view) {
        if (App.sPreferences.getLoginState()) {
            Map<String, String> params = new HashMap<>();
            if (articleObject != null && articleObject.getIfSomething() != null) {
                if (!isCollect) {
                    isCollect = true;
                    starBtn.setImageResource(R.drawable.ic_art_collects);
                    params.put("TopicId", articleObject.getId());
                    params.put("Type", articleObject.getIfSomething());
                    postStatue(ServiceHelper.PERSONAL_ADD_MY_COLLECT, params, "收藏成功", "系统出错");
                } else {
                    isCollect = false;
                    params.put("TopicId", articleObject.getId());
                    params.put("Type", articleObject.getIfSomething());
                    postStatue(ServiceHelper.PERSONAL_DELECT_MY_COLLECT, params, "取消成功", "系统出错");
                    starBtn.setImageResource(R.drawable.ic_art_collect);
                }
            }
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
            starBtn.setImageResource(R.drawable.ic_art_collect);
        }
    }

    /**
     * Builds a fresh confirmation dialog on every tap. Confirming calls delPost, which closes the
     * screen on success.
     */
    @OnClick(R.id.deleteTv)
    public void deleteTv(View view) {

        dialogDel = new
                TwoButtonDialog(getActivity(), "确定删除？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogDel.dismiss();
                        delPost();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogDel.dismiss();
                    }
                });
        dialogDel.show();
    }

    /**
     * Opens the editor with this topic's id and finishes the current activity, so returning from
     * the editor does not land back on this detail.
     */
    @OnClick(R.id.editTv)
    public void editTv(View view) {
        if (articleObject != null) {
            Bundle bundle = new Bundle();
            bundle.putString("TopicId", articleObject.getId());
            CommUtil.openSingleInvitFragmentActivityByBundle(getActivity(), InvitListFragment.class, bundle);
            getActivity().finish();
        }
    }

    @OnClick(R.id.cancleTv)
    public void cancleTvBtn(View view) {
        moreLayout.setVisibility(View.GONE);
    }

    /**
     * Pending runnables posted by openImage are dropped, so none of them runs against views that
     * no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The first call builds the popup, and initPop already shows and focuses it. Later calls
     * refocus and show the kept popup. In both cases the text is cleared, and a pending reply
     * target becomes the hint once and is then forgotten.
     */
    private void showPop() {
        if (popWindow == null) {
            initPop();
        } else {
            contentTv.requestFocus();
            showSoftInput(contentTv);
            popWindow.showAtLocation(starBtn, Gravity.BOTTOM, 0, 0);
        }

        contentTv.setText("");
        if (name != null) {
            contentTv.setHint("@" + name);
            name = null;
        }
    }

    /**
     * Creates a full-screen, focusable comment popup (-1 is MATCH_PARENT) anchored to the bottom.
     * Send rejects text that StringUtil treats as blank and otherwise posts and closes. Cancel
     * drops the reply name and hides the keyboard.
     */
    private void initPop() {
        //设置contentView
        View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_articl_pop, null);

        popWindow = new PopupWindow(contentview, -1, -1, true);
        sendTv = (TextView) contentview.findViewById(R.id.sendTv);
        cancelTv = (TextView) contentview.findViewById(R.id.cancelTv);
        contentTv = (EmojEidtText) contentview.findViewById(R.id.contentTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = null;
                hideInput(cancelTv);
                popWindow.dismiss();
            }
        });

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isBlankEmpty(contentTv.getText().toString())) {
                    ToastUtils.toast(getActivity(), "评论内容不能为空或者空格");
                } else {
                    sendComment();
                    closedPop();
                }
            }
        });

        popWindow.setFocusable(true);

        popWindow.setOutsideTouchable(true);

        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //显示PopupWindow

        popWindow.showAtLocation(starBtn, Gravity.BOTTOM, 0, 0);
        contentTv.requestFocus();
        showSoftInput(contentTv);
    }

    /**
     * The cancel button belongs to the same popup window, so its window token is enough to hide
     * the keyboard even after the text field has lost focus.
     */
    private void closedPop() {
        contentTv.clearFocus();
        hideInput(cancelTv);
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }

    }

    /**
     * Posts the comment with the current commentId, empty for a top-level comment. The send button
     * is disabled until a reply or error comes back, which blocks double sends. Success reloads
     * the whole chain, and every outcome clears the reply target.
     */
    private void sendComment() {
        if (articleObject != null) {
            Map<String, String> params = new HashMap<>();
            params.put("TopicId", articleObject.getId());
            params.put("CommentId", commentId);
            params.put("Content", contentTv.getText().toString());
            params.put("str_from", articleObject.getStr_from());
            sendTv.setEnabled(false);
            ServiceHelper.postUrl(ServiceHelper.PERSONAL_TOPICREMARKAPI, params, new UrlCallBack() {
                @Override
                public void onError(Exception e) {
                    commentId = "";
                    sendTv.setEnabled(true);
                    ToastUtils.toast(getContext(), "评论失败");
                }

                @Override
                public void onResponse(String response) {
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                    if (res.getData() != null && res.getData().isStatue()) {
                        ToastUtils.toast(getContext(), "评论成功");
                        commentId = "";
                        name = null;
                        initDetailData();
                    } else {
                        ToastUtils.toast(getContext(), "评论失败");
                        commentId = "";
                        name = null;
                    }
                    sendTv.setEnabled(true);
                }
            });
        }
    }

    /**
     * The window token identifies which window's keyboard to close, so any view attached to that
     * window works.
     */
    private void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Runs from onPageFinished. It gives every img element a click handler that passes the image
     * src to Interface.openImage through the imagelistner bridge.
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        webview.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()  " + "    {  "
                + "        window.imagelistner.openImage(this.src);  " + "    }  " + "}"
                + "})()");

    }

    /**
     * Reloading on every pause restarts the page. onPageFinished then runs again and re-attaches
     * the image handlers.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webview != null) {
            webview.reload();
        }
    }

    /**
     * Built in shareBtn and read later by the share board listener, so a share always uses the
     * most recently opened board's content.
     */
    UMWeb web;

    @OnClick(R.id.shareBtn)
    public void shareBtn(View view) {
        if (articleObject == null) {
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The share link is a fixed page address with the topic id appended as the TopicId query
        // value.
        stringBuffer.append("http://m.autoclub.example/TopicAPI/ShareTopicDesc?TopicId=");
        stringBuffer.append(articleObject.getId());
        web = new UMWeb(stringBuffer.toString());
        UMImage image = new UMImage(getActivity(), "http://m.autoclub.example/Content/Images/1/AppLogo.jpg");
        web.setTitle(articleObject.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription("点击查看详情");//描述

        // Shows three built-in platforms plus one custom button identified by its keyword. Taps on
        // any of them go to shareBoardlistener, which performs the actual share.
        new ShareAction(getActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("umeng_sharebutton_sina", "umeng_sharebutton_sina",
                        "umeng_socialize_sina", "umeng_socialize_sina")
                .setShareboardclickCallback(shareBoardlistener).open();
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Custom board buttons arrive with a null share_media, so the keyword decides the
            // platform. Built-in buttons pass their platform straight through.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_sina")) {
                    new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener).share();
                }
            } else {
                new ShareAction(getActivity()).withMedia(web).setPlatform(share_media)
                        .setCallback(umShareListener).share();
            }
        }
    };
    /**
     * Reports the share outcome only through short toasts. A share that has only started is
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

    /**
     * Forces portrait whenever the activity is not in landscape. The landscape case is left alone
     * so full-screen video that switched to landscape keeps its orientation.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 屏幕方向改变，实现立即切换横竖屏。
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * True while full-screen video from the WebView is showing.
     */
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Delegates to the chrome client, which restores the WebView. Orientation is set to portrait
     * again here as well.
     */
    public void hideCustomView() {
        xwebchromeclient.onHideCustomView();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * Detaches and destroys the WebView so it stops loading and releases its clients. Setting the
     * field to null makes the null checks elsewhere skip it afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        video_fullView.removeAllViews();
        if (webview != null) {
            webview.loadUrl("about:blank");
            webview.stopLoading();
            webview.setWebChromeClient(null);
            webview.setWebViewClient(null);
            webview.destroy();
            webview = null;
        }
    }

    /**
     * A Fragment gets no key events of its own, so the host activity has to forward them. This
     * returns true only when back is spent leaving full-screen video.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && inCustomView()) {
            hideCustomView();
            return true;
        }

        return false;
    }

    /**
     * Closes the in-page image pager opened by openImage.
     */
    @OnClick(R.id.btnBackTwo)
    public void btnBackTwo(View view) {
        imgOpenLayout.setVisibility(View.GONE);
    }

    /**
     * Moves the WebView's full-screen video into video_fullView and back, switching between
     * landscape and portrait, and supplies the view shown while a video loads.
     */
    public class MyWebChromeClient extends WebChromeClient {
        private View xprogressvideo;

        // 播放网络视频时全屏会被调用的方法
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.d("aaaaa", "点击了全屏");
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webview.setVisibility(View.INVISIBLE);
            // 如果一个视图已经存在，那么立刻终止
            if (xCustomView != null) {
                // A second full-screen request while one is already showing is released at once
                // through its callback.
                callback.onCustomViewHidden();
                return;
            }
            video_fullView.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);
        }

        // 视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {
            if (xCustomView == null)// 不是全屏播放状态
                return;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Hide the custom view.
            xCustomView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            video_fullView.removeView(xCustomView);
            xCustomView = null;
            video_fullView.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            // Show the content view.
            webview.setVisibility(View.VISIBLE);
        }

        // 视频加载时进程loading
        @Override
        public View getVideoLoadingProgressView() {

            // Inflated once and reused. A detached fragment gets null instead.
            if (xprogressvideo == null) {
                if (getActivity() != null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
                } else {
                    return null;
                }

            }
            return xprogressvideo;
        }

    }

    /**
     * Bridge object exposed to page JavaScript as imagelistner. openImage runs on a WebView worker
     * thread, so it touches no views directly and posts the work to the handler.
     */
    public class Interface {

        private Context context;

        public Interface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            // The pager lists the detail's content pictures, not images scraped from the page. The
            // tapped src is passed along separately so initImgView can find its position.
            if (articleObject != null) {
                ArrayList<String> urls = new ArrayList<>();
                if (articleObject.getContensPics() != null) {
                    for (int i = 0; i < articleObject.getContensPics().length; i++) {
                        urls.add(articleObject.getContensPics()[i]);
                    }
                }
                bundle.clear();
                bundle.putString("url", img);
                bundle.putStringArrayList("urls", urls);
                isImg = true;
                Log.d("aaaa", "点击了图片=" + urls.size());

                // Final copies are captured by the posted runnable, so it does not read the shared
                // bundle, which another tap could overwrite.
                final String imgs = img;
                final ArrayList<String> urlss = urls;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        imgOpenLayout.setVisibility(View.VISIBLE);
                        initImgView(imgs, urlss);
                    }
                });
            }
        }
    }

    /**
     * Finds the tapped image in urls, or falls back to the first page, and shows a
     * "position/total" counter. For urls [a,b,c] with b tapped, index is 1 and the counter reads
     * "2/3". One zoomable view is built per URL, and tapping any picture closes the overlay.
     */
    private void initImgView(String img, ArrayList<String> urls) {
        imgOpenLayout.setVisibility(View.VISIBLE);
        int index = 0;
        for (int i = 0; i < urls.size(); i++) {
            if (img.equals(urls.get(i))) {
                index = i;
                break;
            }
        }
        txtTitleTwo.setText((index + 1) + "/" + urls.size());
        views = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            final PhotoView mPhotoView = new PhotoView(getActivity());
            mPhotoView.enable();
            // The SimpleTarget writes into the PhotoView only once Glide has the image. Until then
            // the view stays empty, because the placeholder is delivered to the target, which does
            // not handle it.
            Glide.with(this).load(urls.get(i)).placeholder(R.drawable.default_error).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    mPhotoView.setImageDrawable((resource));
                }
            });
            views.add(mPhotoView);
            mPhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgOpenLayout.setVisibility(View.GONE);
                }
            });
        }
        // A new adapter and view list are built on every open, so the previous gallery's views are
        // dropped.
        myPagerAdapter = new MyImgPagerAdapter(views);
        vp_myImg.setAdapter(myPagerAdapter);
        vp_myImg.setCurrentItem(index);
        vp_myImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                txtTitleTwo.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Keeps http and https navigation inside the same WebView. Returning true marks every URL as
     * handled, so links with other schemes, or a null URL, go nowhere.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = url != null ? Uri.parse(url).getScheme() : null;
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * After each page load the image-click script is injected, followed by the javascript: URL
         * that BrowserJsInject.fullScreenByJs builds for this page.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            addImageClickListner();
            view.loadUrl(BrowserJsInject.fullScreenByJs(url));

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Adds no handling of its own. Load errors get the default WebView behaviour.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


}
