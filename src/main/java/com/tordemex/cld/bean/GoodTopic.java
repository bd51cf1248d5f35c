/*
 * Holds one post summary as plain string fields, each with a getter and a setter, plus a toString
 * that prints every field in declaration order. No method checks or converts anything: counts,
 * image sizes and the question flag all stay as text. A caller that needs a number or a boolean
 * must parse the value itself. It must also handle null, since each field stays null until its
 * setter runs.
 */
package com.tordemex.cld.bean;

public class GoodTopic {
    private String Id;//帖子id
    /**
     * Kept as a string rather than a boolean; the class never interprets it, so whatever value is
     * set here is the value read back.
     */
    private String IsQuestion;//是否是问答
    private String Title;//标题
    private String Contens	;//帖子内容帖子预览
    /**
     * Stored as text, so any arithmetic needs a parse first; a null or non-numeric value passes
     * through the getter unchanged.
     */
    private String ShowNum;//帖子赞数
    private String MainImg1;//图片1
    /**
     * Height and width exist only for MainImg1; MainImg2 and MainImg3 have no size fields, so only
     * the first image can be laid out from numbers held here.
     */
    private String MainImg1Height;//图片1高
    private String MainImg1Width;//图片1宽
    private String MainImg2;//图片2
    private String MainImg3;//图片3
    private String BrowseNum;//浏览数
    private String UserName;
    private String UserLogo;//用户logo


    public String getMainImg1() {
        return MainImg1;
    }

    public void setMainImg1(String mainImg1) {
        MainImg1 = mainImg1;
    }

    public String getMainImg1Height() {
        return MainImg1Height;
    }

    public void setMainImg1Height(String mainImg1Height) {
        MainImg1Height = mainImg1Height;
    }

    public String getMainImg1Width() {
        return MainImg1Width;
    }

    public void setMainImg1Width(String mainImg1Width) {
        MainImg1Width = mainImg1Width;
    }

    public String getMainImg2() {
        return MainImg2;
    }

    public void setMainImg2(String mainImg2) {
        MainImg2 = mainImg2;
    }

    public String getMainImg3() {
        return MainImg3;
    }

    public void setMainImg3(String mainImg3) {
        MainImg3 = mainImg3;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getIsQuestion() {
        return IsQuestion;
    }

    public void setIsQuestion(String isQuestion) {
        IsQuestion = isQuestion;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContens() {
        return Contens;
    }

    public void setContens(String contens) {
        Contens = contens;
    }

    public String getShowNum() {
        return ShowNum;
    }

    public void setShowNum(String showNum) {
        ShowNum = showNum;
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

    public String getBrowseNum() {
        return BrowseNum;
    }

    public void setBrowseNum(String browseNum) {
        BrowseNum = browseNum;
    }

    /**
     * Builds the text by plain concatenation, so a null field prints as 'null' inside its quotes
     * rather than being skipped.
     */
    @Override
    public String toString() {
        return "GoodTopic{" +
                "Id='" + Id + '\'' +
                ", IsQuestion='" + IsQuestion + '\'' +
                ", Title='" + Title + '\'' +
                ", Contens='" + Contens + '\'' +
                ", ShowNum='" + ShowNum + '\'' +
                ", MainImg1='" + MainImg1 + '\'' +
                ", MainImg1Height='" + MainImg1Height + '\'' +
                ", MainImg1Width='" + MainImg1Width + '\'' +
                ", MainImg2='" + MainImg2 + '\'' +
                ", MainImg3='" + MainImg3 + '\'' +
                ", BrowseNum='" + BrowseNum + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserLogo='" + UserLogo + '\'' +
                '}';
    }
}
