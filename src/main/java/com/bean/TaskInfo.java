package com.bean;

/**
 * 用户菜单的一行：taskId 为图标资源 id，priority 为菜单编号。
 */
public class TaskInfo {
	private String taskName;
	private String taskDetail;
	private boolean done;
	private int priority;
	private int taskId;
	private int badgeCount;

	public String getTaskName() { return taskName; }
	public void setTaskName(String taskName) { this.taskName = taskName; }
	public String getTaskDetail() { return taskDetail; }
	public void setTaskDetail(String taskDetail) { this.taskDetail = taskDetail; }
	public boolean getDone() { return done; }
	public void setDone(boolean done) { this.done = done; }
	public int getPriority() { return priority; }
	public void setPriority(int priority) { this.priority = priority; }
	public int getTaskId() { return taskId; }
	public void setTaskId(int taskId) { this.taskId = taskId; }
	public int getBadgeCount() { return badgeCount; }
	public void setBadgeCount(int badgeCount) { this.badgeCount = badgeCount; }
}
