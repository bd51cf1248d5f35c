/*
 * Carries one user row: id, name, picture, a VIP flag, fan count, signature, and counts of gifts,
 * posts, says and fan increase, each with a getter and setter. Every field is a String, including
 * the flag and the counts, so nothing here checks or converts their values.
 */
package com.tordemex.cld.bean;

public class SensationList {
    private String UserId;
    private String UserName;
    private String UserPic;
    /**
     * IfVip is a String rather than a boolean, so its value passes through as text with no true or
     * false conversion here.
     */
    private String IfVip;
    private String FansNum;
    private String Signature;
    private String GiftsNum;
    private String PostNum;
    private String SayNum;
    /**
     * FansIncreaseNum is stored independently of FansNum, and nothing here computes one from the
     * other.
     */
    private String FansIncreaseNum;

    /**
     * The accessors for the last four counts come before those for the first six fields, but each
     * pair only reads or writes its own field.
     */
    public String getGiftsNum() {
        return GiftsNum;
    }

    public void setGiftsNum(String giftsNum) {
        GiftsNum = giftsNum;
    }

    public String getPostNum() {
        return PostNum;
    }

    public void setPostNum(String postNum) {
        PostNum = postNum;
    }

    public String getSayNum() {
        return SayNum;
    }

    public void setSayNum(String sayNum) {
        SayNum = sayNum;
    }

    public String getFansIncreaseNum() {
        return FansIncreaseNum;
    }

    public void setFansIncreaseNum(String fansIncreaseNum) {
        FansIncreaseNum = fansIncreaseNum;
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

    public String getIfVip() {
        return IfVip;
    }

    public void setIfVip(String ifVip) {
        IfVip = ifVip;
    }

    public String getFansNum() {
        return FansNum;
    }

    public void setFansNum(String fansNum) {
        FansNum = fansNum;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order, each in single quotes, with unset fields
        // shown as null.
        return "SensationList{" +
                "UserId='" + UserId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserPic='" + UserPic + '\'' +
                ", IfVip='" + IfVip + '\'' +
                ", FansNum='" + FansNum + '\'' +
                ", Signature='" + Signature + '\'' +
                ", GiftsNum='" + GiftsNum + '\'' +
                ", PostNum='" + PostNum + '\'' +
                ", SayNum='" + SayNum + '\'' +
                ", FansIncreaseNum='" + FansIncreaseNum + '\'' +
                '}';
    }
}
