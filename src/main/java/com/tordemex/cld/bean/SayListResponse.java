/*
 * Adds a list of SayList entries to Response. Its toString shows only that list and does not call
 * the Response toString.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class SayListResponse extends Response {
    private List<SayList> SayList;

    public List<SayList> getSayList() {
        return SayList;
    }

    public void setSayList(List<SayList> sayList) {
        SayList = sayList;
    }

    @Override
    public String toString() {
        return "SayListResponse{" +
                "SayList=" + SayList +
                '}';
    }
}
