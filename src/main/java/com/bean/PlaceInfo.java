package com.bean;

/** 购物车优惠项：placeName=type，latitude=value，phone=title，address=name，favorite=已选 */
public class PlaceInfo {
	public boolean open, favorite;
	public String phone, address, placeName;
	public double latitude;
}
