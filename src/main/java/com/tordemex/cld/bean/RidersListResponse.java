/*
 * Adds two lists to Response: PicList entries, and CarSquareObj entries kept under the name
 * RidersList. Both stay null until their setters are called.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class RidersListResponse extends Response {
    private List<PicList> PicList;
    private List<CarSquareObj> RidersList;

    public List<PicList> getPicList() {
        return PicList;
    }

    public void setPicList(List<PicList> picList) {
        PicList = picList;
    }

    public List<CarSquareObj> getRidersList() {
        return RidersList;
    }

    public void setRidersList(List<CarSquareObj> ridersList) {
        RidersList = ridersList;
    }
}
