package com.bean;

/** 最新商品：stock=id，productImage=标题，productName=图片，brand=摘要，productCode=标签 */
public class ProductDetail {
	private int stock;
	private String productName, productImage, brand;
	private String productCode = "";

	public int getStock() { return stock; }
	public void setStock(int stock) { this.stock = stock; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getProductImage() { return productImage; }
	public void setProductImage(String productImage) { this.productImage = productImage; }
	public String getBrand() { return brand; }
	public void setBrand(String brand) { this.brand = brand; }
	public String getProductCode() { return productCode; }
	public void setProductCode(String productCode) { this.productCode = productCode; }
}
