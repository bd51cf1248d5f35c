/*
 * Holds one record as a flat set of string fields: author data, counts, flags, image references
 * and sizes, time text and body text. Every field is a String, including counts, widths, heights
 * and yes/no flags, so callers must parse or compare text themselves and handle null for any value
 * never set. Each field has one getter and one setter that store and return the value unchanged;
 * no method reads another field, so the order of set calls never matters.
 */
package com.tordemex.cld.bean;

public class CarFriendActObject {
    /**
     * str_from is the only snake-case field, and its accessors getStr_from and setStr_from keep
     * the underscore, so renaming it means renaming both.
     */
    private String str_from;
    /**
     * Typename and the later TypeName are two separate fields differing only in the case of N,
     * each with its own accessors getTypename and getTypeName; setting one never affects the
     * other.
     */
    private String Typename;
    private String EndLogo;  //结束的动态背景图
    private String Ranking;  //车友俱乐部排名
    private String BrowseNum;  //浏览量
    private String FansNum;  //车友俱乐部关注
    /**
     * IfRed and EndIfRed are independent text flags; no method here ties one to the other.
     */
    private String IfRed;
    /**
     * UpdateTime and ReleaseTime are plain text with no parsing, so ordering records by time means
     * parsing them in whatever format the data carries.
     */
    private String UpdateTime;
    private String IsUpdate;
    private String ItemDesc;
    private String Id;
    private String Title;
    /**
     * Count fields such as ShowNum, LikeNum, GoldNum and RemarkNum are strings, so a value like
     * "12" must go through Integer.parseInt before any arithmetic, and null or non-numeric text
     * makes that call throw.
     */
    private String ShowNum;
    private String HonorItem;
    /**
     * Type, TopicType, ImgType, IsQuestion and similar fields hold codes as text, so comparisons
     * must use equals rather than ==, since they are String objects.
     */
    private String Type;
    /**
     * InterestList, TourList and ReviewList each hold a single String, not a collection, so any
     * list they carry must be split or parsed by the caller.
     */
    private String InterestList;//兴趣、爱好列表
    private String IsCream;//精华帖
    private String TypeName;//话题类型
    private String IfSomething;//多图视频
    private String IsAuthorized;//用户是否授权
    private String EndIfRed;
    private String PicPost;//帖子大图
    private String ImgType;//上传帖子图片类型
    /**
     * MainImg1Width and MainImg1Height travel as text beside MainImg1; computing an aspect ratio,
     * for example "300" and "200" giving 1.5, requires parsing both and guarding against a zero
     * height.
     */
    private String MainImg1;
    private String MainImg1Height;
    private String MainImg1Width;
    private String UserName;
    private String LikeNum;
    private String LikeOrExceptionalNum;
    private String TourList; //巡游
    private String Contens;
    private String IsQuestion;
    private String GoldNum;
    private String ExceptionalNum;
    private String IsFocus;
    private String TopicType;
    private String UserLogo;
    private String IsMe;
    private String GoodTopic;
    /**
     * JsonContent is stored as a raw string; nothing in this class parses it, so its structure is
     * left to whoever reads it.
     */
    private String JsonContent;
    private String CollectionNum;
    private String ReleaseTime;
    private String ReviewList;
    private String SayNum;      //问答参与人数
    private String MainImg2;
    private String Isofficial;
    private String PayNum;      //消费金额
    private String ApplyNum;
    private String IfLike;//是否点赞了
    private String UserId;
    private String RemarkNum;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getId() {
        return Id;
    }

    /**
     * The parameter shadows the field, so this.Id is required; without this. the assignment would
     * only change the parameter.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getIsQuestion() {
        return IsQuestion;
    }

    public void setIsQuestion(String isQuestion) {
        IsQuestion = isQuestion;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getImgType() {
        return ImgType;
    }

    public void setImgType(String imgType) {
        ImgType = imgType;
    }

    public String getContens() {
        return Contens;
    }

    public void setContens(String contens) {
        Contens = contens;
    }

    public String getStr_from() {
        return str_from;
    }

    public void setStr_from(String str_from) {
        this.str_from = str_from;
    }

    public String getShowNum() {
        return ShowNum;
    }

    public void setShowNum(String showNum) {
        ShowNum = showNum;
    }

    public String getMainImg1() {
        return MainImg1;
    }

    public void setMainImg1(String mainImg1) {
        MainImg1 = mainImg1;
    }

    public String getMainImg1Height() {
        return MainImg1Height;
    }

    public void setMainImg1Height(String mainImg1Height) {
        MainImg1Height = mainImg1Height;
    }

    public String getMainImg1Width() {
        return MainImg1Width;
    }

    public void setMainImg1Width(String mainImg1Width) {
        MainImg1Width = mainImg1Width;
    }

    public String getMainImg2() {
        return MainImg2;
    }

    public void setMainImg2(String mainImg2) {
        MainImg2 = mainImg2;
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

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserLogo() {
        return UserLogo;
    }

    public void setUserLogo(String UserLogo) {
        this.UserLogo = UserLogo;
    }

    public String getIfRed() {
        return IfRed;
    }

    public void setIfRed(String IfRed) {
        this.IfRed = IfRed;
    }

    public String getIsFocus() {
        return IsFocus;
    }

    public void setIsFocus(String IsFocus) {
        this.IsFocus = IsFocus;
    }

    public String getInterestList() {
        return InterestList;
    }

    public void setInterestList(String InterestList) {
        this.InterestList = InterestList;
    }

    public String getBrowseNum() {
        return BrowseNum;
    }

    public void setBrowseNum(String BrowseNum) {
        this.BrowseNum = BrowseNum;
    }

    public String getIsCream() {
        return IsCream;
    }

    public void setIsCream(String IsCream) {
        this.IsCream = IsCream;
    }

    public String getIsMe() {
        return IsMe;
    }

    public void setIsMe(String IsMe) {
        this.IsMe = IsMe;
    }

    public String getIsofficial() {
        return Isofficial;
    }

    public void setIsofficial(String Isofficial) {
        this.Isofficial = Isofficial;
    }

    public String getPayNum() {
        return PayNum;
    }

    public void setPayNum(String PayNum) {
        this.PayNum = PayNum;
    }

    /**
     * Returns Typename, not TypeName; getTypeName further down reads the other field.
     */
    public String getTypename() {
        return Typename;
    }

    public void setTypename(String Typename) {
        this.Typename = Typename;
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

    public String getTourList() {
        return TourList;
    }

    public void setTourList(String tourList) {
        TourList = tourList;
    }

    public String getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(String likeNum) {
        LikeNum = likeNum;
    }

    public String getRemarkNum() {
        return RemarkNum;
    }

    public void setRemarkNum(String remarkNum) {
        RemarkNum = remarkNum;
    }

    /**
     * LikeOrExceptionalNum is stored on its own and is not computed from LikeNum and
     * ExceptionalNum, so setting those leaves it unchanged.
     */
    public String getLikeOrExceptionalNum() {
        return LikeOrExceptionalNum;
    }

    public void setLikeOrExceptionalNum(String likeOrExceptionalNum) {
        LikeOrExceptionalNum = likeOrExceptionalNum;
    }

    /**
     * Setting IfLike does not adjust LikeNum, and setting LikeNum does not touch IfLike; keeping
     * the two consistent falls to the caller.
     */
    public String getIfLike() {
        return IfLike;
    }

    public void setIfLike(String ifLike) {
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

    /**
     * IsUpdate and UpdateTime are set separately; neither setter updates the other.
     */
    public String getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(String isUpdate) {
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

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }

    public String getHonorItem() {
        return HonorItem;
    }

    public void setHonorItem(String honorItem) {
        HonorItem = honorItem;
    }

    public String getReviewList() {
        return ReviewList;
    }

    public void setReviewList(String reviewList) {
        ReviewList = reviewList;
    }

    /**
     * Returns the TypeName field, separate from the one getTypename returns.
     */
    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getIsAuthorized() {
        return IsAuthorized;
    }

    public void setIsAuthorized(String isAuthorized) {
        IsAuthorized = isAuthorized;
    }

    public String getJsonContent() {
        return JsonContent;
    }

    public void setJsonContent(String jsonContent) {
        JsonContent = jsonContent;
    }

    public String getGoodTopic() {
        return GoodTopic;
    }

    public void setGoodTopic(String goodTopic) {
        GoodTopic = goodTopic;
    }

    public String getIfSomething() {
        return IfSomething;
    }

    public void setIfSomething(String ifSomething) {
        IfSomething = ifSomething;
    }

    public String getPicPost() {
        return PicPost;
    }

    public void setPicPost(String picPost) {
        PicPost = picPost;
    }
}
