/*
 * Describes one collected "say" post: ids, title, image list and image layout code, date, author
 * details, a red-net flag, counters and an essence flag. It also holds a list of ReviewList
 * entries. Counters and the layout code are strings, and list getters return the stored list
 * itself.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CollectSayObj {
    /**
     * This is the nested review list. It is null until setReviewList is called.
     */
    private List<ReviewList> ReviewList ;
    /**
     * This is a free-form string that is not used by any logic in this class.
     */
    private String IfSomething ;

    /**
     * Returns the stored list itself, so callers that change it change this object's state.
     */
    public List<com.tordemex.cld.bean.ReviewList> getReviewList() {
        return ReviewList;
    }

    public void setReviewList(List<com.tordemex.cld.bean.ReviewList> reviewList) {
        ReviewList = reviewList;
    }

    //话说 帖子
    private String PostId;
    //主键
    private String Id;
    //名称
    private String NamePost ;
    //图片
    private List<PicPost> PicPost ;
    //0->大图 1->小图 2->无图
    private String ImgType ;
    //时间
    private String DatePost ;
    //用户id
    private String UserId;
    //用户昵称
    private String UserName ;
    //用户头像
    private String UserPic ;
    //是否是红人
    private boolean  IsRedNet;
    //浏览
    private String BrowsePost ;
    //评论数
    private String ReplyPost ;
    //赞
    private String RewardPost ;
    //是否加精华
    private boolean IfEssence ;

    public String getIfSomething() {
        return IfSomething;
    }

    public void setIfSomething(String ifSomething) {
        IfSomething = ifSomething;
    }

    /**
     * This writes the same IsRedNet field as setIsRedNet below, so the two setters are
     * interchangeable and the last one called wins.
     */
    public void setRedNet(boolean redNet) {
        IsRedNet = redNet;
    }

    /**
     * PostId is held apart from Id, and no method here links the two.
     */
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

    public List<PicPost> getPicPost() {
        return PicPost;
    }

    public void setPicPost(List<PicPost> picPost) {
        PicPost = picPost;
    }

    /**
     * Per the field note, "0" means a large image, "1" a small image and "2" no image. Because the
     * code is a string, compare it with equals, for example "1".equals(getImgType()), and expect
     * null when it was not set.
     */
    public String getImgType() {
        return ImgType;
    }

    public void setImgType(String imgType) {
        ImgType = imgType;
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
     * Reads IsRedNet, which is false unless one of the two setters has set it.
     */
    public boolean isRedNet() {
        return IsRedNet;
    }

    /**
     * This is the second setter for IsRedNet. See setRedNet above.
     */
    public void setIsRedNet(boolean isRedNet) {
        IsRedNet = isRedNet;
    }

    public String getBrowsePost() {
        return BrowsePost;
    }

    public void setBrowsePost(String browsePost) {
        BrowsePost = browsePost;
    }

    /**
     * The reply count is text, and it must be parsed before doing any arithmetic on it.
     */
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

    /**
     * Defaults to false when it is never set.
     */
    public boolean isIfEssence() {
        return IfEssence;
    }

    public void setIfEssence(boolean ifEssence) {
        IfEssence = ifEssence;
    }

    @Override
    public String toString() {
        // Leaves out ReviewList, IfSomething and PostId. Of the lists, only PicPost is printed,
        // through its elements' toString.
        return "CollectSayObj{" +
                "Id='" + Id + '\'' +
                ", NamePost='" + NamePost + '\'' +
                ", PicPost=" + PicPost +
                ", ImgType='" + ImgType + '\'' +
                ", DatePost='" + DatePost + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserPic='" + UserPic + '\'' +
                ", IsRedNet=" + IsRedNet +
                ", BrowsePost='" + BrowsePost + '\'' +
                ", ReplyPost='" + ReplyPost + '\'' +
                ", RewardPost='" + RewardPost + '\'' +
                ", IfEssence=" + IfEssence +
                '}';
    }

}
