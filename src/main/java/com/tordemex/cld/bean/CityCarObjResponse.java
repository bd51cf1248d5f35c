/*
 * Carries a list of CityCarObj entries as the Data payload of a Response subclass; toString prints
 * only that list.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CityCarObjResponse extends Response{
    private List<CityCarObj> Data ;

    public List<CityCarObj> getData() {
        return Data;
    }

    public void setData(List<CityCarObj> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "CityCarObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
