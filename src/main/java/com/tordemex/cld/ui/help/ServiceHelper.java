/*
 * Builds the server endpoint URLs from two configurable base addresses and sends form posts,
 * multipart uploads and downloads through OkHttpUtils. The two postUrl variants add the stored
 * SignText and UserId from App.sPreferences to the request. They then sort the server's JSON reply
 * by its code and msg fields before passing it to a UrlCallBack. When a reply signals an expired
 * or missing session, handleSessionExpire and reLogin log in again with the stored phone and
 * password, save the new session in the shared preferences and resend the original request through
 * the three-argument postUrl. Failed logins clear the stored session and post a TitleEvent on the
 * default EventBus so views can refresh. The upload and download helpers skip this reply handling
 * and either pass raw results on or only log them.
 */
package com.tordemex.cld.ui.help;

import android.util.Log;

import com.tordemex.cld.App;
import com.tordemex.cld.bean.LoginUserResponse;
import com.tordemex.cld.bean.ResponseObj;
import com.tordemex.cld.listener.UpLoadingCallBack;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.TitleEvent;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceHelper {
    /**
     * Read once at class load from the system property cld.server, with the built-in default as
     * fallback. SERVER_ADDRESS reads the same property with the same default, so both roots
     * resolve to the same string and constants built on either share one host.
     */
    public static final String SERVER_ROOT = System.getProperty("cld.server", "https://app.carhub.example");
    /**
     * A separate root read from cld.upload.server; within this class only APP_UPLOAD_PIC and
     * APP_UPLOAD_PICS are built on it.
     */
    public static final String SERVER_ROOTTWO = System.getProperty("cld.upload.server", "https://img.carhub.example:444");
    public static final String SERVER_ADDRESS = System.getProperty("cld.server", "https://app.carhub.example");

    //意见反馈接口
    public static final String FOREIGN_FEEDBACK = SERVER_ADDRESS+ "/appIndex/Foreign_Feedback";

    //上传视频
    public static final String SENDSAYVIDEO = SERVER_ADDRESS+ "/AppIndex/SendSayVideo";
    //登录
    public static final String FOREIGN_LOGIN = SERVER_ADDRESS + "/appIndex/LogInApi";
    public static final String FOREIGN_USER = SERVER_ADDRESS + "/appIndex/Foreign_User";
    //注册
    public static final String FOREIGN_REGISTER = SERVER_ADDRESS + "/appIndex/Foreign_Register";
    //发送短信
    public static final String FOREIGN_SENDSMS = SERVER_ADDRESS + "/appIndex/Foreign_Sendsms";
    //忘记密码
    public static final String FOREIGN_FORGETPASSWORD = SERVER_ADDRESS + "/appIndex/Foreign_ForgetPassword";
    /**
     * Both postUrl variants skip credential injection for FOREIGN_FORGETPASSWORD, but only the
     * two-argument variant also skips it for this URL.
     */
    public static final String FOREIGN_USERFORGETPASSWORD = SERVER_ADDRESS + "/appIndex/Foreign_UserForgetPassword";
    //更新个人信息
    public static final String FOREIGN_MODIFYINFORMATION = SERVER_ADDRESS + "/appIndex/Foreign_ModifyInformation";
    public static final String FOREIGN_USERDATA = SERVER_ADDRESS + "/appIndex/Foreign_UserData";
    //关注TA
    public static final String FOREIGN_USERATTENTION = SERVER_ADDRESS + "/appIndex/Foreign_UserAttention";
    //关注TA列表
    public static final String FOREIGN_USERFOLLOW = SERVER_ADDRESS + "/appIndex/Foreign_UserFollow";
    //搜索
    public static final String FOREIGN_SEARCHAPI = SERVER_ADDRESS + "/appIndex/Foreign_SearchAPI";
    //搜索接口：热词列表
    public static final String FOREIGN_HOTWORDLISTAPI = SERVER_ADDRESS + "/appIndex/Foreign_HotWordListAPI";
    //精彩点评删除
    public static final String FOREIGN_DELECTCOMMENTARY = SERVER_ADDRESS + "/appIndex/Foreign_DelectCommentary";
    //收藏列表
    public static final String FOREIGN_CLIPCOUPONS = SERVER_ADDRESS + "/appIndex/Foreign_ClipCoupons";

    //收藏取消
    public static final String FOREIGN_DELECTCOLLECTION = SERVER_ADDRESS + "/appIndex/Foreign_DelectCollection";


    public static final String FOREIGN_VERITYMESSAGEDETAILS = SERVER_ADDRESS + "/appIndex/Foreign_VerityMessageDetails";
    //消息管理
    public static final String FOREIGN_MESSAGEOPERATION = SERVER_ADDRESS + "/appIndex/Foreign_MessageOperation";
    //消息列表
    public static final String FOREIGN_MESSAGELIST = SERVER_ADDRESS + "/appIndex/Foreign_MessageList";
    //消息详情
    public static final String FOREIGN_MESSAGEDETAILS = SERVER_ADDRESS + "/appIndex/Foreign_MessageDetails";
    public static final String FOREIGN_REVIEWEDLIST = SERVER_ADDRESS + "/appIndex/Foreign_ReviewedList";

    //说车列表
    public static final String FOREIGN_SAYTABLEAPI = SERVER_ADDRESS + "/appIndex/Foreign_SayTableAPI";
    public static final String FOREIGN_SAYPICLISTAPI = SERVER_ADDRESS + "/appIndex/Foreign_SayPicListAPI";

    public static final String FOREIGN_SPEAKHOWDIVIDE = SERVER_ADDRESS + "/appIndex/Foreign_SpeakHowDivide";
    public static final String FOREIGN_SERVICE = SERVER_ADDRESS + "/appIndex/Foreign_Service";
    public static final String FOREIGN_GETADRESSTYPEAPI = SERVER_ADDRESS + "/appIndex/Foreign_GetAdressTypeAPI";

    //优惠券
    public static final String PERSONAL_COUPONLIST = SERVER_ADDRESS + "/appIndex/Personal_CouponList";
    //具体优惠券
    public static final String PERSONAL_COUPONDETAILS = SERVER_ADDRESS + "/appIndex/Personal_CouponDetails";

    public static final String FOREIGN_TOPIC_DESC_API = SERVER_ADDRESS + "/appIndex/Foreign_TopicDescAPI";
    //添加黑名单
    public static final String FOREIGN_ADDBLACKLIST = SERVER_ADDRESS + "/appIndex/Foreign_AddBlacklist";


    //与Ta私信
    public static final String FOREIGN_APRIVATELETTER = SERVER_ADDRESS + "/appIndex/Foreign_APrivateLetter";
    //说车官方投票
    public static final String FOREIGN_OFFICIALVOTEAPI = SERVER_ADDRESS + "/appIndex/Foreign_OfficialVoteAPI";
    //常见问题：
    public static final String FOREIGN_HELPLIST = SERVER_ADDRESS + "/appIndex/Foreign_HelpList";
    public static final String FOREIGN_CONTENTLIST = SERVER_ADDRESS + "/appIndex/Foreign_ContentList";
    //关于我们
    public static final String FOREIGN_SPEAKABOUTUS = SERVER_ADDRESS + "/appIndex/Foreign_SpeakAboutus";
    public static final String FOREIGN_SPEAKGOLDRULE = SERVER_ADDRESS + "/appIndex/Foreign_SpeakGoldRule";
    public static final String FOREIGN_SPEAKINTEGRALRULE = SERVER_ADDRESS + "/appIndex/Foreign_SpeakIntegralRule";
    //违规处理系统
    public static final String FOREIGN_SPEAKVIOLATIONSYSTEM = SERVER_ADDRESS + "/appIndex/Foreign_SpeakViolationSystem";
    public static final String FOREIGN_SPEAKPOSTTUTORIAL = SERVER_ADDRESS + "/appIndex/Foreign_SpeakPostTutorial";
    public static final String FOREIGN_SPEAKWXPOSTTUTORIAL = SERVER_ADDRESS + "/appIndex/Foreign_SpeakWXPostTutorial";

    //修改头像
    public static final String FOREIGN_UPUSERPIC = SERVER_ADDRESS + "/appIndex/Foreign_UPUserPic";
    //观看记录
    public static final String FOREIGN_PLAYRECORD = SERVER_ADDRESS + "/appIndex/Foreign_PlayRecord";

    /**
     * Built on SERVER_ROOT rather than SERVER_ADDRESS; since both read the same property, the
     * choice changes nothing unless one of the two definitions is changed.
     */
    public static final String SENDSAYAPI = SERVER_ROOT + "/appIndex/SendSayAPI";
    //首页部分接口
    public static final String HOME_NAVIGATION = SERVER_ROOT + "/appIndex/Home_Navigation";
    public static final String HOME_CONTENT = SERVER_ROOT + "/appIndex/Home_Content";
    public static final String SHAREDESC = SERVER_ROOT + "/appIndex/ShareDesc";

     //玩车部分接口
    //搜索兴趣记录
    public static final String SEARCHMYINTERESTING = SERVER_ROOT + "/appIndex/SearchMyInteresting";
    public static final String INTERE_STSETTING = SERVER_ROOT + "/appIndex/InterestSetting";
     //获取兴趣设置
    public static final String GET_INTEREST_MANAGE = SERVER_ROOT + "/appIndex/GetInterestManage";
    public static final String PLAYRIM_NAVIGATION = SERVER_ROOT + "/appIndex/PlayRim_Navigation";
    public static final String PLAYRIM_TYPE = SERVER_ROOT + "/appIndex/PlayRim_Type";
    //玩车内容
    public static final String PLAYRIM_CONTENT = SERVER_ROOT + "/appIndex/PlayRim_Content";
    //玩车车圈
    public static final String PLAYRIM_CARSQUARE = SERVER_ROOT + "/appIndex/PlayRim_CarSquare";


    //车友会部分接口
    public static final String CARCIRCLE_INDEX = SERVER_ROOT + "/appIndex/CarCircle_Index";
    public static final String CARCIRCLE_TOPCONTENT = SERVER_ROOT + "/appIndex/CarCircle_TopContent";
    public static final String CARCIRCLE_ACTIVITY = SERVER_ROOT + "/appIndex/CarCircle_Activity";
    //车友会内容接口
    public static final String CARCIRCLE_CONTENT = SERVER_ROOT + "/appIndex/CarCircle_Content";
    //同城实况接口
    public static final String CITYCIRCLE_INDEX = SERVER_ROOT + "/appIndex/CityCircle_Index";
    //同城实况内容
    public static final String CITYCIRCLE_CONTENT = SERVER_ROOT + "/appIndex/CityCircle_Content";
    public static final String CITYCIRCLE_TOPCONTENT = SERVER_ROOT + "/appIndex/CityCircle_TopContent";
    public static final String CITYCIRCLE_ACTIVITY = SERVER_ROOT + "/appIndex/CityCircle_Activity";

    //同城实况分类
    public static final String CITYCIRCLE_TYPE = SERVER_ROOT + "/appIndex/CityCircle_Type";
    //车友会分类
    public static final String CLUBCAR_TYPE = SERVER_ROOT + "/appIndex/ClubCar_Type";
    //车友会分类二
    public static final String CLUBCAR_TYPE_TOW = SERVER_ROOT + "/appIndex/ClubCar_Type2";
    //同城信息
    public static final String CLUBCITY_TYPE = SERVER_ROOT + "/appIndex/ClubCity_Type";
    //同城信息二
    public static final String CLUBCITY_TYPE_TWO = SERVER_ROOT + "/appIndex/ClubCity_Type2";
    //车友会详情
    public static final String CLUB_DETAILSAPI = SERVER_ROOT + "/appIndex/Club_DetailsAPI";


     //个人中心
     //个人动态
    public static final String PERSONAL_SAYDYNAMIC = SERVER_ROOT + "/appIndex/Personal_SayDynamic";
     //参与的话题
    public static final String PERSONAL_PARTICIPATINGTOPICS = SERVER_ROOT + "/appIndex/Personal_ParticipatingTopics";
     //专题动态
    public static final String PERSONAL_POSTDYNAMIC = SERVER_ROOT + "/appIndex/Personal_PostDynamic";
    //草稿列表
    public static final String PERSONAL_DRAFTLIST = SERVER_ROOT + "/appIndex/Personal_DraftList";
    //修改草稿
    public static final String PERSONAL_MODIFYDRAFT = SERVER_ROOT + "/appIndex/Personal_ModifyDraft";
    //保存草稿
    public static final String PERSONAL_SAVEDRAFT = SERVER_ROOT + "/appIndex/Personal_SaveDraft";
    //发布草稿
    public static final String PERSONAL_RELEASEDRAFT = SERVER_ROOT + "/appIndex/Personal_ReleaseDraft";
    //删除草稿
    public static final String PERSONAL_DELECTDRAFT = SERVER_ROOT + "/appIndex/Personal_DelectDraft";
     public static final String PERSONAL_POSTCOLLECTION = SERVER_ROOT + "/appIndex/Personal_PostCollection";
     public static final String PERSONAL_SAYCOLLECTION = SERVER_ROOT + "/appIndex/Personal_SayCollection";
    public static final String PERSONAL_USERCONTACTED = SERVER_ROOT + "/appIndex/Personal_UserContacted";
    public static final String PERSONAL_MEMBERSHIP = SERVER_ROOT + "/appIndex/Personal_Membership";
    public static final String PERSONAL_MEMBERSHIPDETAILS = SERVER_ROOT + "/appIndex/Personal_MembershipDetails";

     //精华部分数据接口
     //说车精华列表
    public static final String PERSONAL_SAYLIST = SERVER_ROOT + "/appIndex/Personal_SayList";
     //专题精华列表
    public static final String PERSONAL_POSTLIST = SERVER_ROOT + "/appIndex/Personal_PostList";

    //发布主题
    public static final String SENDTOPICAPI = SERVER_ROOT + "/appIndex/SendTopicAPI";


    public static final String PERSONAL_IFTOPICLIKE = SERVER_ROOT + "/appIndex/Personal_IfTopicLike";
    public static final String PERSONAL_TOPICLIKE = SERVER_ROOT + "/appIndex/Personal_TopicLike";
    public static final String PERSONAL_REVIEWLISTAPI = SERVER_ROOT + "/appIndex/Personal_ReviewListAPI";
    public static final String PERSONAL_REVIEWLIKEAPI = SERVER_ROOT + "/appIndex/Personal_ReviewLikeAPI";
    public static final String PERSONAL_OFFICIALTOPICAPI = SERVER_ROOT + "/appIndex/Personal_OfficialTopicAPI";

     //黑名单列表
     public static final String PERSONAL_BLACKLISTLIST = SERVER_ROOT + "/appIndex/Personal_BlacklistList";
     //删除黑名单
    public static final String PERSONAL_DELECT_BLACKLIST = SERVER_ROOT + "/appIndex/Personal_DelectBlacklist";
    //积分规则
    public static final String PERSONAL_INTEGRALRULE = SERVER_ROOT + "/appIndex/Personal_IntegralRule";
    //接收打赏
    public static final String PERSONAL_RECEIVEREWARD = SERVER_ROOT + "/appIndex/Personal_ReceiveReward";
    public static final String PERSONAL_GIVEREWARD = SERVER_ROOT + "/appIndex/Personal_GiveReward";
    //接收的评论
    public static final String PERSONAL_RECEIVEDCOMMENT = SERVER_ROOT + "/appIndex/Personal_ReceivedComment";
    public static final String PERSONAL_ISSUECOMMENT = SERVER_ROOT + "/appIndex/Personal_IssueComment";
    public static final String PERSONAL_GOLDRULE = SERVER_ROOT + "/appIndex/Personal_GoldRule";
    public static final String PERSONAL_WITHUSERPRIVATE = SERVER_ROOT + "/appIndex/Personal_WithUserPrivate";

    public static final String PERSONAL_DELECT_MY_FOLLOW = SERVER_ROOT + "/appIndex/Personal_DelectMyFollow_API";
    //删除收藏
    public static final String PERSONAL_DELECT_MY_COLLECT = SERVER_ROOT + "/appIndex/Personal_DelectMyCollect_API";
    public static final String PERSONAL_MY_USER_FOLLOW = SERVER_ROOT + "/appIndex/Personal_MyUserFollowAPI";
    public static final String PERSONAL_MY_USER_COLLECT = SERVER_ROOT + "/appIndex/Personal_MyUserCollect_API";

    public static final String PERSONAL_ADD_MY_FOLLOW = SERVER_ROOT + "/appIndex/Personal_AddMyFollow_API";
    public static final String PERSONAL_ADD_MY_COLLECT = SERVER_ROOT + "/appIndex/Personal_AddMyCollect_API";
    public static final String GETTOPICAPI = SERVER_ROOT + "/appIndex/GetTopicAPI";
    public static final String GETATTIONINFO = SERVER_ROOT + "/appIndex/GetAttionInfo";
    public static final String FORMPIC_API = SERVER_ROOT + "/AppIndex/FormPicAPI";
    //话题修改
    public static final String TOPICMODIFY = SERVER_ROOT + "/appIndex/TopicModify";

    public static final String PERSONAL_DELETETOPICAPI = SERVER_ROOT + "/appIndex/Personal_DeleteTopicAPI";
    /**
     * Holds exactly the same string as PERSONAL_DELETETOPICAPI, so both constants reach one
     * endpoint and compare equal.
     */
    public static final String DELETE_TOPIC_DESC_API = SERVER_ROOT + "/appIndex/Personal_DeleteTopicAPI";
    public static final String CLUBCONTENT_LIST = SERVER_ROOT + "/appIndex/ClubContent_List";
    /**
     * In the three-argument postUrl, a reply from any URL that contains this string skips every
     * JSON check and goes straight to onResponse. The two-argument variant has no such bypass.
     */
    public static final String UVAA = SERVER_ROOT + "/AppIndex/Uvaa";

    /**
     * 活动详情页
     */
    public static final String GETACTIVITYAPI = SERVER_ROOT + "/appIndex/GetActivityAPI";

    public static final String ACTIVITYDESC_INDEX = SERVER_ROOT + "/appIndex/ActivityDesc_Index";
    /**
     * 赞
     */
    public static final String SETMARVELLOUS = SERVER_ROOT + "/appIndex/SetMarvellous";

    public static final String ACTIVITYTOPICAPI = SERVER_ROOT + "/AppIndex/ActivityTopicAPI";
    public static final String PERSONAL_TOPICREMARKAPI = SERVER_ROOT + "/appIndex/Personal_TopicremarkAPI";

    public static final String GETMEMBERAPI = SERVER_ROOT + "/AppIndex/Riders_GetMemberAPITwo";
    /**
     * 活动报名
     */
    public static final String ACTIVITY_APPLYAPI = SERVER_ROOT + "/appIndex/ActivityApplyAPI";

    public static final String ENTRYAPI = SERVER_ROOT + "/appIndex/EntryAPI";

    public static final String JOINENTRYAPI = SERVER_ROOT + "/appIndex/JoinEntryAPI";

    public static final String DELCOMMENT = SERVER_ROOT + "/appIndex/DelComment";
    public static final String FINDUNIONID = SERVER_ROOT + "/appIndex/Findunionid";
    public static final String BINDWECHAT = SERVER_ROOT + "/appIndex/BindWechat";
    public static final String BINDWECHATPHONE = SERVER_ROOT + "/appIndex/BindWechatPhone";


    /**
     * 发布通知
     */
    public static final String RIDERS_RELEASEBULLETINAPI = SERVER_ROOT + "/appIndex/ReleaseBulletinAPI";


    /**
     * 查看通知
     */
    public static final String RIDERS_SEENOTICEAPI = SERVER_ROOT + "/appIndex/Riders_SeeNoticeAPI";
    public static final String RIDERS_INDEX = SERVER_ROOT + "/appIndex/Riders_Index";
    //排行榜
    public static final String RANKING_INDEX = SERVER_ROOT + "/appIndex/Ranking_Index";
    public static final String RANKING_TYPE = SERVER_ROOT + "/appIndex/Ranking_Type";
    public static final String GETQUESTIONLISTAPI = SERVER_ROOT + "/appIndex/GetQuestionListAPI";
    public static final String SETCLUBTOPICREMOVE = SERVER_ROOT + "/appIndex/SetClubTopicRemove";
    public static final String SETCLUBTOPICTOPRELATION = SERVER_ROOT + "/appIndex/SetClubTopicTopRelation";
    public static final String SETCLUBMANAGER = SERVER_ROOT + "/appIndex/SetClubManager";
    public static final String CANCELCLUBMANAGER = SERVER_ROOT + "/appIndex/CancelClubManager";
    public static final String CONCERNAPI = SERVER_ROOT + "/AppIndex/ConcernAPI";
    public static final String DELETECLUBMEMBER = SERVER_ROOT + "/appIndex/DeleteClubMember";


    public static final String PERSONAL_USER_LIST = SERVER_ROOT + "/appIndex/Personal_UserCoreContentList";
    public static final String PERSONAL_MOODTALKPIC = SERVER_ROOT + "/appIndex/Personal_MoodTalkPic";
    /**
     * The three-argument postUrl never attaches SignText or UserId when posting here, while the
     * two-argument variant does attach them.
     */
    public static final String PERSONAL_USER = SERVER_ROOT + "/appIndex/Personal_UserCoreDate";
    public static final String PERSONAL_BUILT_TOP = SERVER_ROOT + "/appIndex/Personal_BuiltTop";
    public static final String IOS_CLUBCAR_TYPE = SERVER_ROOT + "/appIndex/IOS_ClubCar_Type";
    public static final String IOS_CLUBCAR_TYPE2 = SERVER_ROOT + "/appIndex/IOS_ClubCar_Type2";
    public static final String IOS_CLUBCITY_TYPE = SERVER_ROOT + "/appIndex/IOS_ClubCity_Type";
    public static final String IOS_CLUBCITY_TYPE2 = SERVER_ROOT + "/appIndex/IOS_ClubCity_Type2 ";
    public static final String IOS_CLUBCITY_TYPE3 = SERVER_ROOT + "/appIndex/IOS_ClubCity_Type3";
    public static final String PERSONAL_TOPICPAYAPI = SERVER_ROOT + "/appIndex/Personal_TopicPayAPI";
    public static final String PERSONAL_MOVE_POSTS = SERVER_ROOT + "/appIndex/Personal_mobilePosts";
    public static final String PERSONAL_REPORT_POSTS = SERVER_ROOT + "/appIndex/Foreign_Report_API";
    public static final String GET_APP_EDITION = SERVER_ROOT + "/appIndex/GetAppEdition";

    /**
     * Built on SERVER_ROOTTWO, so it follows cld.upload.server and not cld.server.
     */
    public static final String APP_UPLOAD_PIC = SERVER_ROOTTWO + "/Index/AppUploadPic";
    public static final String APP_UPLOAD_PICS = SERVER_ROOTTWO + "/Index/AppUploadPics";
    /**
     * Used only by the log lines in postFile and loadFile; the postUrl variants log under their
     * own literal tags.
     */
    private static String TAG = "OkHttp";


    /**
     * Posts params as form fields to url and routes the reply to callBack. The caller's map is
     * changed in place when credentials are added, and the same map is reused if a session retry
     * follows.
     */
    public static void postUrl(final String url, final Map<String, String> params, final UrlCallBack callBack) {
        // Credentials are added only while logged in and only for URLs other than login, register,
        // forgot-password, SMS and PERSONAL_USER. The check uses whole-string equality, so a URL
        // spelled differently from these constants still gets credentials.
        if (App.sPreferences.getLoginState() && !url.equals(FOREIGN_LOGIN) && !url.equals(FOREIGN_REGISTER) && !url.equals(FOREIGN_FORGETPASSWORD)
                && !url.equals(FOREIGN_SENDSMS) && !url.equals(PERSONAL_USER)) {
            // Both values must be non-null. If either is null, the request goes out without
            // session fields, and the server's reply decides whether a re-login runs.
            if (App.sPreferences.getSignText() != null && App.sPreferences.getUserId() != null) {
                params.put("SignText", App.sPreferences.getSignText());
                params.put("UserId", App.sPreferences.getUserId());
            }
        }

        OkHttpUtils.post().url(url).params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // The timeout toast appears only when the exception message is exactly "timeout";
                // every transport error still reaches callBack.onError.
                if ("timeout".equals(e.getMessage())) {
                    ToastUtils.toast(App.sContext, "网络超时");
                }
                callBack.onError(e);
                Log.d("aaaaa", "报错" + e.getMessage() + url);
            }

            @Override
            public void onResponse(String s, int i) {
                Log.d("aaaa", url);
                try {
                    // Uses contains rather than equals, so a URL that has extra text after UVAA
                    // still takes this raw path.
                    if (url.contains(UVAA)) {
                        callBack.onResponse(s);
                    } else {
                        // The result is discarded. The call only makes malformed JSON throw
                        // JSONException, which the catch below turns into callBack.onError before
                        // ResponseObj parsing.
                        new JSONObject(s).optString("msg");
                        ResponseObj respons = JsonUtils.parseJsonStrToObject(s, ResponseObj.class);
                        // The checks run in order and the first match wins: code "0", then "2",
                        // then "3", then a NoLogin message, then a data field equal to the empty
                        // string, otherwise success. For example, {"code":"2","msg":"IsUser"}
                        // shows the fixed self-follow toast and errors with IsUser, while
                        // {"code":"1","data":""} reaches the no-data branch.
                        if (respons.getCode().equals("0")) {
                            callBack.onError(new Exception("系统错误"));
                        } else if (respons.getCode().equals("2")) {

                            Log.d("aaaaa", "发生错误" + respons + "==" + url);
                            // IsUser gets a fixed toast instead of the raw message, InputError
                            // gets no toast, and any other msg is shown as sent. callBack.onError
                            // fires in all three cases.
                            if (respons.getMsg().equals("IsUser")) {
                                ToastUtils.toast(App.sContext, "您不能关注自己");
                            } else if (!respons.getMsg().equals("InputError"))

                            {
                                ToastUtils.toast(App.sContext, respons.getMsg());
                            }
                            // The server msg becomes the exception message, so callers can tell
                            // these failures apart by comparing it.
                            callBack.onError(new Exception(respons.getMsg()));

                        } else if (respons.getCode().equals("3")) {
                            // Compares the current time with the stored CurTime as milliseconds.
                            // While now is not later than CurTime, the session is dropped without
                            // a retry; once now has passed it, a re-login is attempted. Example:
                            // CurTime 5000 and now 4000 give -1000, so the user is logged out,
                            // while now 6000 gives 1000 and handleSessionExpire runs.
                            if (System.currentTimeMillis() - Long.valueOf(App.sPreferences.getCurTime()) <= 0) {
                                // The session is cleared before TitleEvent is posted, so views
                                // that refresh on the event already read the logged-out state.
                                App.sPreferences.setLoginState(false);
                                App.sPreferences.setUserId(null);
                                App.sPreferences.setSignText(null);
                                //更新title
                                EventBus.getDefault().post(new TitleEvent(true));
                                callBack.onError(new Exception(respons.getMsg()));
                            } else {
                                // Hands on the same params map, which still holds the old SignText
                                // and UserId; reLogin overwrites both keys before resending.
                                handleSessionExpire(url, params, callBack);
                            }

                            Log.d("aaaaa", "登录异常1" + respons + "==" + url);
                        } else if (respons.getMsg() != null && (respons.getMsg().equals("NoLogin") || respons.getMsg().equals("nologin"))) {

                            // Both spellings of the no-login message start a re-login here; the
                            // two-argument variant matches only NoLogin.
                            handleSessionExpire(url, params, callBack);
                        } else if (respons.getData() != null && respons.getData().equals("")) {
                            Log.d("aaaaa", "没数据" + respons + "==" + url);
                            callBack.onError(new Exception("没数据"));

                        } else {
                            // Success passes on the raw reply string, not the parsed ResponseObj,
                            // so each caller parses it into its own type.
                            callBack.onResponse(s);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only the JSONException from the validity check is caught here and forwarded
                    // as an error.
                    callBack.onError(e);
                }
            }
        });
    }

    /**
     * Posts with no caller parameters, only the stored credentials when they apply. Its reply
     * handling differs from the three-argument variant as noted below, yet its retries are resent
     * through the three-argument variant.
     */
    public static void postUrl(final String url, final UrlCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        // Skips FOREIGN_USERFORGETPASSWORD but, unlike the other variant, not PERSONAL_USER.
        if (App.sPreferences.getLoginState() && !url.equals(FOREIGN_LOGIN) && !url.equals(FOREIGN_REGISTER) && !url.equals(FOREIGN_FORGETPASSWORD)
                && !url.equals(FOREIGN_USERFORGETPASSWORD) && !url.equals(FOREIGN_SENDSMS)) {
            if (App.sPreferences.getSignText() != null && App.sPreferences.getUserId() != null) {
                params.put("SignText", App.sPreferences.getSignText());
                params.put("UserId", App.sPreferences.getUserId());
            }
        }

        OkHttpUtils.post().url(url).params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if ("timeout".equals(e.getMessage())) {
                    ToastUtils.toast(App.sContext, "网络超时");
                }
                callBack.onError(e);
            }

            @Override
            public void onResponse(String s, int i) {
                // There is no JSON validity check or UVAA bypass here; a null ResponseObj is
                // reported as a generic error before any field is read.
                ResponseObj respons = JsonUtils.parseJsonStrToObject(s, ResponseObj.class);
                Log.d("aaaaa", "" + respons + "==" + url);
                if (respons == null) {
                    Log.d("aaaaa", "发生错误" + respons + "==" + url);
                    callBack.onError(new Exception("错误"));
                } else if (respons.getCode().equals("2")) {
                    if (!respons.getMsg().equals("InputError")) {
                        ToastUtils.toast(App.sContext, respons.getMsg());
                    }
                    callBack.onError(new Exception(respons.getMsg()));
                } else if (respons.getCode().equals("3")) {
                    if (System.currentTimeMillis() - Long.valueOf(App.sPreferences.getCurTime()) <= 0) {
                        App.sPreferences.setLoginState(false);
                        App.sPreferences.setUserId(null);
                        App.sPreferences.setSignText(null);
                        //更新title
                        EventBus.getDefault().post(new TitleEvent(true));
                        callBack.onError(new Exception(respons.getMsg()));
                    } else {
                        // A new empty map, not any caller data, is passed on, so the retry carries
                        // only the SignText and UserId that reLogin inserts.
                        Map<String, String> paramMapLogin = new HashMap<String, String>();
                        handleSessionExpire(url, paramMapLogin, callBack);
                    }

                    Log.d("aaaaa", "登录异常2" + respons + "==" + url);
                } else if (respons.getMsg() != null && respons.getMsg().equals("NoLogin")) {
                    Map<String, String> paramMapLogin = new HashMap<String, String>();
                    Log.d("aaaaa", "重新登录" + respons + "==" + url);
                    handleSessionExpire(url, paramMapLogin, callBack);
                } else if (respons.getData() != null && respons.getData().equals("")) {
                    Log.d("aaaaa", "没数据" + respons);
                    callBack.onError(new Exception("没数据"));
                } else {
                    callBack.onResponse(s);
                }
            }
        });
    }

    //更新登录过期
    private static void handleSessionExpire(final String uri, final Map<String, String> paramMap, final UrlCallBack callBack) {
        // A re-login needs the login flag plus a non-empty stored phone and password. Otherwise
        // only the flag is cleared and the caller gets a needs-login error without any network
        // call.
        if (App.sPreferences.getLoginState() && StringUtil.isNotEmpty(App.sPreferences.getPhone()) && StringUtil.isNotEmpty(App.sPreferences.getPsw())) {
            reLogin(App.sPreferences.getPhone(), App.sPreferences.getPsw(), uri, paramMap, callBack);
        } else {
            App.sPreferences.setLoginState(false);
            Log.d("aaaaa", "需要先登录");
            callBack.onError(new Exception("需要先登录"));
        }
    }

    //重新登录
    private static void reLogin(String userName, String psw, final String uri, final Map<String, String> paramMap, final UrlCallBack callBack) {
        // A new map, so the login request carries only Phone and Pwd and never the old session
        // fields.
        Map<String, String> paramMapLogin = new HashMap<String, String>();
        paramMapLogin.put("Phone", userName);
        paramMapLogin.put("Pwd", psw);
        OkHttpUtils.post().url(FOREIGN_LOGIN).params(paramMapLogin)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A transport failure clears only the login flag; UserId and SignText stay stored
                // and no TitleEvent is posted.
                App.sPreferences.setLoginState(false);
                callBack.onError(e);
            }

            @Override
            public void onResponse(String s, int i) {
                Log.d("aaaaLog", uri);
                ResponseObj respons = JsonUtils.parseJsonStrToObject(s, ResponseObj.class);
                // Any code other than "1" counts as a failed login, which clears the session and
                // notifies views through TitleEvent.
                if (!respons.getCode().equals("1")) {
                    App.sPreferences.setLoginState(false);
                    App.sPreferences.setUserId(null);
                    App.sPreferences.setSignText(null);
                    //更新title
                    EventBus.getDefault().post(new TitleEvent(true));
                    callBack.onError(new Exception("登录异常"));
                    Log.d("aaaaLog3", "登录异常3" + s);
                } else {
                    // The reply is parsed a second time as LoginUserResponse to reach the user
                    // fields. The login flag inside data decides success even when code is "1",
                    // and a false flag leads to the same cleanup as a failed code.
                    LoginUserResponse res = JsonUtils.parseJsonStrToObject(s, LoginUserResponse.class);

                    if (res.getData().isLoginStatue()) {
                        App.sPreferences.setUserId(res.getData().getUserId());
                        App.sPreferences.setLoginState(res.getData().isLoginStatue());
                        App.sPreferences.setUserName(res.getData().getUserName());
                        App.sPreferences.setHeaderImgUrl(res.getData().getUserLogo());
                        App.sPreferences.setPhone(res.getData().getPhone());
                        // Stores the password that was sent rather than a value from the reply, so
                        // later re-logins reuse the same credentials.
                        App.sPreferences.setPsw(psw);
                        App.sPreferences.setLoginTime(res.getData().getLoginTime());
                        App.sPreferences.setSignText(res.getData().getSignText());
                        App.sPreferences.setExpireTime(res.getData().getExpireTime());

                        // Reads back the values just saved, so the resent request carries the new
                        // SignText and UserId; put replaces any old values already in the map.
                        paramMap.put("SignText", App.sPreferences.getSignText());
                        paramMap.put("UserId", App.sPreferences.getUserId());
                        // Always resends through the three-argument variant, so the retried reply
                        // goes through the same sorting, including its session branches.
                        postUrl(uri, paramMap, callBack);
                    } else {
                        App.sPreferences.setLoginState(false);
                        App.sPreferences.setUserId(null);
                        App.sPreferences.setSignText(null);
                        //更新title
                        EventBus.getDefault().post(new TitleEvent(true));
                        callBack.onError(new Exception("登录异常"));

                    }

                }

            }
        });
    }

    /**
     * Sends one file as a multipart part named name with fileName, adding no credentials and not
     * sorting the reply. Progress, errors and the raw reply string are forwarded unchanged to
     * callBack.
     */
    public static void upLoadFile(String url, String name, String fileName, File file, final UpLoadingCallBack callBack) {
        OkHttpUtils
                .post()
                .url(url)
                .addFile(name, fileName, file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Calling super keeps the base callback's own progress handling before the
                        // values are forwarded.
                        super.inProgress(progress, total, id);
                        callBack.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        callBack.onResponse(response);
                    }
                });
    }

    /**
     * Works like upLoadFile but also sends params as form fields in the same multipart body, again
     * with no credentials and no reply sorting.
     */
    public static void upLoadFileByParmas(String url, Map<String, String> params, String name, String fileName, File file, final UpLoadingCallBack callBack) {
        OkHttpUtils
                .post()
                .url(url)
                .addFile(name, fileName, file)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        callBack.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        callBack.onResponse(response);
                    }
                });
    }

    /**
     * Sends the file as the raw request body to url. The outcome is only logged under TAG, so
     * callers get no notice of success or failure.
     */
    public static void postFile(String url, Map<String, String> params, File file) {

        OkHttpUtils
                .postFile()
                .url(url)
                .file(file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e(TAG, "onError :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse :" + response);
                    }
                });
    }

    /**
     * Downloads the reply body into fileName inside FilePath through FileCallBack. Success and
     * failure are only logged, and progress reaches only the base class, so callers cannot observe
     * when the download finishes.
     */
    public static void loadFile(String url, String FilePath, String fileName) {

        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new FileCallBack(FilePath, fileName)
                {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        Log.e(TAG, "onResponse :" + file.getAbsolutePath());
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                });

    }


}
