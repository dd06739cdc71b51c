/*
 * Holds public fields only, and pairs each city and district id with its name.
 */
package com.bean;

/**
 * 定位到的商户地区。
 */
public class AddressInfo {
	public int cityId;
	public String cityName;
	public int districtId;
	public String districtName;
	public int id;
	public String name;
}
