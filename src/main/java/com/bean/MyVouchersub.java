/*
 * Holds one voucher entry: its ids, a total, four text fields and three long timestamps.
 */
package com.bean;

/** 我的0元团的一项 */
public class MyVouchersub {
	/**
	 * VoucherListClaimHandler lowers the total of a Vouchersub, a separate type, so changes there
	 * do not reach this total.
	 */
	private int id, total, ticketId;
	private String name, thumbnail, address, summary;
	/**
	 * startTime and endTime are readable longs, and nothing here checks that the start comes
	 * before the end.
	 */
	private long startTime, endTime, createTime;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public void setTotal(int total) { this.total = total; }
	public void setTicketId(int ticketId) { this.ticketId = ticketId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public void setSummary(String summary) { this.summary = summary; }
	public long getStartTime() { return startTime; }
	public void setStartTime(long startTime) { this.startTime = startTime; }
	public long getEndTime() { return endTime; }
	public void setEndTime(long endTime) { this.endTime = endTime; }
	public void setCreateTime(long createTime) { this.createTime = createTime; }
}
