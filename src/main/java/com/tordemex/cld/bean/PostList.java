/*
 * Describes one post as shown in a list: title, images, an image layout code, date, author and
 * avatar, counters, essence and coin-essence flags, comments, collection count, a video marker and
 * its circles. Values are plain fields with getters and setters and no checks. Counters are
 * Strings, so numbers arrive as text, and nested lists stay null when never supplied.
 */
package com.tordemex.cld.bean;

import java.util.List;

/**
 * 帖子列表
 */
public class PostList {
    private String Id;
    private String NamePost;
    private List<PicPost> PicPost;
    /**
     * ImgType is an int, so the codes noted beside it arrive as 0, 1, 10 and 11, and a leading
     * zero is lost. Compare against plain decimal literals, because in Java source a literal with
     * a leading zero such as 010 is octal and equals 8.
     */
    private int ImgType;//00：文字帖，可直接显示 01单张大图，10：多张大图 11为没有图片
    private String DatePost;
    private String UserPost;
    private String UserPic;//用户头像
    private String BrowsePost;//浏览
    private String ReplyPost; //回复
    private String RewardPost;//赞
    private boolean IfEssence;//是否精华帖，true为精华帖 false为普通帖
    /**
     * CommentList stays null if it is never set, so check for null as well as for an empty list
     * before iterating.
     */
    private List<CommentDetaiObject> CommentList;	 //评论详情对象，如果没有评论就为空（这里是（数组形式））
    private String CollectionPost;//收藏

    /**
     * isVideo is a String, not a boolean, and unlike the other fields its name starts in lower
     * case; it is read through getIsVideo.
     */
    private String isVideo;//是否视频
    //圈子对象
    private List<CircleList> CircleList;

    /**
     * IsCream is separate from IfEssence, and each has its own accessor pair: isCream/setCream and
     * isIfEssence/setIfEssence.
     */
    private boolean IsCream; //是否是加精币贴了

    public String getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public boolean isCream() {
        return IsCream;
    }

    public void setCream(boolean cream) {
        IsCream = cream;
    }

    public String getNamePost() {
        return NamePost;
    }

    public void setNamePost(String namePost) {
        NamePost = namePost;
    }

    public String getCollectionPost() {
        return CollectionPost;
    }

    public void setCollectionPost(String collectionPost) {
        CollectionPost = collectionPost;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPicPost(List<PicPost> picPost) {
        PicPost = picPost;
    }

    public List<PicPost> getPicPost() {
        return PicPost;
    }

    public int getImgType() {
        return ImgType;
    }

    public void setImgType(int imgType) {
        ImgType = imgType;
    }

    public String getDatePost() {
        return DatePost;
    }

    public void setDatePost(String datePost) {
        DatePost = datePost;
    }

    public String getUserPost() {
        return UserPost;
    }

    public void setUserPost(String userPost) {
        UserPost = userPost;
    }

    public String getBrowsePost() {
        return BrowsePost;
    }

    public void setBrowsePost(String browsePost) {
        BrowsePost = browsePost;
    }

    public String getReplyPost() {
        return ReplyPost;
    }

    public void setReplyPost(String replyPost) {
        ReplyPost = replyPost;
    }

    public String getRewardPost() {
        return RewardPost;
    }

    public void setRewardPost(String rewardPost) {
        RewardPost = rewardPost;
    }

    public List<CircleList> getCircleList() {
        return CircleList;
    }

    public void setCircleList(List<CircleList> circleList) {
        CircleList = circleList;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public boolean isIfEssence() {
        return IfEssence;
    }

    public void setIfEssence(boolean ifEssence) {
        IfEssence = ifEssence;
    }

    public List<CommentDetaiObject> getCommentList() {
        return CommentList;
    }

    public void setCommentList(List<CommentDetaiObject> commentList) {
        CommentList = commentList;
    }

    @Override
    public String toString() {
        // toString leaves out isVideo and IsCream, so those two never appear when a post is
        // logged.
        return "PostList{" +
                "Id='" + Id + '\'' +
                ", NamePost='" + NamePost + '\'' +
                ", PicPost=" + PicPost +
                ", ImgType=" + ImgType +
                ", DatePost='" + DatePost + '\'' +
                ", UserPost='" + UserPost + '\'' +
                ", UserPic='" + UserPic + '\'' +
                ", BrowsePost='" + BrowsePost + '\'' +
                ", ReplyPost='" + ReplyPost + '\'' +
                ", RewardPost='" + RewardPost + '\'' +
                ", IfEssence=" + IfEssence +
                ", CommentList=" + CommentList +
                ", CollectionPost='" + CollectionPost + '\'' +
                ", CircleList=" + CircleList +
                '}';
    }
}
