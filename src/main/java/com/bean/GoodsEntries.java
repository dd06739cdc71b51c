/*
 * Holds one selectable spec option: its id, display name and a select flag.
 */
package com.bean;

import java.io.Serializable;

/** 规格的一个可选项 */
public class GoodsEntries implements Serializable {
	private int id;
	private String entryName;
	/**
	 * select starts false; setSelect changes it in place, so every holder of this object sees the
	 * new state.
	 */
	private boolean select;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getEntryName() { return entryName; }
	public void setEntryName(String entryName) { this.entryName = entryName; }
	public boolean isSelect() { return select; }
	public void setSelect(boolean select) { this.select = select; }
}
