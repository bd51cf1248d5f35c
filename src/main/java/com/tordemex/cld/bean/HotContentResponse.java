/*
 * Wraps one HotContent as Data, read and written through getDate and setDate.
 */
package com.tordemex.cld.bean;

public class HotContentResponse extends Response{
    private HotContent Data;

    public HotContent getDate() {
        return Data;
    }

    public void setDate(HotContent date) {
        Data = date;
    }
}
