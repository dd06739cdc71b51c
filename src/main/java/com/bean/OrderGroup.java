package com.bean;

import java.util.ArrayList;

/** 订单列表一页；code=总数 */
public class OrderGroup {
	private int code;
	private ArrayList<RecordBean> orderList;

	public int getCode() { return code; }
	public void setCode(int code) { this.code = code; }
	public ArrayList<RecordBean> getOrderList() { return orderList; }
	public void setOrderList(ArrayList<RecordBean> orderList) { this.orderList = orderList; }
}
