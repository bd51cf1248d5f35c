/*
 * Subclass of Response whose Data holds a list of ReviewList entries, each a review with its
 * nested reply fields; toString prints that list.
 */
package com.tordemex.cld.bean;

import java.util.List;

/**
 * 楼主集合
 */
public class ReviewListResponse extends Response {
    private List<ReviewList> Data;

    public List<ReviewList> getData() {
        return Data;
    }

    public void setData(List<ReviewList> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "PostListResponse{" +
                "Data=" + Data +
                '}';
    }
}
