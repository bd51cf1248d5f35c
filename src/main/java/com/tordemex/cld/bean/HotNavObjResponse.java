/*
 * Adds a list of HotNavObj under Data to the Response base class; toString prints only that list.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class HotNavObjResponse extends Response{
    private List<HotNavObj> Data;

    public List<HotNavObj> getData() {
        return Data;
    }

    public void setData(List<HotNavObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "HotNavObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
