/*
 * Describes one draft post: id, title, a single picture string and a list of selected circles.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class DraftsObj {
    //id
    private String Id ;
    //主题
    private String NamePost;
    //'图片'
    private String PicPost ;
    //选择板块
    private List<CircleList> CircleList ;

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

    /**
     * Here the picture is one string, while the post classes hold a list of PicPost entries.
     */
    public String getPicPost() {
        return PicPost;
    }

    public void setPicPost(String picPost) {
        PicPost = picPost;
    }

    /**
     * Returns the stored circle list itself, or null if it was never set.
     */
    public List<com.tordemex.cld.bean.CircleList> getCircleList() {
        return CircleList;
    }

    public void setCircleList(List<com.tordemex.cld.bean.CircleList> circleList) {
        CircleList = circleList;
    }
}
