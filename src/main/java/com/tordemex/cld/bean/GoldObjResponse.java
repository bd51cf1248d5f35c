/*
 * Response payload whose Data is a single GoldObj; toString prints only that object.
 */
package com.tordemex.cld.bean;

public class GoldObjResponse extends Response {
    private GoldObj Data ;

    public GoldObj getData() {
        return Data;
    }

    public void setData(GoldObj data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "GoldObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
