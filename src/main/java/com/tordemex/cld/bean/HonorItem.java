/*
 * Describes one awarded honor: its id and name, who granted it, the reason, the gold and points it
 * gave, and a ShowType string. Every value is stored as text and returned unchanged. toString
 * prints all fields except ShowType.
 */
package com.tordemex.cld.bean;

public class HonorItem {


    private String HonorId;//勋章ID
    private String HonorName;//勋章名称
    private String AdminName;//授予人
    private String Reason;//授予原因
    /**
     * Reward amounts are strings, so a caller must parse them before adding them up; a null stays
     * null.
     */
    private String GetGold;//获得钻石
    private String GetIntegral;//获得积分

    /**
     * Nothing in this class reads ShowType, so its meaning is set entirely by whoever fills it and
     * reads it.
     */
    private String ShowType;

    public String getShowType() {
        return ShowType;
    }

    public void setShowType(String showType) {
        ShowType = showType;
    }

    public String getHonorId() {
        return HonorId;
    }

    public void setHonorId(String honorId) {
        HonorId = honorId;
    }

    public String getHonorName() {
        return HonorName;
    }

    public void setHonorName(String honorName) {
        HonorName = honorName;
    }

    public String getAdminName() {
        return AdminName;
    }

    public void setAdminName(String adminName) {
        AdminName = adminName;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getGetGold() {
        return GetGold;
    }

    public void setGetGold(String getGold) {
        GetGold = getGold;
    }

    public String getGetIntegral() {
        return GetIntegral;
    }

    public void setGetIntegral(String getIntegral) {
        GetIntegral = getIntegral;
    }

    @Override
    public String toString() {
        return "HonorItem{" +
                "HonorId='" + HonorId + '\'' +
                ", HonorName='" + HonorName + '\'' +
                ", AdminName='" + AdminName + '\'' +
                ", Reason='" + Reason + '\'' +
                ", GetGold='" + GetGold + '\'' +
                ", GetIntegral='" + GetIntegral + '\'' +
                '}';
    }
}
