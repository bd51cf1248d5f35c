/*
 * Response payload whose Data is a single DownStatueObj; toString prints only that object.
 */
package com.tordemex.cld.bean;

public class DownStatueResponse extends Response {
    private DownStatueObj Data ;

    public DownStatueObj getData() {
        return Data;
    }

    public void setData(DownStatueObj data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "DownStatueResponse{" +
                "Data=" + Data +
                '}';
    }
}
