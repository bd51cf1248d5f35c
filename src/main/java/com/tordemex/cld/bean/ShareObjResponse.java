/*
 * Adds a single ShareObject as Data on Response; toString prints only that Data value.
 */
package com.tordemex.cld.bean;

public class ShareObjResponse extends Response {
    private ShareObject Data;

    public ShareObject getData() {
        return Data;
    }

    public void setData(ShareObject data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "StatueObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
