package com.bean;

/**
 * 版本信息：setTitle 存版本号（getVersion 读取），setMessage 存下载链接，setLink 存说明。
 */
public class NoticeInfo {
	private boolean read;
	private String version;
	private Long expireTime;
	private String link;
	private String message;

	public void setRead(boolean read) { this.read = read; }
	public String getVersion() { return version; }
	public void setTitle(String version) { this.version = version; }
	public void setExpireTime(Long expireTime) { this.expireTime = expireTime; }
	public void setLink(String link) { this.link = link; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
