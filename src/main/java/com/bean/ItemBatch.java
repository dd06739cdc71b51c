package com.bean;

import java.util.ArrayList;

/** 最新商品一页；batchId=总数 */
public class ItemBatch {
	private int batchId;
	private ArrayList<ProductDetail> list;

	public int getBatchId() { return batchId; }
	public void setBatchId(int batchId) { this.batchId = batchId; }
	public ArrayList<ProductDetail> getList() { return list; }
	public void setList(ArrayList<ProductDetail> list) { this.list = list; }
}
