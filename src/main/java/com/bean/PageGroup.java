/*
 * Holds one page of SearchMobilesub items with a count stored apart from the list, which starts
 * null.
 */
package com.bean;

import java.util.ArrayList;

/**
 * 号码分类的一页：count 为总数。
 */
public class PageGroup {
	private int count;
	private ArrayList<SearchMobilesub> list;

	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public ArrayList<SearchMobilesub> getList() { return list; }
	public void setList(ArrayList<SearchMobilesub> list) { this.list = list; }
}
