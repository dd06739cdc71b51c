/*
 * Carries one product search result: a total count and a list of ProductInfo items. getList
 * returns null until setShelfItems is called, and count can be written but not read.
 */
package com.bean;

import java.util.ArrayList;

/** 商品搜索结果：总数与商品列表 */
public class ShelfItems {
	private int count;
	private ArrayList<ProductInfo> shelfItems;

	public void setCount(int count) { this.count = count; }
	public ArrayList<ProductInfo> getList() { return shelfItems; }
	public void setShelfItems(ArrayList<ProductInfo> shelfItems) { this.shelfItems = shelfItems; }
}
