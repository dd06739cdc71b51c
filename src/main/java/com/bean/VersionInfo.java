/*
 * Holds one version check reply. Only version and link can be read back; success, createTime and
 * comment are write-only.
 */
package com.bean;

/**
 * 版本信息：link 为下载链接，comment 为说明。
 */
public class VersionInfo {
	private boolean success;
	private String version;
	/**
	 * This is a boxed Long, so unlike the primitive fields it can hold null.
	 */
	private Long createTime;
	private String comment;
	private String link;

	public void setSuccess(boolean success) { this.success = success; }
	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public void setCreateTime(Long createTime) { this.createTime = createTime; }
	public void setComment(String comment) { this.comment = comment; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
}
