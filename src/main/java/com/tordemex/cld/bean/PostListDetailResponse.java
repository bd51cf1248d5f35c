package com.tordemex.cld.bean;

import java.util.List;

/**
 * Wraps a list of PostList.
 */
public class PostListDetailResponse extends Response {
    private List<PostList> Data;

    public List<PostList> getData() {
        return Data;
    }
}
