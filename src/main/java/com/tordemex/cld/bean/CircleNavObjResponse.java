/*
 * Extends Response with a Data list of CircleNavObj entries; toString prints just that list, so
 * each entry shows its id, name, sort and both flags.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CircleNavObjResponse extends Response {
    private List<CircleNavObj> Data;

    public List<CircleNavObj> getData() {
        return Data;
    }

    public void setData(List<CircleNavObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "CircleNavObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
