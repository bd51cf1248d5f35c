/*
 * Groups a Pic and its Piclink with a list of RidersList entries; all three are plain fields with
 * getters, setters and a toString that prints them.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class CarFriendObj {

    private String Pic;
    private String Piclink;
    private List<RidersList> RidersList;

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public String getPiclink() {
        return Piclink;
    }

    public void setPiclink(String Piclink) {
        this.Piclink = Piclink;
    }

    public List<RidersList> getRidersList() {
        return RidersList;
    }

    public void setRidersList(List<RidersList> RidersList) {
        this.RidersList = RidersList;
    }

    @Override
    public String toString() {
        return "CarFriendObj{" +
                "Pic='" + Pic + '\'' +
                ", Piclink='" + Piclink + '\'' +
                ", RidersList=" + RidersList +
                '}';
    }
}
