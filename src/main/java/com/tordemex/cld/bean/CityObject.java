/*
 * Holds one car brand entry: a brand id, brand name, model name, image and pinyin text, all kept
 * as plain strings. It has no no-argument constructor, so instances are built with one of the two
 * constructors and filled in through setters.
 */
package com.tordemex.cld.bean;

public class CityObject {
	
	//品牌id
	private String TwoBrandId ;

	//车品牌名
	private String BrandName ;
	//车型名称
	private String TwoBrandName ;
	//车图片
	private String TwoBrandImg ;
	
	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	/**
	 * Sets only the brand and model names; id, image and pinyin stay null until their setters are
	 * called.
	 */
	public CityObject(String brandName, String twoBrandName) {
		BrandName = brandName;
		TwoBrandName = twoBrandName;
	}

	/**
	 * The argument order is id, model name, brand name, while the two-argument form takes brand
	 * before model, so passing the names in the other order still compiles but stores them in the
	 * wrong fields.
	 */
	public CityObject(String twoBrandId, String twoBrandName, String brandName) {
		TwoBrandId = twoBrandId;
		TwoBrandName = twoBrandName;
		BrandName = brandName;
	}

	//拼音
	private String pinYin ;

	/**
	 * Returns null unless setPinYin was called, since neither constructor sets it.
	 */
	public String getPinYin() {
		return pinYin;
	}

	public void setPinYin(String pinYin) {
		this.pinYin = pinYin;
	}

	public String getTwoBrandId() {
		return TwoBrandId;
	}

	public void setTwoBrandId(String twoBrandId) {
		TwoBrandId = twoBrandId;
	}

	public String getTwoBrandName() {
		return TwoBrandName;
	}

	public void setTwoBrandName(String twoBrandName) {
		TwoBrandName = twoBrandName;
	}

	public String getTwoBrandImg() {
		return TwoBrandImg;
	}

	public void setTwoBrandImg(String twoBrandImg) {
		TwoBrandImg = twoBrandImg;
	}



}
