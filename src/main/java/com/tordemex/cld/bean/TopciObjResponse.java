/*
 * Adds a Data list of TopicObj items to Response, which is read and replaced as one list
 * reference.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class TopciObjResponse extends Response {
    private List<TopicObj> Data;

    public List<TopicObj> getData() {
        return Data;
    }

    public void setData(List<TopicObj> data) {
        Data = data;
    }
}
