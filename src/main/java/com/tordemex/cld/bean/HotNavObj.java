package com.tordemex.cld.bean;

/**
 * 热门 tab title
 */
public class HotNavObj {
    private String Name;

    public HotNavObj(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }
}
