/*
 * Holds one ticket record, with start, end and creation times kept as long values and text fields
 * for thumbnail, address, summary and QR code.
 */
package com.bean;

/** 我的0元团详情 */
public class TicketInfo {
	private long startTime, endTime, createTime;
	private String thumbnail, address, summary, qrCode;
	private int userId, ticketId, total;

	public long getStartTime() { return startTime; }
	public void setStartTime(long startTime) { this.startTime = startTime; }
	public long getEndTime() { return endTime; }
	public void setEndTime(long endTime) { this.endTime = endTime; }
	/**
	 * createTime, qrCode, userId, ticketId and total have setters but no getters, so this class
	 * never hands them back out.
	 */
	public void setCreateTime(long createTime) { this.createTime = createTime; }
	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getSummary() { return summary; }
	public void setSummary(String summary) { this.summary = summary; }
	public void setQrCode(String qrCode) { this.qrCode = qrCode; }
	public void setUserId(int userId) { this.userId = userId; }
	public void setTicketId(int ticketId) { this.ticketId = ticketId; }
	public void setTotal(int total) { this.total = total; }
}
