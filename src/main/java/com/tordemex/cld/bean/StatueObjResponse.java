/*
 * Adds a single StatueObj as Data on Response; toString prints only that Data value.
 */
package com.tordemex.cld.bean;

public class StatueObjResponse extends Response {
    private StatueObj Data;

    public StatueObj getData() {
        return Data;
    }

    public void setData(StatueObj data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "StatueObjResponse{" +
                "Data=" + Data +
                '}';
    }
}
