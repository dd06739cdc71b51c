package com.bean;

/**
 * 商户（地区）：minValue 为 id，label 为地区编码，maxValue 为地区 id，unit 为地区名。
 */
public class RangeInfo {
	public int minValue;
	public String label;
	public int maxValue;
	public String unit;
}
