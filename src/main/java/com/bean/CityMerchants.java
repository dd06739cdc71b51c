/*
 * Flattens one province and city pair with its merchants into a single row, unlike the nested
 * Province and City.
 */
package com.bean;

import java.util.ArrayList;

/**
 * 地区选择框的一行：省 id/名、城市 id/名及其商户。
 */
public class CityMerchants {
	public int provinceId;
	public String provinceName;
	public int cityId;
	public String cityName;
	public ArrayList<Merchant> merchants;
}
