/*
 * A Serializable cart line with public fields; info starts as an empty string, not null.
 */
package com.bean;

import java.io.Serializable;

/** 购物车中的一件商品；info 为逗号分隔的规格项 id */
public class GoodsCar implements Serializable {
	public int id, commodityId, total, addressId;
	public double price;
	public String commodityName, addressName;
	public String info = "";
}
