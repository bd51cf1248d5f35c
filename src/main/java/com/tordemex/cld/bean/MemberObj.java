/*
 * Holds one member entry: id, logo, name, points and a permission code, all strings stored and
 * returned unchanged. toString prints every field, and no field is checked or converted.
 */
package com.tordemex.cld.bean;

public class MemberObj {

    private String Id;
    private String UserLogo;//图片
    private String UserName;//昵称
    /**
     * Points are text, so sorting members by points needs a numeric parse first; a plain string
     * comparison would put "9" after "10".
     */
    private String UserIntegral;//积分
    /**
     * The permission code is a string, so checks against the listed codes compare text rather than
     * numbers.
     */
    private String UserPermission;//权限 测试账号 1  普通用户 2 VIP大客户 3

    @Override
    public String toString() {
        return "MemberObj{" +
                "Id='" + Id + '\'' +
                ", UserLogo='" + UserLogo + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserIntegral='" + UserIntegral + '\'' +
                ", UserPermission='" + UserPermission + '\'' +
                '}';
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserLogo() {
        return UserLogo;
    }

    public void setUserLogo(String userLogo) {
        UserLogo = userLogo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserIntegral() {
        return UserIntegral;
    }

    public void setUserIntegral(String userIntegral) {
        UserIntegral = userIntegral;
    }

    public String getUserPermission() {
        return UserPermission;
    }

    public void setUserPermission(String userPermission) {
        UserPermission = userPermission;
    }
}
