/*
 * Response payload that carries a list of CollectSayObj entries as Data; toString prints only that
 * list.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CollectSayObjResponse extends Response {
    private List<CollectSayObj> Data ;

    public List<CollectSayObj> getData() {
        return Data;
    }

    public void setData(List<CollectSayObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "CollectSayObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
