/*
 * Holds one timetable row as plain Strings: the departure place and time, the arrival place and
 * time, and a phone number.
 */
package com.bean;

import java.io.Serializable;

/** 班车时刻 */
public class Car implements Serializable {
	/**
	 * The times are Strings, so nothing here parses, orders or checks them; Serializable lets a
	 * Car be put in an Intent extra or a Bundle.
	 */
	private String from, fromTime, to, toTime, phone;

	public String getFrom() { return from; }
	public void setFrom(String from) { this.from = from; }
	public String getFromTime() { return fromTime; }
	public void setFromTime(String fromTime) { this.fromTime = fromTime; }
	public String getTo() { return to; }
	public void setTo(String to) { this.to = to; }
	public String getToTime() { return toTime; }
	public void setToTime(String toTime) { this.toTime = toTime; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
}
