package com.tordemex.cld.bean;

import java.util.List;

/**
 * 车品牌 (or city) with its series list; PinYin may be null, callers then compute it from BrandName.
 */
public class BrandList {
    private String BrandId;//品牌id
    private String BrandName;//品牌名
    /**
     * PinYin may be null. Derive it from BrandName before sorting or grouping by initial.
     */
    private String PinYin;//拼音
    private List<CityObject> BrandList;//车系列表

    public String getBrandId() {
        return BrandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getPinYin() {
        return PinYin;
    }

    public List<CityObject> getBrandList() {
        return BrandList;
    }
}
