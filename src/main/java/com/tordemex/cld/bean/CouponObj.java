/*
 * Read-only coupon record exposed only by getters. Its dates and Type stay as text, so any range
 * check or comparison must parse them first.
 */
package com.tordemex.cld.bean;

/**
 * 优惠券; Type is a number in text (1..4).
 */
public class CouponObj {
    private String Id;
    private String Name;
    private String Details;
    private String StartDate;
    private String EndDate;
    private String Type;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getDetails() {
        return Details;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getType() {
        return Type;
    }
}
