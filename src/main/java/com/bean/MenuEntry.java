package com.bean;

/**
 * 用户菜单的一行：iconId 为图标资源 id，menuId 为菜单编号。
 */
public class MenuEntry {
	private String taskName;
	private String taskDetail;
	private boolean done;
	private int menuId;
	private int iconId;
	private int badgeCount;

	public String getTaskName() { return taskName; }
	public void setTaskName(String taskName) { this.taskName = taskName; }
	public String getTaskDetail() { return taskDetail; }
	public void setTaskDetail(String taskDetail) { this.taskDetail = taskDetail; }
	public boolean getDone() { return done; }
	public void setDone(boolean done) { this.done = done; }
	public int getMenuId() { return menuId; }
	public void setMenuId(int menuId) { this.menuId = menuId; }
	public int getIconId() { return iconId; }
	public void setIconId(int iconId) { this.iconId = iconId; }
	public int getBadgeCount() { return badgeCount; }
	public void setBadgeCount(int badgeCount) { this.badgeCount = badgeCount; }
}
