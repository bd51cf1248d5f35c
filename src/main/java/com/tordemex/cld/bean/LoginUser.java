/*
 * Holds the logged-in user's state: a boolean login status, plus login time, id, phone, status
 * code and status name. It also holds a logo, nickname, signature and two expiry strings. Only
 * LoginStatue is a primitive, so it defaults to false while every other field starts null until it
 * is set.
 */
package com.tordemex.cld.bean;

public class LoginUser {
    /**
     * LoginStatue : true
     * LoginTime : 登录时间
     * UserId : 用户编号
     * Phone : 手机号码
     * StatueCode : 用户状态编号
     * Statue : 用户状态名称
     * UserLogo : 用户图像
     * UserName : 用户昵称
     * SignText : 签名
     * ExpireTime : 到期时间
     * ExpireTime2 : 到期时间提示文字
     */

    private boolean LoginStatue;
    private String LoginTime;
    private String UserId;

    private String Phone;//手机号码
    /**
     * StatueCode and Statue are set separately and nothing here keeps the code and its name in
     * step, so a caller that changes one should set both.
     */
    private String StatueCode;//用户状态编号
    private String UserLogo;//用户图像
    private String UserName;//用户昵称

    /**
     * ExpireTime holds the expiry itself and ExpireTime2 the prompt text about it; the class keeps
     * them independent, so updating one leaves the other untouched.
     */
    private String ExpireTime;//到期时间
    private String ExpireTime2;//到期时间提示文字

    /**
     * Stored exactly as given; this class puts no length or content limit on the signature.
     */
    private String SignText;//签名

    private String Statue;//用户状态名称

    public String getExpireTime2() {
        return ExpireTime2;
    }

    public void setExpireTime2(String expireTime2) {
        ExpireTime2 = expireTime2;
    }

    public String getStatue() {
        return Statue;
    }

    public void setStatue(String statue) {
        Statue = statue;
    }

    public String getSignText() {
        return SignText;
    }

    public void setSignText(String signText) {
        SignText = signText;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public boolean isLoginStatue() {
        return LoginStatue;
    }

    public void setLoginStatue(boolean loginStatue) {
        LoginStatue = loginStatue;
    }

    public String getLoginTime() {
        return LoginTime;
    }

    public void setLoginTime(String loginTime) {
        LoginTime = loginTime;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getStatueCode() {
        return StatueCode;
    }

    public void setStatueCode(String statueCode) {
        StatueCode = statueCode;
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

    /**
     * Prints most fields but leaves out Statue and ExpireTime2.
     */
    @Override
    public String toString() {
        return "LoginUser{" +
                "LoginStatue=" + LoginStatue +
                ", LoginTime='" + LoginTime + '\'' +
                ", UserId='" + UserId + '\'' +
                ", Phone='" + Phone + '\'' +
                ", StatueCode='" + StatueCode + '\'' +
                ", UserLogo='" + UserLogo + '\'' +
                ", UserName='" + UserName + '\'' +
                ", SignText='" + SignText + '\'' +
                ", ExpireTime='" + ExpireTime + '\'' +
                '}';
    }
}
