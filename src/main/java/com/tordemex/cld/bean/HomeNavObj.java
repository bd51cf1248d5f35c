/*
 * Immutable tab title, set once in the constructor and read through getName by the tab pagers.
 */
package com.tordemex.cld.bean;

/**
 * 首页 tab title
 */
public class HomeNavObj {
    private String Name;

    public HomeNavObj(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }
}
