/*
 * Holds one page of Messagessub items with a count that is stored apart from the list, so it need
 * not equal the list size.
 */
package com.bean;

import java.util.ArrayList;

/**
 * 消息列表的一页：count 为总数。
 */
public class Messages {
	private int count;
	private ArrayList<Messagessub> arrayList;

	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public ArrayList<Messagessub> getArrayList() { return arrayList; }
	public void setArrayList(ArrayList<Messagessub> arrayList) { this.arrayList = arrayList; }
}
