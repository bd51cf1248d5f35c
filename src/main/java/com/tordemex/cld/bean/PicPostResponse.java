/*
 * Subclass of Response whose Data holds a list of PicPost image entries, stored and returned by
 * reference without copying.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class PicPostResponse extends Response {
    private List<PicPost> Data;

    public List<PicPost> getData() {
        return Data;
    }

    public void setData(List<PicPost> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "HomeNavObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
