package com.bean;

import java.util.ArrayList;

/**
 * 地区选择框的一行：省 id/名、城市 id/名及其商户。
 */
public class CartSummary {
	public int itemCount;
	public String couponCode;
	public int totalQuantity;
	public String currency;
	public ArrayList<RangeInfo> cartItems;
}
