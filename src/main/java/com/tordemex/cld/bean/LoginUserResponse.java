/*
 * Wraps one LoginUser as Data for the Response base class; toString prints only that user, through
 * LoginUser.toString.
 */
package com.tordemex.cld.bean;

public class LoginUserResponse extends Response {
    private LoginUser Data;

    public LoginUser getData() {
        return Data;
    }

    public void setData(LoginUser data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "LoginUserResponse{" +
                "Data=" + Data +
                '}';
    }
}
