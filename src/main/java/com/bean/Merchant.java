/*
 * Public fields only; the district code is a String while the ids are ints.
 */
package com.bean;

/**
 * 商户（地区）：id 为商户 id，另有所在地区的编码、id 和名称。
 */
public class Merchant {
	public int id;
	public String districtCode;
	public int districtId;
	public String districtName;
}
