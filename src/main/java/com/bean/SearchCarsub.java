/*
 * A Serializable route record: its id, the from and to places, an active flag, an int creation
 * time and a phone number.
 */
package com.bean;

import java.io.Serializable;

/**
 * 一条班车线路。
 */
public class SearchCarsub implements Serializable {
	private int id;
	/**
	 * from and to are free Strings, and nothing here looks them up or checks them.
	 */
	private String from;
	private String to;
	private boolean active;
	private int createTime;
	/**
	 * phone is a String, so leading zeros and symbols are kept.
	 */
	private String phone;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getFrom() { return from; }
	public void setFrom(String from) { this.from = from; }
	public String getTo() { return to; }
	public void setTo(String to) { this.to = to; }
	public void setActive(boolean active) { this.active = active; }
	public void setCreateTime(int createTime) { this.createTime = createTime; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
}
