/*
 * Holds one entry of a talk or post list: text, author details, counters, flags and nested lists.
 * Each field has its own getter and setter, with no checks or conversion. Counters such as ShowNum
 * and LikeNum are kept as strings, so any arithmetic needs the caller to parse them. Three flags
 * (IsFocus, IsCream, IsMe) each have two setters that write the same field. toString reports only
 * Title, and that is what AllTalkListResponse prints for each element.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class AllTalkListObject {
    /**
     * Id is stored as given; nothing here checks that it is present or unique.
     */
    private String Id;
    private String IsQuestion;
    private String Title;
    private String Contens;
    /**
     * ShowNum, RemarkNum, LikeNum and the later counts are strings. Compared as text, "9" sorts
     * after "12", so parse them before sorting or adding.
     */
    private String ShowNum;
    private String ReleaseTime;
    private String RemarkNum;
    private String LikeNum;
    /**
     * Primitive flag that is false until set, so an unset value cannot be told apart from an
     * explicit false.
     */
    private boolean IfLike;
    private String UserId;
    private String UserName;
    private String UserLogo;
    /**
     * Typename is a separate field from TypeName below. getTypename and getTypeName read different
     * values, so setting one leaves the other null.
     */
    private String Typename;
    private String ExceptionalNum;
    /**
     * Isofficial and IsAuthorized are ints that default to 0 when never set; no range is enforced.
     */
    private int Isofficial;
    private int IsAuthorized;
    /**
     * The field is named like its element type. The getter and setter spell that type out as
     * com.tordemex.cld.bean.ItemDesc, which is the same class.
     */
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
    /**
     * IsUpdate is an int defaulting to 0, unlike the boolean flags around it.
     */
    private int IsUpdate;
    private String UpdateTime;
    private String LikeOrExceptionalNum;
    /**
     * The only lower snake case field; its accessors keep that spelling as getStr_from and
     * setStr_from.
     */
    private String str_from;
    private String PayNum;
    /**
     * IsCream, IsMe and IsFocus can each be written by two setters. For example, setFocus(true)
     * and setIsFocus(true) both store true in IsFocus, and isFocus reads it back.
     */
    private boolean IsCream;
    private boolean IsMe;
    private boolean IsFocus;
    private String IfSomething;
    private String InterestList;
    /**
     * Reference fields, lists included, start null, so callers should check before iterating.
     */
    private List<PicPost> PicPost;
    private String IfRed;
    private String JsonContent;
    private List<TourList> TourList;

    private List<HonorItem> HonorItem;
    private List<ReviewList> ReviewList;
    private List<GoodTopic> GoodTopic;
    /**
     * ListTop has only isListTop and setListTop; like the other boolean flags it is false until
     * set.
     */
    private boolean ListTop;



    public boolean isListTop() {
        return ListTop;
    }

    public void setListTop(boolean listTop) {
        ListTop = listTop;
    }

    public List<com.tordemex.cld.bean.PicPost> getPicPost() {
        // Returns the stored list itself, not a copy, so adding to it changes this object.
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
     * Same effect as setIsFocus; both assign IsFocus.
     */
    public void setFocus(boolean focus) {
        IsFocus = focus;
    }

    /**
     * Same effect as setIsCream; both assign IsCream.
     */
    public void setCream(boolean cream) {
        IsCream = cream;
    }

    /**
     * Same effect as setIsMe; both assign IsMe.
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
     * Reads Typename, not TypeName; getTypeName reads the other field.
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

    /**
     * Reads TypeName, which setTypename never touches.
     */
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
	@Override
	public String toString() {
		// Prints Title only. A Title of Hello gives AllTalkListObject{Title='Hello'}, and an unset
		// Title gives Title='null'. No other field appears in any log built from this.
		return "AllTalkListObject{" +
				"Title='" + Title + '\'' +
				'}';
	}
}
