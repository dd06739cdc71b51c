/*
 * Holds a spec name and the list of options that can be chosen for it.
 */
package com.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** 商品规格及其可选项 */
public class GoodsSpecs implements Serializable {
	private String name;
	/**
	 * Starts as an empty list rather than null, so getArrayList can be iterated before any setter
	 * runs; setArrayList replaces it outright.
	 */
	private ArrayList<GoodsEntries> arrayList = new ArrayList<GoodsEntries>();

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public ArrayList<GoodsEntries> getArrayList() { return arrayList; }
	public void setArrayList(ArrayList<GoodsEntries> arrayList) { this.arrayList = arrayList; }
}
