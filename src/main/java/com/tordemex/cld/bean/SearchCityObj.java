package com.tordemex.cld.bean;

/**
 * 搜索到的城市
 */
public class SearchCityObj {
    private String Name;

    public String getName() {
        return Name;
    }
}
