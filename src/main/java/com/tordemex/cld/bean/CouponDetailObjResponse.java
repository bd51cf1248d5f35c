/*
 * Response payload whose Data is a single CouponDetailObj rather than a list; toString prints only
 * that object.
 */
package com.tordemex.cld.bean;

public class CouponDetailObjResponse extends Response {
    private CouponDetailObj Data ;

    public CouponDetailObj getData() {
        return Data;
    }

    public void setData(CouponDetailObj data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "CouponDetailObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
