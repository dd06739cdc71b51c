/*
 * Holds one search result's thumbnail, name, summary, discount, id, creation time and price.
 */
package com.bean;

/** 商品搜索的一项 */
public class ProductInfo {
	private String thumbnail, name, summary;
	/**
	 * discount and createTime are ints, and createTime can only be set.
	 */
	private int discount, id, createTime;
	/**
	 * price is a double here, while GoodsDetail holds its price as a float.
	 */
	private double price;

	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setSummary(String summary) { this.summary = summary; }
	public int getDiscount() { return discount; }
	public void setDiscount(int discount) { this.discount = discount; }
	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public void setCreateTime(int createTime) { this.createTime = createTime; }
	public double getPrice() { return price; }
	public void setPrice(double price) { this.price = price; }
}
