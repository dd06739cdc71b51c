/*
 * Holds one page of MyVouchersub items with a count stored apart from the list, which starts null.
 */
package com.bean;

import java.util.ArrayList;

/** 我的0元团：总数与列表 */
public class MyVoucherGroup {
	private int count;
	private ArrayList<MyVouchersub> voucherList;

	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public ArrayList<MyVouchersub> getVoucherList() { return voucherList; }
	public void setVoucherList(ArrayList<MyVouchersub> voucherList) { this.voucherList = voucherList; }
}
