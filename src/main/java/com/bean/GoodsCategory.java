/*
 * Holds one goods category's id, name, thumbnail and headline flag through getters and setters.
 */
package com.bean;

/** 商品分类（headline：头条分类） */
public class GoodsCategory {
	private int id;
	private String name, thumbnail;
	/**
	 * headline starts false until setHeadline is called; its getter is named getHeadline.
	 */
	private boolean headline;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public boolean getHeadline() { return headline; }
	public void setHeadline(boolean headline) { this.headline = headline; }
}
