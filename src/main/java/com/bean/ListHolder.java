/*
 * Wraps one list of GoodsCategory as a row; no size limit is enforced here.
 */
package com.bean;

import java.util.ArrayList;

/** 分类列表的一行，最多三个分类 */
public class ListHolder {
	private ArrayList<GoodsCategory> elements;

	public ArrayList<GoodsCategory> getElements() { return elements; }
	public void setElements(ArrayList<GoodsCategory> elements) { this.elements = elements; }
}
