/*
 * Serializable so that an OrderDetails, which holds a list of these, can itself be serialized.
 */
package com.bean;

import java.io.Serializable;

/** 商品图片 */
public class GoodsImages implements Serializable {
	private int id, commodityId;
	private String image;

	public void setId(int id) { this.id = id; }
	public void setCommodityId(int commodityId) { this.commodityId = commodityId; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
}
