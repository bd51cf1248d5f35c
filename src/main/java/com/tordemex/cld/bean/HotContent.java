/*
 * Holds one hot-topics section: a type name and id, plus lists of news items and latest posts. It
 * extends Response itself, so one object carries both the base response data and this section's
 * content. HotContentResponse also wraps it as its Data.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class HotContent extends Response{
    private String TypeName;//类型名称
    private String TypeId;//类型ID
    private List<SensationList> SensationList;//最新新鲜事轮播
    private List<PostList> PostList;//最新帖子

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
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
     * Prints only this class's own fields; nothing from Response appears.
     */
    @Override
    public String toString() {
        return "HotContent{" +
                "TypeName='" + TypeName + '\'' +
                ", TypeId='" + TypeId + '\'' +
                ", SensationList=" + SensationList +
                ", PostList=" + PostList +
                '}';
    }
}
