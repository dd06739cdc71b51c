package com.bean;

import java.util.ArrayList;

/** 我的0元团：总数与列表 */
public class RecommendGroup {
	private int recommendId;
	private ArrayList<MyVouchersub> recommendItems;

	public int getRecommendId() { return recommendId; }
	public void setRecommendId(int recommendId) { this.recommendId = recommendId; }
	public ArrayList<MyVouchersub> getVoucherList() { return recommendItems; }
	public void setRecommendItems(ArrayList<MyVouchersub> recommendItems) { this.recommendItems = recommendItems; }
}
