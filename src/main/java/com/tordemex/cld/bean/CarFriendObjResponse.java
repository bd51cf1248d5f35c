/*
 * Extends Response with one Data field holding a list of CarouselList entries.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CarFriendObjResponse extends Response{
    private List<CarouselList> Data;

    public List<CarouselList> getData() {
        return Data;
    }

    public void setData(List<CarouselList> data) {
        Data = data;
    }
}
