/*
 * A Serializable detail of one ordered item. It holds a reply success flag and msg, the commodity
 * texts and address, numeric ids, a status and a quantity, a float price, and the chosen spec
 * values and images.
 */
package com.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** 订单商品详情 */
public class OrderDetails implements Serializable {
	/**
	 * success and msg describe the reply; the remaining fields describe the item.
	 */
	private boolean success;
	private String commodityName, commoditySummary, info, number, address, msg;
	/**
	 * userid is spelled in lower case here, unlike userId in Orderssub and MyAddress, so its
	 * setter is setUserid; createTime is an int here.
	 */
	private int id, userid, commodityId, status, createTime, total;
	private float price;
	/**
	 * Both lists start null, and both element types are Serializable, which Java serialization of
	 * this object needs for the lists to be written.
	 */
	private ArrayList<OrderSpec> orderSpecs;
	private ArrayList<GoodsImages> goodsImageses;

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public String getCommodityName() { return commodityName; }
	public void setCommodityName(String commodityName) { this.commodityName = commodityName; }
	public void setCommoditySummary(String commoditySummary) { this.commoditySummary = commoditySummary; }
	public void setInfo(String info) { this.info = info; }
	public void setNumber(String number) { this.number = number; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
	public void setId(int id) { this.id = id; }
	public void setUserid(int userid) { this.userid = userid; }
	public int getCommodityId() { return commodityId; }
	public void setCommodityId(int commodityId) { this.commodityId = commodityId; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public void setCreateTime(int createTime) { this.createTime = createTime; }
	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public float getPrice() { return price; }
	public void setPrice(float price) { this.price = price; }
	public ArrayList<OrderSpec> getOrderSpecs() { return orderSpecs; }
	public void setOrderSpecs(ArrayList<OrderSpec> orderSpecs) { this.orderSpecs = orderSpecs; }
	public ArrayList<GoodsImages> getGoodsImageses() { return goodsImageses; }
	public void setGoodsImageses(ArrayList<GoodsImages> goodsImageses) { this.goodsImageses = goodsImageses; }
}
