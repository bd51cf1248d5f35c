/*
 * Carries one post along with a Response: its id, title and picture, and its body as a list of
 * InvitObject blocks. It also holds a reprint string and four lists of CircleList entries for
 * company, car product, city and car club circles. Each getter hands back the stored list or
 * string itself, or null if it was never set. A caller that edits a returned list therefore
 * changes this object.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class InvitObjResponse extends Response {

    private List<InvitObject> JsonContent;//帖子JSON内容
    private String Id;//帖子ID
    private String NamePost;//帖子标题
    private String PicPost;//帖子图片
    private List<CircleList> CircleList;//公司圈子
    private List<CircleList> CardCircle;//车品圈子
    private List<CircleList> CityCircle;//城市圈子
    private List<CircleList> cheyouhui;//车友会圈子

    /**
     * Held as display text rather than as a flag, so any code that branches on it has to compare
     * strings.
     */
    private String Ifreprint;//是否可以转载  "显示字符串 可以转载 或 不可转载"



    public String getIfreprint() {
        return Ifreprint;
    }

    public void setIfreprint(String ifreprint) {
        Ifreprint = ifreprint;
    }

    public List<CircleList> getCheyouhui() {
        return cheyouhui;
    }

    public void setCheyouhui(List<CircleList> cheyouhui) {
        this.cheyouhui = cheyouhui;
    }

    public List<CircleList> getCityCircle() {
        return CityCircle;
    }

    public void setCityCircle(List<CircleList> cityCircle) {
        CityCircle = cityCircle;
    }

    public List<CircleList> getCardCircle() {
        return CardCircle;
    }

    public void setCardCircle(List<CircleList> cardCircle) {
        CardCircle = cardCircle;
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

    public String getPicPost() {
        return PicPost;
    }

    public void setPicPost(String picPost) {
        PicPost = picPost;
    }

    public List<InvitObject> getJsonContent() {
        return JsonContent;
    }

    public void setJsonContent(List<InvitObject> jsonContent) {
        JsonContent = jsonContent;
    }

    public List<CircleList> getCircleList() {
        return CircleList;
    }

    public void setCircleList(List<CircleList> circleList) {
        CircleList = circleList;
    }
}
