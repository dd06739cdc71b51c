/*
 * Holds one order: its id, two status codes, the order number, pay type, title, a total price and
 * a timestamp.
 */
package com.bean;

/** 一个订单：payStatus 为支付状态(0起)，status 为订单状态(1起)，price 为合计 */
public class RecordBean {
	/**
	 * payStatus and status are separate ints, so setting one never changes the other, and nothing
	 * here checks their ranges.
	 */
	private int id, payStatus, status;
	private String number, payType, title;
	/**
	 * price is a double, and nothing here rounds it.
	 */
	private double price;
	/**
	 * timestamp is a long, and nothing here converts it.
	 */
	private long timestamp;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getPayStatus() { return payStatus; }
	public void setPayStatus(int payStatus) { this.payStatus = payStatus; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public String getNumber() { return number; }
	public void setNumber(String number) { this.number = number; }
	public String getPayType() { return payType; }
	public void setPayType(String payType) { this.payType = payType; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public double getPrice() { return price; }
	public void setPrice(double price) { this.price = price; }
	public long getTimestamp() { return timestamp; }
	public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
