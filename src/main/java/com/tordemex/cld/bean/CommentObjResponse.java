/*
 * Response payload that carries a list of CommentObject entries as Data; toString prints only that
 * list.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CommentObjResponse extends Response {
    private List<CommentObject> Data;

    public List<CommentObject> getData() {
        return Data;
    }

    public void setData(List<CommentObject> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "CommentObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
