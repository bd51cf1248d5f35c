/*
 * Holds one comment record that combines two sets of fields. One set covers a review entry: user
 * id, contents, floor, like count, time, review id and a liked flag. The other covers the
 * comment's link to a post: post id, title and content, plus the commented-on reply's id, name,
 * floor, time and content. Nothing ties the two sets together, so each field is set and read on
 * its own, and any field left unset is null or false.
 */
package com.tordemex.cld.bean;

public class CommentObject {
    //车图标
    private String CommentaryLogo;

    /**
     * This is the author id, and it is separate from Id and CommentaryId.
     */
    private String UserId;
    //是否是话说的报错标志
    private String IfSomething ;

    /**
     * Contents is distinct from CommentaryContent and PostContent. Setting one leaves the others
     * unchanged.
     */
    private String  Contents;


    //显示的楼数
    private String  Floor;
    //'点赞数'
    private String  LikeNum;
    /**
     * This is a second time field, kept apart from Time and CommentaryTime.
     */
    private String  ReviewTimeTwo;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getIfSomething() {
        return IfSomething;
    }

    public void setIfSomething(String ifSomething) {
        IfSomething = ifSomething;
    }

    /**
     * Reads ReviewId, which is declared below its accessors and is null until it is set.
     */
    public String getReviewId() {
        return ReviewId;
    }

    public void setReviewId(String reviewId) {
        ReviewId = reviewId;
    }

    private String  ReviewId;



    /**
     * The floor is text. Use CommentaryFloor for the floor of the comment being replied to.
     */
    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    /**
     * The accessors for IsReview drop the prefix, so the bean property is named review. The field
     * defaults to false.
     */
    public boolean isReview() {
        return IsReview;
    }

    public void setReview(boolean review) {
        IsReview = review;
    }




    //是否赞了
    private boolean IsReview;

    /**
     * The like count is a string and must be parsed before any arithmetic.
     */
    public String getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(String likeNum) {
        LikeNum = likeNum;
    }

    public String getReviewTimeTwo() {
        return ReviewTimeTwo;
    }

    public void setReviewTimeTwo(String reviewTimeTwo) {
        ReviewTimeTwo = reviewTimeTwo;
    }

    /**
     * Returns only Contents. CommentaryContent has its own getter further down.
     */
    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    /**
     * Returns the logo string as it was set, with no default value.
     */
    public String getCommentaryLogo() {
        return CommentaryLogo;
    }

    public void setCommentaryLogo(String commentaryLogo) {
        CommentaryLogo = commentaryLogo;
    }

    //Id
    private String Id ;
    //用户名
    private String UserName;
    //用户头像
    private String UserPic ;
    //时间
    private String Time ;
    //来源
    private String Source ;
    //帖子id
    private String PostId ;
    //帖子标题
    private String PostName ;
    //帖子内容
    private String PostContent ;
    //评论id
    private String CommentaryId ;
    //评论用户名
    private String CommentaryName ;
    //评论楼层
    private String CommentaryFloor ;
    //评论日期
    private String CommentaryTime ;
    //评论内容
    private String CommentaryContent;


    /**
     * This is the content of the commented-on reply, not this record's own Contents.
     */
    public String getCommentaryContent() {
        return CommentaryContent;
    }

    public void setCommentaryContent(String commentaryContent) {
        CommentaryContent = commentaryContent;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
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
     * Time is independent of ReviewTimeTwo and CommentaryTime, and none of them is derived from
     * another.
     */
    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getPostName() {
        return PostName;
    }

    public void setPostName(String postName) {
        PostName = postName;
    }

    public String getPostContent() {
        return PostContent;
    }

    public void setPostContent(String postContent) {
        PostContent = postContent;
    }

    public String getCommentaryId() {
        return CommentaryId;
    }

    public void setCommentaryId(String commentaryId) {
        CommentaryId = commentaryId;
    }

    public String getCommentaryName() {
        return CommentaryName;
    }

    public void setCommentaryName(String commentaryName) {
        CommentaryName = commentaryName;
    }

    /**
     * This floor belongs to the commented-on reply and is separate from Floor.
     */
    public String getCommentaryFloor() {
        return CommentaryFloor;
    }

    public void setCommentaryFloor(String commentaryFloor) {
        CommentaryFloor = commentaryFloor;
    }

    public String getCommentaryTime() {
        return CommentaryTime;
    }

    public void setCommentaryTime(String commentaryTime) {
        CommentaryTime = commentaryTime;
    }

    @Override
    public String toString() {
        // Prints the post-link fields plus Id, UserName, UserPic, Time and Source. It leaves out
        // CommentaryLogo, UserId, IfSomething, Contents, Floor, LikeNum, ReviewTimeTwo, ReviewId
        // and IsReview, so logs will not show those nine fields.
        return "CommentObject{" +
                "Id='" + Id + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserPic='" + UserPic + '\'' +
                ", Time='" + Time + '\'' +
                ", Source='" + Source + '\'' +
                ", PostId='" + PostId + '\'' +
                ", PostName='" + PostName + '\'' +
                ", PostContent='" + PostContent + '\'' +
                ", CommentaryId='" + CommentaryId + '\'' +
                ", CommentaryName='" + CommentaryName + '\'' +
                ", CommentaryFloor='" + CommentaryFloor + '\'' +
                ", CommentaryTime='" + CommentaryTime + '\'' +
                ", CommentaryContent='" + CommentaryContent + '\'' +
                '}';
    }
}
