package com.bean;

import java.util.ArrayList;

/** 分类列表的一行，最多三个分类 */
public class ListHolder {
	private ArrayList<AccountSetting> elements;

	public ArrayList<AccountSetting> getElements() { return elements; }
	public void setElements(ArrayList<AccountSetting> elements) { this.elements = elements; }
}
