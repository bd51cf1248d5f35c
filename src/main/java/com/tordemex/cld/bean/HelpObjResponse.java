/*
 * Adds a list of HelpObj items, held under Data, to whatever the Response base class carries.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class HelpObjResponse extends Response{
    private List<HelpObj> Data;

    public List<HelpObj> getData() {
        return Data;
    }

    public void setData(List<HelpObj> data) {
        Data = data;
    }
}
