/*
 * Public fields only: a success flag, an untyped data field and the province list.
 */
package com.bean;

import java.util.ArrayList;

/**
 * 全部地区：省列表。
 */
public class ListResult {
	public boolean success;
	public Object data;
	public ArrayList<Province> provinces;
}
