/*
 * Response subclass whose Data is a list of ArticleObject. ArticleObject has no toString of its
 * own, so this toString shows each element as its class name and hash.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class ArticleObjListResponse extends Response {

    private List<ArticleObject> Data;

    public List<ArticleObject> getData() {
        return Data;
    }

    public void setData(List<ArticleObject> data) {
        Data = data;
    }
	@Override
	public String toString() {
		return "ArticleObjListResponse{" +
				"Data=" + Data +
				'}';
	}
}
