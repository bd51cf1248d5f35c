/*
 * Holds one store entry as strings: the name, detail text, a Baidu link, the address, the distance
 * and the phone, each with a plain getter and setter.
 */
package com.tordemex.cld.bean;

public class StoreListObj {
    private String StoreName;
    /**
     * SoteDetail is spelled this way in the field, the getter, the setter and toString alike, so a
     * rename must change all four together.
     */
    private String SoteDetail;
    private String BaiduLink;
    private String StoreAddress;
    /**
     * Distance is kept as text, so no unit or numeric conversion happens here.
     */
    private String Distance;
    private String Phone;

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getSoteDetail() {
        return SoteDetail;
    }

    public void setSoteDetail(String soteDetail) {
        SoteDetail = soteDetail;
    }

    public String getBaiduLink() {
        return BaiduLink;
    }

    public void setBaiduLink(String baiduLink) {
        BaiduLink = baiduLink;
    }

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String storeAddress) {
        StoreAddress = storeAddress;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, each in single quotes.
        return "StoreListObj{" +
                "StoreName='" + StoreName + '\'' +
                ", SoteDetail='" + SoteDetail + '\'' +
                ", BaiduLink='" + BaiduLink + '\'' +
                ", StoreAddress='" + StoreAddress + '\'' +
                ", Distance='" + Distance + '\'' +
                ", Phone='" + Phone + '\'' +
                '}';
    }
}
