/*
 * Extends Response with one Data field holding a single CarCricleDetailObj.
 */
package com.tordemex.cld.bean;

public class CarCricleDetailObjResponse extends Response{
    private CarCricleDetailObj Data;

    public CarCricleDetailObj getData() {
        return Data;
    }

    public void setData(CarCricleDetailObj data) {
        Data = data;
    }
}
