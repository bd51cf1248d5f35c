/*
 * Adds a Data list of SearchCarClubObj items to Response; Data stays null until setData is called.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class SearchCarClubResponse extends Response {
    private List<SearchCarClubObj> Data;

    public List<SearchCarClubObj> getData() {
        return Data;
    }

    public void setData(List<SearchCarClubObj> data) {
        Data = data;
    }
}
