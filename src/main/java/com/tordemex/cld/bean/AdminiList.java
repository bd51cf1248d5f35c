package com.tordemex.cld.bean;

/**
 * 圈子/车友会管理员; circle details send ManagerName, the car-club square sends AdminName.
 */
public class AdminiList {
    /**
     * Each source fills only one of the two names, so read the one for the screen at hand.
     */
    private String ManagerName;//圈子管理员名称
    private String AdminName;//车友会管理员名称

    public String getManagerName() {
        return ManagerName;
    }

    public String getAdminName() {
        return AdminName;
    }
}
