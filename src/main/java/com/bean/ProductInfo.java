package com.bean;

/** 商品搜索的一项 */
public class ProductInfo {
	private String productTitle, description, thumbnail;
	private int sales, inventory, rating;
	private double price;

	public String getProductTitle() { return productTitle; }
	public void setProductTitle(String productTitle) { this.productTitle = productTitle; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public int getSales() { return sales; }
	public void setSales(int sales) { this.sales = sales; }
	public int getInventory() { return inventory; }
	public void setInventory(int inventory) { this.inventory = inventory; }
	public void setRating(int rating) { this.rating = rating; }
	public double getPrice() { return price; }
	public void setPrice(double price) { this.price = price; }
}
