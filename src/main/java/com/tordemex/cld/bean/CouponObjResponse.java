/*
 * Response payload that carries a list of CouponObj entries as Data; toString prints only that
 * list.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CouponObjResponse extends Response {
    private List<CouponObj> Data ;

    public List<CouponObj> getData() {
        return Data;
    }

    public void setData(List<CouponObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "CouponObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
