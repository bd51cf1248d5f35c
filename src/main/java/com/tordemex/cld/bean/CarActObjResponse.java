/*
 * Response subclass whose Data is a list of CarActObject, stored and returned as the same list.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CarActObjResponse extends Response {

    private List<CarActObject> Data;

    public List<CarActObject> getData() {
        return Data;
    }

    public void setData(List<CarActObject> data) {
        Data = data;
    }
}
