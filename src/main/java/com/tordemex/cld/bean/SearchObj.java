/*
 * Carries one search result. SearchResponse uses this one type for its topic, user and say lists,
 * so it holds post fields (name, pictures, date, and browse, reply and reward counts), user fields
 * (id, name, picture) and profile fields (follow state, follow and member counts, works count,
 * signature). Which fields are filled depends on the sender: unset strings stay null and the three
 * flags stay false. Counts are strings, so callers parse them before any arithmetic.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class SearchObj {
    private String Id;
    private String NamePost;
    private List<PicPost> PicPost;
    private String DatePost;
    private String UserId;
    private String UserName;
    private String UserPic;
    private String BrowsePost;
    private String ReplyPost;
    private String RewardPost;
    /**
     * The three boolean flags default to false, so a result that never sets them reads as not
     * essence, not red net and not cream.
     */
    private boolean IfEssence;
    private boolean IsRedNet;
    private boolean IsCream;

    /**
     * The accessors for IsCream are named isCream and setCream, which drop the Is prefix of the
     * field.
     */
    public boolean isCream() {
        return IsCream;
    }

    public void setCream(boolean cream) {
        IsCream = cream;
    }

    /**
     * These profile fields are declared after the IsCream accessors but belong to the same object
     * and are handled like the fields above.
     */
    private String FollowState;
    private String FollowNum;
    private String MemberNum;
    private String WorksNum;
    private String PersonalizedSignature;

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

    /**
     * Stores the caller's list itself rather than a copy, so the PicPost list is shared with
     * whoever passed it in.
     */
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

    public boolean isIfEssence() {
        return IfEssence;
    }

    public void setIfEssence(boolean ifEssence) {
        IfEssence = ifEssence;
    }

    /**
     * isRedNet and setRedNet map to the field IsRedNet, and the setter name again drops the Is
     * prefix.
     */
    public boolean isRedNet() {
        return IsRedNet;
    }

    public void setRedNet(boolean redNet) {
        IsRedNet = redNet;
    }

    public String getFollowState() {
        return FollowState;
    }

    public void setFollowState(String followState) {
        FollowState = followState;
    }

    public String getFollowNum() {
        return FollowNum;
    }

    public void setFollowNum(String followNum) {
        FollowNum = followNum;
    }

    public String getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(String memberNum) {
        MemberNum = memberNum;
    }

    public String getWorksNum() {
        return WorksNum;
    }

    public void setWorksNum(String worksNum) {
        WorksNum = worksNum;
    }

    public String getPersonalizedSignature() {
        return PersonalizedSignature;
    }

    public void setPersonalizedSignature(String personalizedSignature) {
        PersonalizedSignature = personalizedSignature;
    }

    @Override
    public String toString() {
        // Lists every field except IsCream; strings appear in single quotes, while the booleans
        // and the PicPost list print bare.
        return "SearchObj{" +
                "Id='" + Id + '\'' +
                ", NamePost='" + NamePost + '\'' +
                ", PicPost=" + PicPost +
                ", DatePost='" + DatePost + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserPic='" + UserPic + '\'' +
                ", BrowsePost='" + BrowsePost + '\'' +
                ", ReplyPost='" + ReplyPost + '\'' +
                ", RewardPost='" + RewardPost + '\'' +
                ", IfEssence=" + IfEssence +
                ", IsRedNet=" + IsRedNet +
                ", FollowState='" + FollowState + '\'' +
                ", FollowNum='" + FollowNum + '\'' +
                ", MemberNum='" + MemberNum + '\'' +
                ", WorksNum='" + WorksNum + '\'' +
                ", PersonalizedSignature='" + PersonalizedSignature + '\'' +
                '}';
    }
}
