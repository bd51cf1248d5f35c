/*
 * Read-only record of one user in a fan or following list, with the counts and follow state all
 * held as strings.
 */
package com.tordemex.cld.bean;

/**
 * 粉丝/关注的人; FollowState "1" none, "2" following, "3" mutual.
 */
public class FansObj {
    private String UserId;
    private String UserName;
    private String UserPic;
    private String FollowNum;
    private String MemberNum;
    private String WorksNum;
    /**
     * The state codes are text, so they must be compared as strings, not as numbers.
     */
    private String FollowState;

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public String getFollowNum() {
        return FollowNum;
    }

    public String getMemberNum() {
        return MemberNum;
    }

    public String getWorksNum() {
        return WorksNum;
    }

    public String getFollowState() {
        return FollowState;
    }
}
