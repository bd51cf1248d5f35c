/*
 * Response subclass whose Data is a list of BrandList. The accessors spell out
 * com.tordemex.cld.bean.BrandList, the same class as the field's element type, and toString prints
 * the list.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class BrandListResponse extends Response {

    private List<BrandList> Data;

    public List<com.tordemex.cld.bean.BrandList> getData() {
        return Data;
    }

    public void setData(List<com.tordemex.cld.bean.BrandList> data) {
        Data = data;
    }
	@Override
	public String toString() {
		return "BrandListResponse{" +
				"Data=" + Data +
				'}';
	}
}
