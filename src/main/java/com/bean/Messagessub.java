/*
 * A Serializable message record: display fields, a read flag and a creation time, plus success and
 * data fields that can carry a reply outcome in the same object.
 */
package com.bean;

import java.io.Serializable;

/**
 * 一条消息；parseResult 只填 success 和 data。
 */
public class Messagessub implements Serializable {
	private int id;
	private String title;
	private String summary;
	private boolean readed;
	/**
	 * createTime is a long here, while several other records in this package hold createTime as an
	 * int.
	 */
	private long createTime;
	private String link;
	private String thumbnail;
	/**
	 * success starts false and data starts null, so an object built only from message fields reads
	 * as unsuccessful.
	 */
	private boolean success;
	private String data;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public void setTitle(String title) { this.title = title; }
	public String getSummary() { return summary; }
	public void setSummary(String summary) { this.summary = summary; }
	public void setReaded(boolean readed) { this.readed = readed; }
	public long getCreateTime() { return createTime; }
	public void setCreateTime(long createTime) { this.createTime = createTime; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public void setData(String data) { this.data = data; }
}
