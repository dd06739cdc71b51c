package com.bean;

/** 支付方式的一行 */
public class ContactInfo {
	private String contactName, contactPhone;
	private boolean primary;

	public String getContactName() { return contactName; }
	public void setContactName(String contactName) { this.contactName = contactName; }
	public String getContactPhone() { return contactPhone; }
	public void setContactPhone(String contactPhone) { this.contactPhone = contactPhone; }
	public boolean getPrimary() { return primary; }
	public void setPrimary(boolean primary) { this.primary = primary; }
}
