/*
 * Response subclass carrying one ArticleObject as Data. Its toString shows that object in Object's
 * default class-and-hash form.
 */
package com.tordemex.cld.bean;

public class ArticleObjResponse extends Response {

    private ArticleObject Data;

    public ArticleObject getData() {
        return Data;
    }

    public void setData(ArticleObject data) {
        Data = data;
    }
	@Override
	public String toString() {
		return "ArticleObjResponse{" +
				"Data=" + Data +
				'}';
	}
}
