/*
 * Adds a single UserInfo as Data on Response; toString prints only that Data value.
 */
package com.tordemex.cld.bean;

public class UserInfoResponse extends Response {
    private UserInfo Data;

    public UserInfo getData() {
        return Data;
    }

    public void setData(UserInfo data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "UserInfoResponse{" +
                "Data=" + Data +
                '}';
    }
}
