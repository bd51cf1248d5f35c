package com.tordemex.cld.bean;

/**
 * 热门 tab title
 */
public class HotNavObj extends HomeNavObj {

    public HotNavObj(String name) {
        // It adds nothing to HomeNavObj, so a HotNavObj fits anywhere a HomeNavObj is expected.
        super(name);
    }
}
