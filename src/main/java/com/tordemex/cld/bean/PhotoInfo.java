/*
 * Plain holder with public int fields w and h and a String url, read and written directly without
 * accessors.
 */
package com.tordemex.cld.bean;

public class PhotoInfo {

    public int w;
    public int h;
    public String url;
}
