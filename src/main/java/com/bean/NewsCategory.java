/*
 * Holds a news category's id, kind, name, thumbnail and selected flag through getters and setters.
 */
package com.bean;

/** 新闻分类（前三条为固定入口，kind 1-3） */
public class NewsCategory {
	/**
	 * kind is a plain int, and nothing here limits it to any range.
	 */
	private int id, kind;
	private String name, thumbnail;
	/**
	 * selected starts false; setSelected changes it in place on the shared object.
	 */
	private boolean selected;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public int getKind() { return kind; }
	public void setKind(int kind) { this.kind = kind; }
	public boolean getSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }
}
