package com.bean;

import java.util.ArrayList;

/** 0元团列表：总数与列表 */
public class CategoryGroup {
	private int groupId;
	private ArrayList<Vouchersub> items;

	public int getGroupId() { return groupId; }
	public void setGroupId(int groupId) { this.groupId = groupId; }
	public ArrayList<Vouchersub> getList() { return items; }
	public ArrayList<Vouchersub> getVouchers() { return items; }
	public void setItems(ArrayList<Vouchersub> items) { this.items = items; }
}
