/*
 * Response payload that carries a list of DraftsObj entries as Data, with no toString of its own.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class DraftsObjResponse extends Response {
    private List<DraftsObj> Data ;

    public List<DraftsObj> getData() {
        return Data;
    }

    public void setData(List<DraftsObj> data) {
        Data = data;
    }
}
