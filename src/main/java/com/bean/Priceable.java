/*
 * Public fields only; value is a double and type is a plain String.
 */
package com.bean;

/** 购物车优惠项；selected 为已选 */
public class Priceable {
	public boolean open, selected;
	public String title, name, type;
	public double value;
}
