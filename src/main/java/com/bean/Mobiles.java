/*
 * Holds one page of Mobilesub entries with a count stored apart from the list, which starts null.
 */
package com.bean;

import java.util.ArrayList;

/**
 * 号码列表的一页：count 为总数。
 */
public class Mobiles {
	private int count;
	private ArrayList<Mobilesub> array;

	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public ArrayList<Mobilesub> getArray() { return array; }
	public void setArray(ArrayList<Mobilesub> array) { this.array = array; }
}
