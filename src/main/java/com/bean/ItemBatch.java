/*
 * Holds one page of ProductDetail items together with a count.
 */
package com.bean;

import java.util.ArrayList;

/** 最新商品一页；count 为总数 */
public class ItemBatch {
	/**
	 * count is stored apart from list, so it need not equal the list size; list starts null.
	 */
	private int count;
	private ArrayList<ProductDetail> list;

	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public ArrayList<ProductDetail> getList() { return list; }
	public void setList(ArrayList<ProductDetail> list) { this.list = list; }
}
