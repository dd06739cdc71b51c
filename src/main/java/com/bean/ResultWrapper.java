/*
 * A public-field reply that pairs a success flag with a VoucherData payload.
 */
package com.bean;

/** 0元团详情的回复 */
public class ResultWrapper {
	public boolean success;
	public VoucherData payload;
}
