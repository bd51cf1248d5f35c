/*
 * Extends Response with a Data list of CarFriendActObject entries, stored and returned as the same
 * list reference.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CarFriendActObjResponse extends Response {
    private List<CarFriendActObject> Data;

    public List<CarFriendActObject> getData() {
        return Data;
    }

    public void setData(List<CarFriendActObject> data) {
        Data = data;
    }
}
