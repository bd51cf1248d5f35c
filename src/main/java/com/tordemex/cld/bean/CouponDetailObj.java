/*
 * Holds the details of one coupon: names, area, type code, description, conditions, start and end
 * dates, a local-user code, a coordinate string and a list of stores. Every scalar is a string, so
 * codes and dates must be parsed or compared as text by callers. toString prints all eleven
 * fields.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CouponDetailObj {
    //名  那商场的那服务
    private String CouponDetailsName ;
    /**
     * This is a second name field, separate from CouponDetailsName. Neither one is derived from
     * the other.
     */
    private String Name ;
    //区域名字
    private String CoordinateName ;
    //类型('0领取券 1打折卡 2免费券 3限时折扣 4限时抢购 5团购')
    private String Type ;
    //详情
    private String Details ;
    //条件
    private String Condition ;
    //开始时间
    private String StartDate ;
    //结束时间
    private String EndDate ;
    //查看更多('0非本地用户， 1是本地用户')
    private String ViewMore ;
    //坐标转换的(x,y) --> "x,y"
    private String Coordinate ;
    //商店列表
    private List<StoreListObj> StoreList ;

    public String getCouponDetailsName() {
        return CouponDetailsName;
    }

    public void setCouponDetailsName(String couponDetailsName) {
        CouponDetailsName = couponDetailsName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCoordinateName() {
        return CoordinateName;
    }

    public void setCoordinateName(String coordinateName) {
        CoordinateName = coordinateName;
    }

    /**
     * Per the field note, the codes are "0" to "5": claim coupon, discount card, free coupon,
     * time-limited discount, flash sale and group buy. Compare them as strings, for example
     * "3".equals(getType()), and expect null when the value is missing.
     */
    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String condition) {
        Condition = condition;
    }

    /**
     * Dates are held as raw text with no parsing, so any ordering check between the start and end
     * dates is left to callers.
     */
    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * The code "0" marks a non-local user and "1" a local user. Any other value, or null, is not
     * handled here.
     */
    public String getViewMore() {
        return ViewMore;
    }

    public void setViewMore(String viewMore) {
        ViewMore = viewMore;
    }

    /**
     * Holds "x,y" as one string. Callers split it on the comma, so "12.5,30.1" yields x 12.5 and y
     * 30.1, and a missing comma leaves only one part.
     */
    public String getCoordinate() {
        return Coordinate;
    }

    public void setCoordinate(String coordinate) {
        Coordinate = coordinate;
    }

    /**
     * Returns the stored store list itself, or null if it was never set.
     */
    public List<StoreListObj> getStoreList() {
        return StoreList;
    }

    public void setStoreList(List<StoreListObj> storeList) {
        StoreList = storeList;
    }

    @Override
    public String toString() {
        return "CouponDetailObj{" +
                "CouponDetailsName='" + CouponDetailsName + '\'' +
                ", Name='" + Name + '\'' +
                ", CoordinateName='" + CoordinateName + '\'' +
                ", Type='" + Type + '\'' +
                ", Details='" + Details + '\'' +
                ", Condition='" + Condition + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", ViewMore='" + ViewMore + '\'' +
                ", Coordinate='" + Coordinate + '\'' +
                ", StoreList=" + StoreList +
                '}';
    }
}
