/*
 * Serializable so that an OrderDetails holding a list of these can itself be serialized.
 */
package com.bean;

import java.io.Serializable;

/** 订单商品所选的规格值 */
public class OrderSpec implements Serializable {
	private String specEntryName;

	public String getSpecEntryName() { return specEntryName; }
	public void setSpecEntryName(String specEntryName) { this.specEntryName = specEntryName; }
}
