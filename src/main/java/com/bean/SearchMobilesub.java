/*
 * A Serializable phone category record: an id and a name, plus active, createTime and order fields
 * that are only set.
 */
package com.bean;

import java.io.Serializable;

/**
 * 号码分类。
 */
public class SearchMobilesub implements Serializable {
	private int id;
	private String name;
	private boolean active;
	private int createTime;
	/**
	 * order is a plain int, and nothing here sorts by it or checks it.
	 */
	private int order;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setActive(boolean active) { this.active = active; }
	public void setCreateTime(int createTime) { this.createTime = createTime; }
	public void setOrder(int order) { this.order = order; }
}
