/*
 * Holds a Pic and Piclink string pair with getters and setters; the detail objects use it as the
 * element of their picture lists.
 */
package com.tordemex.cld.bean;

public class CarouselListTwo {
    private String Pic;
    private String Piclink;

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
}
