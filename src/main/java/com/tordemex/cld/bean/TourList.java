/*
 * Holds one user row for a list: id, a red flag, name, logo, gold, focus, fan and topic counts,
 * and a sort value. The only constructor takes sort, so every instance starts with sort set, while
 * the other strings stay null and IfRed stays false until their setters run.
 */
package com.tordemex.cld.bean;

public class TourList {
    private String UserId;
    private boolean IfRed;
    private String UserName;
    private String UserLogo;
    private String GoldNum;
    private String FocusNum;
    private String FansNum;
    private String TopicNum;
    /**
     * sort is the only field with a lowercase name and the only one set at construction.
     */
    private String sort;

    @Override
    public String toString() {
        // IfRed prints bare, and every string field, sort included, prints in single quotes.
        return "TourList{" +
                "UserId='" + UserId + '\'' +
                ", IfRed=" + IfRed +
                ", UserName='" + UserName + '\'' +
                ", UserLogo='" + UserLogo + '\'' +
                ", GoldNum='" + GoldNum + '\'' +
                ", FocusNum='" + FocusNum + '\'' +
                ", FansNum='" + FansNum + '\'' +
                ", TopicNum='" + TopicNum + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }

    /**
     * Because this constructor is declared, Java supplies no no-argument constructor, so any code
     * that builds a TourList must pass a sort value.
     */
    public TourList(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public boolean isIfRed() {
        return IfRed;
    }

    public void setIfRed(boolean ifRed) {
        IfRed = ifRed;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserLogo() {
        return UserLogo;
    }

    public void setUserLogo(String userLogo) {
        UserLogo = userLogo;
    }

    public String getGoldNum() {
        return GoldNum;
    }

    public void setGoldNum(String goldNum) {
        GoldNum = goldNum;
    }

    public String getFocusNum() {
        return FocusNum;
    }

    public void setFocusNum(String focusNum) {
        FocusNum = focusNum;
    }

    public String getFansNum() {
        return FansNum;
    }

    public void setFansNum(String fansNum) {
        FansNum = fansNum;
    }

    public String getTopicNum() {
        return TopicNum;
    }

    public void setTopicNum(String topicNum) {
        TopicNum = topicNum;
    }
}
