/*
 * Extends Response with a Data list of CarSquareObj entries and a toString that prints only that
 * list, each element through CarSquareObj's own toString.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CarSquareObjResponse extends Response {
    private List<CarSquareObj> Data;

    public List<CarSquareObj> getData() {
        return Data;
    }

    public void setData(List<CarSquareObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "CarSquareObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
