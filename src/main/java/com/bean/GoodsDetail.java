/*
 * Holds one product detail reply: a success flag and message, the title and description, the id,
 * the discount, two prices, and the image and spec lists.
 */
package com.bean;

import java.util.ArrayList;

/** 商品详情（commodityDetail） */
public class GoodsDetail {
	/**
	 * success and message describe the reply itself, not the product.
	 */
	private boolean success;
	private String message, title, description;
	/**
	 * discount is an int while price and totalPrice are floats.
	 */
	private int id, discount;
	private float price, totalPrice;
	/**
	 * images and specs start null until their setters run, so callers must check them before
	 * iterating.
	 */
	private ArrayList<GoodsImages> images;
	private ArrayList<GoodsSpecs> specs;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getDiscount() { return discount; }
	public void setDiscount(int discount) { this.discount = discount; }
	public float getPrice() { return price; }
	public void setPrice(float price) { this.price = price; }
	public float getTotalPrice() { return totalPrice; }
	public void setTotalPrice(float totalPrice) { this.totalPrice = totalPrice; }
	public ArrayList<GoodsImages> getImages() { return images; }
	public void setImages(ArrayList<GoodsImages> images) { this.images = images; }
	public ArrayList<GoodsSpecs> getSpecs() { return specs; }
	public void setSpecs(ArrayList<GoodsSpecs> specs) { this.specs = specs; }
}
