package com.bean;

import java.util.ArrayList;

/** 商品详情（commodityDetail）；quantity 存商品 id，payments 为商品图片 */
public class OrderDetail {
	private boolean success;
	private String message, title, description;
	private int quantity, discount;
	private float price, totalPrice;
	private ArrayList<GoodsImages> payments;
	private ArrayList<GoodsSpecs> specs;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public int getQuantity() { return quantity; }
	public void setQuantity(int quantity) { this.quantity = quantity; }
	public int getDiscount() { return discount; }
	public void setDiscount(int discount) { this.discount = discount; }
	public float getPrice() { return price; }
	public void setPrice(float price) { this.price = price; }
	public float getTotalPrice() { return totalPrice; }
	public void setTotalPrice(float totalPrice) { this.totalPrice = totalPrice; }
	public ArrayList<GoodsImages> getPayments() { return payments; }
	public void setPayments(ArrayList<GoodsImages> payments) { this.payments = payments; }
	public ArrayList<GoodsSpecs> getSpecs() { return specs; }
	public void setSpecs(ArrayList<GoodsSpecs> specs) { this.specs = specs; }
}
