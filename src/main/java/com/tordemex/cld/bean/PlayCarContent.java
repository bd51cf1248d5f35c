/*
 * Holds one section of car content: a ClassName title prefix, a TypeId, carousel items and posts.
 * It extends Response itself, so the same object carries whatever Response holds alongside the
 * content. PlayCarContentResponse wraps it once more as its Data.
 */
package com.tordemex.cld.bean;

import java.util.List;

/**
 * 玩点车的帖子对象
 */
public class PlayCarContent extends Response{
    private String ClassName; //标题，前面的字符串
    /**
     * Because TypeId is kept as a String, callers must parse it before any numeric use, for
     * example when building a request for more items.
     */
    private String TypeId;  //一个整数，用于获取更多的Id
    private List<CarouselList> CarouselList;
    private List<PostList> PostList;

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

    public List<CarouselList> getCarouselList() {
        return CarouselList;
    }

    public void setCarouselList(List<CarouselList> carouselList) {
        CarouselList = carouselList;
    }

    public List<PostList> getPostList() {
        return PostList;
    }

    public void setPostList(List<PostList> postList) {
        PostList = postList;
    }

    @Override
    public String toString() {
        return "PlayCarContent{" +
                "ClassName='" + ClassName + '\'' +
                ", TypeId='" + TypeId + '\'' +
                ", CarouselList=" + CarouselList +
                ", PostList=" + PostList +
                '}';
    }
}
