package com.bean;

/** 一个订单：count=订单 id，label=订单号，size=支付状态(0起)，width=订单状态(1起)，note=支付方式，ratio=合计 */
public class RecordBean {
	private int count, size, width;
	private String label, note, title;
	private double ratio;
	private long timestamp;

	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public int getSize() { return size; }
	public void setSize(int size) { this.size = size; }
	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; }
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
	public String getNote() { return note; }
	public void setNote(String note) { this.note = note; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public double getRatio() { return ratio; }
	public void setRatio(double ratio) { this.ratio = ratio; }
	public long getTimestamp() { return timestamp; }
	public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
