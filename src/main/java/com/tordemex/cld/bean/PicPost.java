/*
 * Same two-field shape as PicList, an image Pic and its Piclink, and the element type of
 * PostList's PicPost list. The two classes are distinct types, so one cannot be passed where the
 * other is expected.
 */
package com.tordemex.cld.bean;

/**
 * 帖子的图片摆放
 */
public class PicPost {
    private String Pic;//图片
    private String Piclink;//图片的链接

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

    @Override
    public String toString() {
        return "PicPost{" +
                "Pic='" + Pic + '\'' +
                ", Piclink='" + Piclink + '\'' +
                '}';
    }
}
