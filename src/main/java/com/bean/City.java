/*
 * A middle node in the Province, City, Merchant tree; merchants stays null until filled.
 */
package com.bean;

import java.util.ArrayList;

/**
 * 城市及其商户。
 */
public class City {
	public int cityId;
	public String cityName;
	public String provinceName;
	public ArrayList<Merchant> merchants;
}
