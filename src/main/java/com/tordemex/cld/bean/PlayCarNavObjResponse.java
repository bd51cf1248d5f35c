/*
 * Subclass of Response whose Data holds the list of PlayCarNavObj tags, stored and returned by
 * reference; toString prints the list through each tag's own toString.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class PlayCarNavObjResponse extends Response {
    private List<PlayCarNavObj> Data;

    public List<PlayCarNavObj> getData() {
        return Data;
    }

    public void setData(List<PlayCarNavObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "HomeNavObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
