package com.tordemex.cld.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存：登录状态、用户信息和版本信息，保存在 SharedPreferences 中
 */
public class Preferences {
    private static final String NAME = "cld_preferences";
    private static Preferences sInstance;
    private SharedPreferences sp;

    private Preferences(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Preferences(context.getApplicationContext());
        }
        return sInstance;
    }

    private void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    //登录状态
    public boolean getLoginState() {
        return sp.getBoolean("loginState", false);
    }

    public void setLoginState(boolean loginState) {
        putBoolean("loginState", loginState);
    }

    public void setLoginIn(boolean loginIn) {
        putBoolean("loginIn", loginIn);
    }

    public void sethasUpdate(boolean hasUpdate) {
        putBoolean("hasUpdate", hasUpdate);
    }

    //发布微说后跳到微说列表
    public boolean getTalkList() {
        return sp.getBoolean("talkList", false);
    }

    public void setTalkList(boolean talkList) {
        putBoolean("talkList", talkList);
    }

    public String getUserId() {
        return sp.getString("userId", null);
    }

    public void setUserId(String userId) {
        putString("userId", userId);
    }

    public String getSignText() {
        return sp.getString("signText", null);
    }

    public void setSignText(String signText) {
        putString("signText", signText);
    }

    public String getUserName() {
        return sp.getString("userName", null);
    }

    public void setUserName(String userName) {
        putString("userName", userName);
    }

    public String getPhone() {
        return sp.getString("phone", null);
    }

    public void setPhone(String phone) {
        putString("phone", phone);
    }

    public String getPsw() {
        return sp.getString("psw", null);
    }

    public void setPsw(String psw) {
        putString("psw", psw);
    }

    public String getUnionId() {
        return sp.getString("unionId", null);
    }

    public void setUnionId(String unionId) {
        putString("unionId", unionId);
    }

    public void setHeaderImgUrl(String headerImgUrl) {
        putString("headerImgUrl", headerImgUrl);
    }

    public void setLoginTime(String loginTime) {
        putString("loginTime", loginTime);
    }

    public void setExpireTime(String expireTime) {
        putString("expireTime", expireTime);
    }

    //登录过期时间（毫秒），ServiceHelper 用 Long.valueOf 读取，未登录时为 "0"
    public String getCurTime() {
        return sp.getString("curTime", "0");
    }

    public void setCurTime(String curTime) {
        putString("curTime", curTime);
    }

    //当前安装的版本名
    public String getCheckVersion() {
        return sp.getString("checkVersion", "0.0");
    }

    public void setCheckVersion(String checkVersion) {
        putString("checkVersion", checkVersion);
    }

    public String getTimeId() {
        return sp.getString("timeId", null);
    }

    public void setBirthday(String birthday) {
        putString("birthday", birthday);
    }

    public void setCityName(String cityName) {
        putString("cityName", cityName);
    }

    public void setSax(String sax) {
        putString("sax", sax);
    }

    public void setSignature(String signature) {
        putString("signature", signature);
    }

    public void setCoinBalance(String coinBalance) {
        putString("coinBalance", coinBalance);
    }

    public void setPic(String pic) {
        putString("pic", pic);
    }
}
