/*
 * Response subclass carrying one AuditDetailObj as Data through plain accessors.
 */
package com.tordemex.cld.bean;

public class AuditDetailResponse extends Response {
    private AuditDetailObj Data;

    public AuditDetailObj getData() {
        return Data;
    }

    public void setData(AuditDetailObj data) {
        Data = data;
    }
}
