/*
 * Wraps one PlayCarContent, which is read and written through getDate and setDate rather than
 * getData and setData.
 */
package com.tordemex.cld.bean;

public class PlayCarContentResponse extends Response {
    private PlayCarContent Data;

    public PlayCarContent getDate() {
        return Data;
    }

    public void setDate(PlayCarContent data) {
        Data = data;
    }
}
