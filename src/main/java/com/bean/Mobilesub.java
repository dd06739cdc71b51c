/*
 * A Serializable phone entry holding an id, a name, a click count, a commonPhoneId, a creation
 * time, an active flag and the number.
 */
package com.bean;

import java.io.Serializable;

/**
 * 一条电话号码。
 */
public class Mobilesub implements Serializable {
	private int id;
	private String name;
	private int clickCount;
	private int commonPhoneId;
	/**
	 * createTime is a long here, unlike the int in SearchMobilesub.
	 */
	private long createTime;
	private boolean active;
	/**
	 * phone is a String, so leading zeros and symbols are kept exactly as given.
	 */
	private String phone;

	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setClickCount(int clickCount) { this.clickCount = clickCount; }
	public void setCommonPhoneId(int commonPhoneId) { this.commonPhoneId = commonPhoneId; }
	public void setCreateTime(long createTime) { this.createTime = createTime; }
	public void setActive(boolean active) { this.active = active; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
}
