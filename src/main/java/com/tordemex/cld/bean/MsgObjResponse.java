/*
 * Subclass of Response whose Data holds a list of MsgObj entries, stored and returned by
 * reference.
 */
package com.tordemex.cld.bean;

import java.util.List;

/**
 * 消息
 */
public class MsgObjResponse extends Response {
    private List<MsgObj> Data;

    public List<MsgObj> getData() {
        return Data;
    }

    public void setData(List<MsgObj> data) {
        Data = data;
    }
}
