/*
 * The top of the Province, City, Merchant tree; cities starts null.
 */
package com.bean;

import java.util.ArrayList;

/**
 * 省及其城市。
 */
public class Province {
	public int provinceId;
	public String provinceName;
	public ArrayList<City> cities;
}
