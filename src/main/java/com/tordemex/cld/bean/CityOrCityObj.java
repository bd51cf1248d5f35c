/*
 * Response payload that carries two lists, PicList entries and PostList entries, each read and
 * replaced whole through its getter and setter.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CityOrCityObj extends Response {

    private List<PicList> PicList ;
    private List<PostList> PostList ;

    @Override
    public String toString() {
        // Each list is rendered through its elements' toString, and a list that was never set
        // prints as null.
        return "CityOrCityObj{" +
                "PicList=" + PicList +
                ", PostList=" + PostList +
                '}';
    }

    public java.util.List<com.tordemex.cld.bean.PicList> getPicList() {
        return PicList;
    }

    public void setPicList(java.util.List<com.tordemex.cld.bean.PicList> picList) {
        PicList = picList;
    }

    public java.util.List<com.tordemex.cld.bean.PostList> getPostList() {
        return PostList;
    }

    public void setPostList(java.util.List<com.tordemex.cld.bean.PostList> postList) {
        PostList = postList;
    }
}
