/*
 * Holds one page of RecordBean orders with a count stored apart from the list, which starts null.
 */
package com.bean;

import java.util.ArrayList;

/** 订单列表一页；count 为总数 */
public class OrderGroup {
	private int count;
	private ArrayList<RecordBean> orderList;

	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public ArrayList<RecordBean> getOrderList() { return orderList; }
	public void setOrderList(ArrayList<RecordBean> orderList) { this.orderList = orderList; }
}
