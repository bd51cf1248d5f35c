/*
 * Response subclass whose Data is a list of AllTalkListObject. toString prints that list, which
 * shows each element's Title only, or Data=null when unset.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class AllTalkListResponse extends Response {

    private List<AllTalkListObject> Data;

    public List<AllTalkListObject> getData() {
        return Data;
    }

    public void setData(List<AllTalkListObject> data) {
        Data = data;
    }
	@Override
	public String toString() {
		return "AllTalkListResponse{" +
				"Data=" + Data +
				'}';
	}
}
