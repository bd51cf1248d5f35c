/*
 * Pairs an image value Pic with a Piclink string. Both are Strings set through setters, and
 * toString prints them in quotes, where a missing one shows as 'null'.
 */
package com.tordemex.cld.bean;

/**
 * 生活和车头营救故事
 */
public class PicList {
    private String Pic;
    private String Piclink;
    @Override
    public String toString() {
        return "PicList{" +
                "Pic='" + Pic + '\'' +
                ", Piclink='" + Piclink + '\'' +
                '}';
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getPiclink() {
        return Piclink;
    }

    public void setPiclink(String piclink) {
        Piclink = piclink;
    }


}
