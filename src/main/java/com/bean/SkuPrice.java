/*
 * Public fields for one spec's price, online price, stock total and request outcome.
 */
package com.bean;

/** 规格价格（commoditySku） */
public class SkuPrice {
	public float price, onlinePrice;
	public int commodityId, total;
	public String spec, message;
	public boolean success;
}
