/*
 * Carries one say entry: an id, a post name, a list of PicPost items, an int ImgType, a date
 * string and a picture count string, each exposed by a getter and setter.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class SayList {
    private String Id;
    private String NamePost;
    private List<PicPost> PicPost;
    /**
     * ImgType is the only primitive field, so it reads 0 rather than null until it is set.
     */
    private int ImgType;
    private String DatePost;
    /**
     * PicNum is stored separately and is not derived from the size of the PicPost list.
     */
    private String PicNum;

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

    public void setPicPost(List<PicPost> picPost) {
        PicPost = picPost;
    }

    public int getImgType() {
        return ImgType;
    }

    public void setImgType(int imgType) {
        ImgType = imgType;
    }

    public String getDatePost() {
        return DatePost;
    }

    public void setDatePost(String datePost) {
        DatePost = datePost;
    }

    public String getPicNum() {
        return PicNum;
    }

    public void setPicNum(String picNum) {
        PicNum = picNum;
    }

    @Override
    public String toString() {
        // ImgType and PicPost print without quotes, and every string field prints in single
        // quotes.
        return "SayList{" +
                "Id='" + Id + '\'' +
                ", NamePost='" + NamePost + '\'' +
                ", PicPost=" + PicPost +
                ", ImgType=" + ImgType +
                ", DatePost='" + DatePost + '\'' +
                ", PicNum='" + PicNum + '\'' +
                '}';
    }
}
