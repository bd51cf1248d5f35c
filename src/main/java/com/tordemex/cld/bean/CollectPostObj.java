/*
 * Describes one post in a collection list: its ids, title, images, date, author and counters, plus
 * two boolean flags. Counters are held as strings, and the images are a list of PicPost entries.
 * Getters return the stored list itself, so callers that change it change this object too.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CollectPostObj{

    /**
     * The accessors drop the "Is" prefix, so the bean property is exposed as cream through isCream
     * and setCream.
     */
    private boolean IsCream ;


    public boolean isCream() {
        return IsCream;
    }

    public void setCream(boolean cream) {
        IsCream = cream;
    }

    /**
     * Reads IfSomething, which is declared below its accessors; it is null until it is set.
     */
    public String getIfSomething() {
        return IfSomething;
    }

    public void setIfSomething(String ifSomething) {
        IfSomething = ifSomething;
    }

    private String IfSomething ;

    /**
     * PostId is kept apart from Id. Neither setter copies one into the other, so each must be set
     * on its own.
     */
    private String PostId ;
    //主键
    private String Id;
    //名
    private String NamePost;
    //图片
    private List<PicPost> PicPost;
    //时间
    private String DatePost;
    //用户id
    private String UserId;
    //用户昵称
    private String UserName;
    //用户头像
    private String UserPic;
    //浏览
    private String BrowsePost;
    //评论数
    private String ReplyPost;
    //赞
    private String RewardPost;
    //是否加精华
    private boolean IfEssence;

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getNamePost() {
        return NamePost;
    }

    public void setNamePost(String namePost) {
        NamePost = namePost;
    }

    /**
     * Returns the stored list itself, or null if it was never set; no copy is made.
     */
    public List<PicPost> getPicPost() {
        return PicPost;
    }

    public void setPicPost(List<PicPost> picPost) {
        PicPost = picPost;
    }

    public String getDatePost() {
        return DatePost;
    }

    public void setDatePost(String datePost) {
        DatePost = datePost;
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

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    /**
     * The browse count is a string, so callers must parse it before doing arithmetic and must
     * handle null or non-numeric text.
     */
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

    /**
     * Like the other counters, this value is text and is null until it is set.
     */
    public String getRewardPost() {
        return RewardPost;
    }

    public void setRewardPost(String rewardPost) {
        RewardPost = rewardPost;
    }

    /**
     * Reflects IfEssence, which defaults to false when it is not set.
     */
    public boolean isIfEssence() {
        return IfEssence;
    }

    public void setIfEssence(boolean ifEssence) {
        IfEssence = ifEssence;
    }

    @Override
    public String toString() {
        // The output is labelled CollectObj and leaves out IsCream, IfSomething and PostId, so
        // those three fields will not show up in logged output.
        return "CollectObj{" +
                "Id='" + Id + '\'' +
                ", NamePost='" + NamePost + '\'' +
                ", PicPost='" + PicPost + '\'' +
                ", DatePost='" + DatePost + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserPic='" + UserPic + '\'' +
                ", BrowsePost='" + BrowsePost + '\'' +
                ", ReplyPost='" + ReplyPost + '\'' +
                ", RewardPost='" + RewardPost + '\'' +
                ", IfEssence=" + IfEssence +
                '}';
    }
}
