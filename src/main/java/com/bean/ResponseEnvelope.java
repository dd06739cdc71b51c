/*
 * A public-field reply holding a success flag and the located district as an AddressInfo, which
 * stays null until filled.
 */
package com.bean;

/**
 * 按经纬度定位的结果。
 */
public class ResponseEnvelope {
	public boolean success;
	public AddressInfo district;
}
