/*
 * Represents one top-level review together with a single nested reply. The unprefixed fields
 * describe the review and its author, and the R-prefixed fields describe the reply's id, author,
 * floor, time and text. All values are plain fields with accessors and no checks. Floor, like
 * count and times are Strings, so sorting by them compares text unless they are parsed; for
 * example "10" sorts before "9".
 */
package com.tordemex.cld.bean;

/**
 * 一楼的评价
 */
public class ReviewList {
    private String ReviewId;//评论ID
    /**
     * IfReds and IfRed are different fields: IfReds belongs to the review and IfRed sits with the
     * reply fields. Their getters, isIfReds and isIfRed, differ by one letter, so check which one
     * is called.
     */
    private boolean IfReds;//是否是热评;true热评 false非热评(也是机车回顾的)
    private String UserId;//用户ID
    private String UserLogo;//用户头像
    private String UserNickName;//用户昵称
    private String Floor;	//楼层
    /**
     * LikeNum is a String, so changing a like count means parsing it, adjusting it and storing
     * text back; for example "12" becomes "13".
     */
    private String LikeNum;//点赞数量
    /**
     * Liked and IsReview are separate booleans, and both stay false until a setter runs.
     */
    private boolean Liked;//是否点过赞的
    private String ReviewTime;	//评论时间
    private String Contents;//评论内容
    /**
     * IsReview has two setters, setReview and setIsReview, that write this same field, and one
     * getter, isReview.
     */
    private boolean IsReview;//评论的点赞，默认false
    /**
     * IfLike is independent of Liked and LikeNum; setting one does not change the others.
     */
    private boolean IfLike;  //一楼的层主，true是楼主; false不是楼主

    public boolean isIfLike() {
        return IfLike;
    }

    public void setIfLike(boolean ifLike) {
        IfLike = ifLike;
    }

    public void setReview(boolean review) {
        IsReview = review;
    }

    public String getReviewId() {
        return ReviewId;
    }

    public void setReviewId(String reviewId) {
        ReviewId = reviewId;
    }

    public boolean isIfReds() {
        return IfReds;
    }

    public void setIfReds(boolean ifReds) {
        IfReds = ifReds;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserLogo() {
        return UserLogo;
    }

    public void setUserLogo(String userLogo) {
        UserLogo = userLogo;
    }

    public String getUserNickName() {
        return UserNickName;
    }

    public void setUserNickName(String userNickName) {
        UserNickName = userNickName;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(String likeNum) {
        LikeNum = likeNum;
    }

    public boolean isLiked() {
        return Liked;
    }

    public void setLiked(boolean liked) {
        Liked = liked;
    }

    public String getReviewTime() {
        return ReviewTime;
    }

    public void setReviewTime(String reviewTime) {
        ReviewTime = reviewTime;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public boolean isReview() {
        return IsReview;
    }

    public void setIsReview(boolean isReview) {
        IsReview = isReview;
    }

    /**
     * The reply accessors come before the fields they use, which Java allows, so declaration order
     * has no effect on their behaviour.
     */
    public String getRId() {
        return RId;
    }

    public void setRId(String RId) {
        this.RId = RId;
    }

    public boolean isIfRed() {
        return IfRed;
    }

    public void setIfRed(boolean ifRed) {
        IfRed = ifRed;
    }

    public String getRUserId() {
        return RUserId;
    }

    public void setRUserId(String RUserId) {
        this.RUserId = RUserId;
    }

    public String getRUserLogo() {
        return RUserLogo;
    }

    public void setRUserLogo(String RUserLogo) {
        this.RUserLogo = RUserLogo;
    }

    public String getRUserNickName() {
        return RUserNickName;
    }

    public void setRUserNickName(String RUserNickName) {
        this.RUserNickName = RUserNickName;
    }

    public String getRFloor() {
        return RFloor;
    }

    public void setRFloor(String RFloor) {
        this.RFloor = RFloor;
    }

    public String getRReviewTime() {
        return RReviewTime;
    }

    public void setRReviewTime(String RReviewTime) {
        this.RReviewTime = RReviewTime;
    }

    public String getRContents() {
        return RContents;
    }

    public void setRContents(String RContents) {
        this.RContents = RContents;
    }

    private String RId;//楼中楼评论ID
    private boolean IfRed;//是否是楼主
    private String RUserId;//评论人的ID
    private String RUserLogo;//评论人的头像
    private String RUserNickName;//评论人的昵称
    private String RFloor;//楼中楼楼层
    private String RReviewTime;//楼中楼评论时间
    private String RContents; //楼中楼评论内容

    @Override
    public String toString() {
        // Prints every field except IfLike, with Strings in quotes and booleans bare. When no
        // reply is filled in, the R fields show as 'null' and IfRed as false.
        return "ReviewList{" +
                "ReviewId='" + ReviewId + '\'' +
                ", IfReds=" + IfReds +
                ", UserId='" + UserId + '\'' +
                ", UserLogo='" + UserLogo + '\'' +
                ", UserNickName='" + UserNickName + '\'' +
                ", Floor='" + Floor + '\'' +
                ", LikeNum='" + LikeNum + '\'' +
                ", Liked=" + Liked +
                ", ReviewTime='" + ReviewTime + '\'' +
                ", Contents='" + Contents + '\'' +
                ", IsReview=" + IsReview +
                ", RId='" + RId + '\'' +
                ", IfRed=" + IfRed +
                ", RUserId='" + RUserId + '\'' +
                ", RUserLogo='" + RUserLogo + '\'' +
                ", RUserNickName='" + RUserNickName + '\'' +
                ", RFloor='" + RFloor + '\'' +
                ", RReviewTime='" + RReviewTime + '\'' +
                ", RContents='" + RContents + '\'' +
                '}';
    }
}
