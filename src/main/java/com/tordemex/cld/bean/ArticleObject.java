/*
 * Holds one article or topic with the core fields of AllTalkListObject plus apply, option, video,
 * homepage and link fields, all stored and returned by plain accessors with no validation or
 * copying. Counters are strings. Yes/no values are split between primitive booleans, which default
 * to false, and strings such as IsTop and IsClubManager, whose values are not checked here.
 * IsFocus, IsCream and IsMe each have two setters writing one field. There is no toString
 * override, so logs show Object's default form.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class ArticleObject {

    /**
     * Id is kept as given; nothing here requires it to be set before other fields.
     */
    private String Id;
    private String IsQuestion;
    private String Title;
    private String Contens;
    /**
     * ShowNum, RemarkNum, LikeNum and the other counts are strings. As text "10" sorts before "9",
     * so parse them before ordering or summing.
     */
    private String ShowNum;
    private String ReleaseTime;
    private String RemarkNum;
    private String LikeNum;
    private boolean IfLike;
    private String UserId;
    private String UserName;
    private String UserLogo;
    /**
     * Typename and TypeName are two separate fields with separate accessors; writing one leaves
     * the other unchanged.
     */
    private String Typename;
    private String ExceptionalNum;
    /**
     * These ints default to 0 when never set; no range is enforced on Isofficial, IsAuthorized or
     * IsUpdate.
     */
    private int Isofficial;
    private int IsAuthorized;
    private List<ItemDesc> ItemDesc;
    private String EndLogo;
    private String EndIfRed;
    private String TypeName;
    private String SayNum;
    private String FansNum;
    private String GoldNum;
    private String CollectionNum;
    private String Ranking;
    private String BrowseNum;
    private int IsUpdate;
    private String UpdateTime;
    private String LikeOrExceptionalNum;
    /**
     * Lower snake case field; its accessors are getStr_from and setStr_from.
     */
    private String str_from;
    private String PayNum;
    private boolean IsCream;
    private boolean IsMe;
    private boolean IsFocus;
    private String IfSomething;
    private String InterestList;

    /**
     * ApplyNum is a string count like the others, and IsApply is a string rather than a boolean.
     */
    private String ApplyNum;
    /**
     * MainImg1 holds a single string; the separate contensPics array has its own accessors.
     */
    private String MainImg1;
    private String IsApply;
    private String TopicType;
    /**
     * Options starts null, and getOptions hands back this same list instance rather than a copy.
     */
    private List<Option> Options;
    private String OfficialType;
    /**
     * IsVideo is read by isVideo and written by setVideo. fileId and videoUrl are independent
     * strings, and nothing here links them to this flag.
     */
    private boolean IsVideo;

    /**
     * These three flags default to false. Their accessors drop the Is prefix, so setCanMarvellous
     * writes IsCanMarvellous and isHomePage reads IsHomePage.
     */
    private boolean IsHomePage;
    private boolean IsMarvellous;
    private boolean IsCanMarvellous;

    /**
     * fileId and videoUrl use lower camel case, unlike the capitalized fields around them, and
     * their accessors follow that spelling.
     */
    private String fileId;
    private String videoUrl;
    private List<PicPost> PicPost;


    private String IfRed;
    private String JsonContent;
    /**
     * IsClubManager and IsTop are strings, so callers compare text rather than test a boolean.
     */
    private String IsClubManager;
    private String IsTop;


    /**
     * Nested lists start null. Their getters return the stored list, so changes made through a
     * getter show up in this object.
     */
    private List<TourList> TourList;
    private List<HonorItem> HonorItem;
    private List<ReviewList> ReviewList;
    private List<GoodTopic> GoodTopic;
    /**
     * ContensLink is a string separate from Contens; setting one does not change the other.
     */
    private String ContensLink;

    public boolean isCanMarvellous() {
        return IsCanMarvellous;
    }

    public void setCanMarvellous(boolean canMarvellous) {
        IsCanMarvellous = canMarvellous;
    }

    public boolean isMarvellous() {
        return IsMarvellous;
    }

    public void setMarvellous(boolean marvellous) {
        IsMarvellous = marvellous;
    }

    public boolean isHomePage() {
        return IsHomePage;
    }

    public void setHomePage(boolean homePage) {
        IsHomePage = homePage;
    }

    public String getContensLink() {
        return ContensLink;
    }

    public void setContensLink(String contensLink) {
        ContensLink = contensLink;
    }

    /**
     * Returns the stored array itself, so writing an element through it changes this object's
     * contensPics.
     */
    public String[] getContensPics() {
        return contensPics;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through
     * getContensPics.
     */
    public void setContensPics(String[] contensPics) {
        this.contensPics = contensPics;
    }

    public String getIsClubManager() {
        return IsClubManager;
    }

    public void setIsClubManager(String isClubManager) {
        IsClubManager = isClubManager;
    }

    public String getIsTop() {
        return IsTop;
    }

    public void setIsTop(String isTop) {
        IsTop = isTop;
    }



    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Declared below its accessors, which Java allows; it stays null until setContensPics runs.
     */
    private String[] contensPics;



    public boolean isVideo() {
        return IsVideo;
    }

    public void setVideo(boolean video) {
        IsVideo = video;
    }



    public String getOfficialType() {
        return OfficialType;
    }

    public void setOfficialType(String officialType) {
        OfficialType = officialType;
    }

    public List<Option> getOptions() {
        return Options;
    }

    public void setOptions(List<Option> options) {
        Options = options;
    }

    public String getIsApply() {
        return IsApply;
    }

    public void setIsApply(String isApply) {
        IsApply = isApply;
    }

    public String getTopicType() {
        return TopicType;
    }

    public void setTopicType(String topicType) {
        TopicType = topicType;
    }

    public String getApplyNum() {
        return ApplyNum;
    }

    public void setApplyNum(String applyNum) {
        ApplyNum = applyNum;
    }

    public String getMainImg1() {
        return MainImg1;
    }

    public void setMainImg1(String mainImg1) {
        MainImg1 = mainImg1;
    }



    public List<com.tordemex.cld.bean.PicPost> getPicPost() {
        return PicPost;
    }

    public void setPicPost(List<com.tordemex.cld.bean.PicPost> picPost) {
        PicPost = picPost;
    }

    public String getStr_from() {
        return str_from;
    }

    public void setStr_from(String str_from) {
        this.str_from = str_from;
    }

    /**
     * Same effect as setIsFocus; both write IsFocus.
     */
    public void setFocus(boolean focus) {
        IsFocus = focus;
    }

    /**
     * Same effect as setIsCream; both write IsCream.
     */
    public void setCream(boolean cream) {
        IsCream = cream;
    }

    /**
     * Same effect as setIsMe; both write IsMe.
     */
    public void setMe(boolean me) {
        IsMe = me;
    }

    public String getIfSomething() {
        return IfSomething;
    }

    public void setIfSomething(String ifSomething) {
        IfSomething = ifSomething;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getIsQuestion() {
        return IsQuestion;
    }

    public void setIsQuestion(String isQuestion) {
        IsQuestion = isQuestion;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContens() {
        return Contens;
    }

    public void setContens(String contens) {
        Contens = contens;
    }

    public String getShowNum() {
        return ShowNum;
    }

    public void setShowNum(String showNum) {
        ShowNum = showNum;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        ReleaseTime = releaseTime;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserLogo() {
        return UserLogo;
    }

    public void setUserLogo(String userLogo) {
        UserLogo = userLogo;
    }

    public String getIfRed() {
        return IfRed;
    }

    public void setIfRed(String ifRed) {
        IfRed = ifRed;
    }

    /**
     * Reads IsFocus as last written by either setFocus or setIsFocus.
     */
    public boolean isFocus() {
        return IsFocus;
    }

    public void setIsFocus(boolean isFocus) {
        IsFocus = isFocus;
    }

    public String getInterestList() {
        return InterestList;
    }

    public void setInterestList(String interestList) {
        InterestList = interestList;
    }

    public String getBrowseNum() {
        return BrowseNum;
    }

    public void setBrowseNum(String browseNum) {
        BrowseNum = browseNum;
    }

    public boolean isCream() {
        return IsCream;
    }

    public void setIsCream(boolean isCream) {
        IsCream = isCream;
    }

    public boolean isMe() {
        return IsMe;
    }

    public void setIsMe(boolean isMe) {
        IsMe = isMe;
    }

    public int getIsofficial() {
        return Isofficial;
    }

    public void setIsofficial(int isofficial) {
        Isofficial = isofficial;
    }

    public String getPayNum() {
        return PayNum;
    }

    public void setPayNum(String payNum) {
        PayNum = payNum;
    }

    /**
     * Reads Typename; getTypeName reads the other field.
     */
    public String getTypename() {
        return Typename;
    }

    public void setTypename(String typename) {
        Typename = typename;
    }

    public String getEndLogo() {
        return EndLogo;
    }

    public void setEndLogo(String endLogo) {
        EndLogo = endLogo;
    }

    public String getEndIfRed() {
        return EndIfRed;
    }

    public void setEndIfRed(String endIfRed) {
        EndIfRed = endIfRed;
    }

    public String getGoldNum() {
        return GoldNum;
    }

    public void setGoldNum(String goldNum) {
        GoldNum = goldNum;
    }

    public List<com.tordemex.cld.bean.TourList> getTourList() {
        return TourList;
    }

    public void setTourList(List<com.tordemex.cld.bean.TourList> tourList) {
        TourList = tourList;
    }

    public String getRemarkNum() {
        return RemarkNum;
    }

    public void setRemarkNum(String remarkNum) {
        RemarkNum = remarkNum;
    }

    public String getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(String likeNum) {
        LikeNum = likeNum;
    }

    public String getLikeOrExceptionalNum() {
        return LikeOrExceptionalNum;
    }

    public void setLikeOrExceptionalNum(String likeOrExceptionalNum) {
        LikeOrExceptionalNum = likeOrExceptionalNum;
    }

    public boolean isIfLike() {
        return IfLike;
    }

    public void setIfLike(boolean ifLike) {
        IfLike = ifLike;
    }

    public String getExceptionalNum() {
        return ExceptionalNum;
    }

    public void setExceptionalNum(String exceptionalNum) {
        ExceptionalNum = exceptionalNum;
    }

    public String getSayNum() {
        return SayNum;
    }

    public void setSayNum(String sayNum) {
        SayNum = sayNum;
    }

    public String getFansNum() {
        return FansNum;
    }

    public void setFansNum(String fansNum) {
        FansNum = fansNum;
    }

    public String getRanking() {
        return Ranking;
    }

    public void setRanking(String ranking) {
        Ranking = ranking;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getCollectionNum() {
        return CollectionNum;
    }

    public void setCollectionNum(String collectionNum) {
        CollectionNum = collectionNum;
    }

    /**
     * The fully qualified com.tordemex.cld.bean.ItemDesc names the same class as the field's
     * element type.
     */
    public List<com.tordemex.cld.bean.ItemDesc> getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(List<com.tordemex.cld.bean.ItemDesc> itemDesc) {
        ItemDesc = itemDesc;
    }

    public List<com.tordemex.cld.bean.HonorItem> getHonorItem() {
        return HonorItem;
    }

    public void setHonorItem(List<com.tordemex.cld.bean.HonorItem> honorItem) {
        HonorItem = honorItem;
    }

    public List<com.tordemex.cld.bean.ReviewList> getReviewList() {
        return ReviewList;
    }

    public void setReviewList(List<com.tordemex.cld.bean.ReviewList> reviewList) {
        ReviewList = reviewList;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getIsAuthorized() {
        return IsAuthorized;
    }

    public void setIsAuthorized(int isAuthorized) {
        IsAuthorized = isAuthorized;
    }

    /**
     * JsonContent is held as a plain string; nothing here decodes it.
     */
    public String getJsonContent() {
        return JsonContent;
    }

    public void setJsonContent(String jsonContent) {
        JsonContent = jsonContent;
    }

    public List<com.tordemex.cld.bean.GoodTopic> getGoodTopic() {
        return GoodTopic;
    }

    public void setGoodTopic(List<com.tordemex.cld.bean.GoodTopic> goodTopic) {
        GoodTopic = goodTopic;
    }
}
