/*
 * Adds a single SearchResponse, which holds the search result lists, as Data on Response.
 */
package com.tordemex.cld.bean;

public class SearchListResponse extends Response {
    private SearchResponse Data;

    public SearchResponse getData() {
        return Data;
    }

    public void setData(SearchResponse data) {
        Data = data;
    }
}
