/*
 * Wraps one HomeContent for the Response base class; callers reach the Data field through getDate
 * and setDate.
 */
package com.tordemex.cld.bean;

public class HomeContentResponse extends Response{
    private HomeContent Data;

    public HomeContent getDate() {
        return Data;
    }

    public void setDate(HomeContent date) {
        this.Data = date;
    }
}
