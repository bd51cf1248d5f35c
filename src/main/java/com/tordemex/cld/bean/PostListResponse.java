/*
 * Subclass of Response that carries posts in a field named PostList, the same name as its element
 * type, read through getPostList; toString prints only that list.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class PostListResponse extends Response {
    private List<PostList> PostList;

    public List<PostList> getPostList() {
        return PostList;
    }

    public void setPostList(List<PostList> postList) {
        PostList = postList;
    }


    @Override
    public String toString() {
        return "PostListResponse{" +
                "PostList=" + PostList +
                '}';
    }
}
