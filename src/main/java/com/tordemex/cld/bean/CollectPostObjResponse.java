/*
 * Response payload that carries a list of CollectPostObj entries as Data; toString prints only
 * that list.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CollectPostObjResponse extends Response {
    private List<CollectPostObj> Data ;

    public List<CollectPostObj> getData() {
        return Data;
    }

    public void setData(List<CollectPostObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "CollectPostObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
