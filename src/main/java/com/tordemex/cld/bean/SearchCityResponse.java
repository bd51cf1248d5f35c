/*
 * Adds a Data list of SearchCityObj items to Response, which is set and read as one reference.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class SearchCityResponse extends Response {
    private List<SearchCityObj> Data;

    public List<SearchCityObj> getData() {
        return Data;
    }

    public void setData(List<SearchCityObj> data) {
        Data = data;
    }
}
