/*
 * Holds one voucher list entry: id and total as ints, name, thumbnail, address and summary as
 * text, and start, end and creation times as longs.
 */
package com.bean;

/** 0元团列表的一项 */
public class Vouchersub {
	private int id, total;
	private String name, thumbnail, address, summary;
	private long startTime, endTime, createTime;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	/**
	 * summary and createTime have setters but no getters, so this class never returns them.
	 */
	public void setSummary(String summary) { this.summary = summary; }
	public long getStartTime() { return startTime; }
	public void setStartTime(long startTime) { this.startTime = startTime; }
	public long getEndTime() { return endTime; }
	public void setEndTime(long endTime) { this.endTime = endTime; }
	public void setCreateTime(long createTime) { this.createTime = createTime; }
}
