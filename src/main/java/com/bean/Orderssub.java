/*
 * A Serializable record of one item inside an order. It is tied to the order and to the commodity
 * by id, and holds text fields, a status, a quantity and a creation time.
 */
package com.bean;

import java.io.Serializable;

/** 订单中的一件商品 */
public class Orderssub implements Serializable {
	private String commodityName, commodityThumbnail, commoditySummary, info, address;
	/**
	 * orderId and id are separate, so many items can share one orderId while each keeps its own
	 * id.
	 */
	private int id, userId, orderId, commodityId, status, total;
	/**
	 * createTime is a long here but an int in OrderDetails, so values must be converted when they
	 * are moved between the two.
	 */
	private long createTime;

	public String getCommodityName() { return commodityName; }
	public void setCommodityName(String commodityName) { this.commodityName = commodityName; }
	public void setCommodityThumbnail(String commodityThumbnail) { this.commodityThumbnail = commodityThumbnail; }
	public void setCommoditySummary(String commoditySummary) { this.commoditySummary = commoditySummary; }
	public void setInfo(String info) { this.info = info; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public void setUserId(int userId) { this.userId = userId; }
	public int getOrderId() { return orderId; }
	public void setOrderId(int orderId) { this.orderId = orderId; }
	public void setCommodityId(int commodityId) { this.commodityId = commodityId; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public void setTotal(int total) { this.total = total; }
	public void setCreateTime(long createTime) { this.createTime = createTime; }
}
