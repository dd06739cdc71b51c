package com.bean;

import java.util.ArrayList;

/**
 * 省：commentCount 为省 id，cursor 为省名，comments 为城市。
 */
public class CommentList {
	public int commentCount;
	public String cursor;
	public ArrayList<SectionInfo> comments;
}
