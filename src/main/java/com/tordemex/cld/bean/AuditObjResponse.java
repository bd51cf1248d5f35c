/*
 * Response subclass whose Data is a list of AuditObj, returned as the stored list itself.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class AuditObjResponse extends Response {
    private List<AuditObj> Data;

    public List<AuditObj> getData() {
        return Data;
    }

    public void setData(List<AuditObj> data) {
        Data = data;
    }
}
