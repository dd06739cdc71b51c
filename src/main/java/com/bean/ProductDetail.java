/*
 * Holds one product's id, thumbnail, name, summary and label through getters and setters.
 */
package com.bean;

/** 最新商品的一项 */
public class ProductDetail {
	private int id;
	private String thumbnail, name, summary;
	/**
	 * label starts as an empty string, so getLabel returns a non-null value until setLabel is
	 * given null; the other Strings start null.
	 */
	private String label = "";

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSummary() { return summary; }
	public void setSummary(String summary) { this.summary = summary; }
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
}
