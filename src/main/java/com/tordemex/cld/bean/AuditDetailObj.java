/*
 * Read-only record of one audit detail: the applicant's id, name, picture, signature and counts,
 * plus content, time and result, all held as strings. Only getters are shown; nothing in the class
 * sets its fields.
 */
package com.tordemex.cld.bean;

/**
 * 系统消息审核详情: the applicant and the result (Result "1" accepted, "2" rejected).
 */
public class AuditDetailObj {
    private String Id;
    private String UserId;
    private String UserName;
    private String UserPic;
    private String Content;
    private String Time;
    /**
     * Kept as a string, so the result codes are text values, not numbers.
     */
    private String Result;
    private String Signature;
    private String FollowNum;
    private String MemberNum;

    public String getId() {
        return Id;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public String getContent() {
        return Content;
    }

    public String getTime() {
        return Time;
    }

    public String getResult() {
        return Result;
    }

    public String getSignature() {
        return Signature;
    }

    public String getFollowNum() {
        return FollowNum;
    }

    public String getMemberNum() {
        return MemberNum;
    }
}
