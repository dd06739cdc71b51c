/*
 * Holds one page of SearchCarsub routes with a count stored apart from the list, which starts
 * null.
 */
package com.bean;

import java.util.ArrayList;

/**
 * 班车线路的一页：count 为总数。
 */
public class SearchCar {
	private int count;
	private ArrayList<SearchCarsub> arrayList;

	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public ArrayList<SearchCarsub> getArrayList() { return arrayList; }
	public void setArrayList(ArrayList<SearchCarsub> arrayList) { this.arrayList = arrayList; }
}
