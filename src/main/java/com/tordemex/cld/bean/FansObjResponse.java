/*
 * Response payload that carries a list of FansObj entries as Data; toString prints only that list.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class FansObjResponse extends Response {
    private List<FansObj> Data ;

    public List<FansObj> getData() {
        return Data;
    }

    public void setData(List<FansObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "FansObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
