/*
 * Holds one menu row's title and detail texts, an arrow flag, a menu id, an icon id and a badge
 * count.
 */
package com.bean;

/**
 * 用户菜单的一行：iconId 为图标资源 id，menuId 为菜单编号。
 */
public class MenuEntry {
	private String title;
	private String detail;
	/**
	 * showArrow starts false; its getter is named getShowArrow.
	 */
	private boolean showArrow;
	private int menuId;
	private int iconId;
	/**
	 * badgeCount starts at zero, and nothing here keeps it from going negative.
	 */
	private int badgeCount;

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getDetail() { return detail; }
	public void setDetail(String detail) { this.detail = detail; }
	public boolean getShowArrow() { return showArrow; }
	public void setShowArrow(boolean showArrow) { this.showArrow = showArrow; }
	public int getMenuId() { return menuId; }
	public void setMenuId(int menuId) { this.menuId = menuId; }
	public int getIconId() { return iconId; }
	public void setIconId(int iconId) { this.iconId = iconId; }
	public int getBadgeCount() { return badgeCount; }
	public void setBadgeCount(int badgeCount) { this.badgeCount = badgeCount; }
}
