package com.bean;

import java.util.ArrayList;

/**
 * 城市：sectionId 为城市 id，sectionTitle 为城市名，sectionItems 为商户。
 */
public class SectionInfo {
	public int sectionId;
	public String sectionTitle;
	public String provinceName;
	public ArrayList<RangeInfo> sectionItems;
}
