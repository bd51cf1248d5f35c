package com.tordemex.cld.bean;

import java.util.List;

/**
 * One initial-letter group of the car/city picker; keys are lower-case like InterestObjs.
 */
public class CityCarObj {
    /**
     * The initial is lower-case, such as "a", so compare keys in lower case.
     */
    private String initial;//首字母
    private List<BrandList> data;//该字母下的品牌/城市

    public String getInitial() {
        return initial;
    }

    public List<BrandList> getData() {
        return data;
    }
}
