/*
 * Read-only record of a blocked user's id, name and picture, exposed only through getters.
 */
package com.tordemex.cld.bean;

/**
 * 黑名单用户
 */
public class BlackObj {
    private String UserId;
    private String UserName;
    private String UserPic;

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPic() {
        return UserPic;
    }
}
