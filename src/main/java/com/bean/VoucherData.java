/*
 * Public fields for one voucher's counts, ids, text, image and time values.
 */
package com.bean;

/** 0元团详情 */
public class VoucherData {
	public int sum, id, merchantId, remaining;
	public String contentUrl, title, password, image, address, summary, content;
	public long startTime, endTime, createTime;
}
