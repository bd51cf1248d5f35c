/*
 * Subclass of Response that adds a Data list of MemberObj entries, stored and returned by
 * reference; toString prints only that list.
 */
package com.tordemex.cld.bean;

import java.util.List;

/**
 * 会员列表
 */
public class MemberObjResponse extends Response {
    private List<MemberObj> Data;

    public List<MemberObj> getData() {
        return Data;
    }

    public void setData(List<MemberObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "MemberObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
