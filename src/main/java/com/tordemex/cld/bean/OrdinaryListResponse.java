/*
 * Subclass of Response that carries ordinary posts as PostList entries in a field named
 * OrdinaryList rather than Data, so readers call getOrdinaryList; toString prints just that list.
 */
package com.tordemex.cld.bean;

import java.util.List;

/**
 * 普通帖的响应类
 */
public class OrdinaryListResponse extends Response {

    private List<PostList> OrdinaryList;//普通的（普通帖的）

    public List<PostList> getOrdinaryList() {
        return OrdinaryList;
    }

    public void setOrdinaryList(List<PostList> ordinaryList) {
        OrdinaryList = ordinaryList;
    }

    @Override
    public String toString() {
        return "OrdinaryListResponse{" +
                "OrdinaryList=" + OrdinaryList +
                '}';
    }
}
