/*
 * Response subclass whose Data is a list of BlackObj; toString prints that list inside
 * BlackObjResponse{Data=...}.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class BlackObjResponse extends Response {

    private List<BlackObj> Data;

    public List<BlackObj> getData() {
        return Data;
    }

    public void setData(List<BlackObj> data) {
        Data = data;
    }
	@Override
	public String toString() {
		return "BlackObjResponse{" +
				"Data=" + Data +
				'}';
	}
}
