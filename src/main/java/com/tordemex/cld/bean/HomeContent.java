/*
 * Groups one home page section: a class name and a type id, plus three lists for the carousel, the
 * posts and the news items. The lists are stored and returned as given. A getter returns null when
 * nothing was set. Because no copy is made, a caller that changes a returned list changes this
 * object too.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class HomeContent {
    private String ClassName;//类型名称
    private String TypeId;//类型ID
    private List<CarouselList> CarouselList;//头条轮播
    private List<PostList> PostList;//帖子列表
    private List<SensationList> SensationList;//新鲜事

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public List<com.tordemex.cld.bean.CarouselList> getCarouselList() {
        return CarouselList;
    }

    public void setCarouselList(List<com.tordemex.cld.bean.CarouselList> carouselList) {
        CarouselList = carouselList;
    }

    public List<com.tordemex.cld.bean.SensationList> getSensationList() {
        return SensationList;
    }

    public void setSensationList(List<com.tordemex.cld.bean.SensationList> sensationList) {
        SensationList = sensationList;
    }

    public List<com.tordemex.cld.bean.PostList> getPostList() {
        return PostList;
    }

    public void setPostList(List<com.tordemex.cld.bean.PostList> postList) {
        PostList = postList;
    }

    /**
     * Each list prints through its elements' own toString, so the output for the items depends on
     * the item classes.
     */
    @Override
    public String toString() {
        return "HomeContent{" +
                "ClassName='" + ClassName + '\'' +
                ", TypeId='" + TypeId + '\'' +
                ", CarouselList=" + CarouselList +
                ", PostList=" + PostList +
                ", SensationList=" + SensationList +
                '}';
    }
}
