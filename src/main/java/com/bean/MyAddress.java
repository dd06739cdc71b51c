/*
 * A Serializable delivery address: the contact name, mobile, address text, a default flag, an
 * active flag, a user id and a creation time.
 */
package com.bean;

import java.io.Serializable;

/**
 * 收货地址。
 */
public class MyAddress implements Serializable {
	private int id;
	private String address;
	/**
	 * mobile is a String, so leading zeros are kept.
	 */
	private String mobile;
	private String name;
	/**
	 * The getter is isDefault() and the setter is setDefault(), so the setter drops the is prefix
	 * of the field name.
	 */
	private boolean isDefault;
	private boolean active;
	private int userId;
	private int createTime;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public boolean isDefault() { return isDefault; }
	public void setDefault(boolean isDefault) { this.isDefault = isDefault; }
	public void setActive(boolean active) { this.active = active; }
	public void setUserId(int userId) { this.userId = userId; }
	public void setCreateTime(int createTime) { this.createTime = createTime; }
}
