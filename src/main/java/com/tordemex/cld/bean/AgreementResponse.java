/*
 * Response subclass carrying a single AgreementObject as its Data, read and written through plain
 * accessors.
 */
package com.tordemex.cld.bean;

public class AgreementResponse extends Response {
    private AgreementObject Data;

    public AgreementObject getData() {
        return Data;
    }

    public void setData(AgreementObject data) {
        Data = data;
    }
}
