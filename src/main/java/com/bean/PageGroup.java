package com.bean;

import java.util.ArrayList;

/**
 * 号码分类的一页：pageNumber 为总数，setPageItems 存的列表由 getList 读取。
 */
public class PageGroup {
	private int pageNumber;
	private ArrayList<SearchMobilesub> list;

	public int getPageNumber() { return pageNumber; }
	public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }
	public ArrayList<SearchMobilesub> getList() { return list; }
	public void setPageItems(ArrayList<SearchMobilesub> list) { this.list = list; }
}
