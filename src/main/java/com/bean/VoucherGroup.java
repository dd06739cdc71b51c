/*
 * Pairs a total count with a list of Vouchersub items. The list field is null until setVouchers is
 * called.
 */
package com.bean;

import java.util.ArrayList;

/** 0元团列表：总数与列表 */
public class VoucherGroup {
	private int count;
	private ArrayList<Vouchersub> vouchers;

	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public ArrayList<Vouchersub> getVouchers() { return vouchers; }
	public void setVouchers(ArrayList<Vouchersub> vouchers) { this.vouchers = vouchers; }
}
