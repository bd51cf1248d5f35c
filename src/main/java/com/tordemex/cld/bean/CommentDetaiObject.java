/*
 * Holds one comment in a detail view: comment id, author id and name, text, praise count, and
 * whether the current view has praised it. Every value but the flag is a string. toString prints
 * all six fields.
 */
package com.tordemex.cld.bean;

public class CommentDetaiObject {
    //评论
    private String Id ;
    //用户id
    private String UserId ;
    //用户昵称
    private String UserName ;
    //评论内容
    private String ReviewCon ;
    //点赞
    private String PointPraise ;
    //是否是赞过了
    private boolean IfPraise ;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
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

    public String getReviewCon() {
        return ReviewCon;
    }

    public void setReviewCon(String reviewCon) {
        ReviewCon = reviewCon;
    }

    /**
     * The praise count is kept as text, so it must be parsed before use as a number, and it may be
     * null.
     */
    public String getPointPraise() {
        return PointPraise;
    }

    public void setPointPraise(String pointPraise) {
        PointPraise = pointPraise;
    }

    /**
     * Reflects IfPraise, which is false when it is not set.
     */
    public boolean isIfPraise() {
        return IfPraise;
    }

    /**
     * Changing this flag does not touch PointPraise. A caller that toggles praise must update the
     * count separately.
     */
    public void setIfPraise(boolean ifPraise) {
        IfPraise = ifPraise;
    }

    @Override
    public String toString() {
        return "CommentDetaiObject{" +
                "Id='" + Id + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", ReviewCon='" + ReviewCon + '\'' +
                ", PointPraise='" + PointPraise + '\'' +
                ", IfPraise=" + IfPraise +
                '}';
    }


}
