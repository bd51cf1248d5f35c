/*
 * Carries a list of HomeNavObj under Data on top of the Response base class. Its toString prints
 * only that list, with no base class state.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class HomeNavObjResponse extends Response{
    private List<HomeNavObj> Data;

    public List<HomeNavObj> getData() {
        return Data;
    }

    public void setData(List<HomeNavObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "HomeNavObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
