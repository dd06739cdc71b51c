/*
 * Holds one article's six text fields and its publish time, all through getters and setters.
 */
package com.bean;

/** 一条新闻 */
public class Articlesub {
	/**
	 * categoryColor is kept as a String, and nothing here parses it into a colour value.
	 */
	private String title, link, thumbnail, summary, categoryName, categoryColor;
	/**
	 * Stored as a long; no unit or conversion is applied here.
	 */
	private long publishTime;

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public String getSummary() { return summary; }
	public void setSummary(String summary) { this.summary = summary; }
	public String getCategoryName() { return categoryName; }
	public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
	public String getCategoryColor() { return categoryColor; }
	public void setCategoryColor(String categoryColor) { this.categoryColor = categoryColor; }
	public long getPublishTime() { return publishTime; }
	public void setPublishTime(long publishTime) { this.publishTime = publishTime; }
}
