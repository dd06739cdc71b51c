package com.bean;

import java.util.ArrayList;

/** 购物车（cartList）；region 为 data */
public class ItemEnvelope {
	public Region region;

	public static class Region {
		public ArrayList<GoodsCar> items;
		public ArrayList<PlaceInfo> priceables;
		public double freight, totalPrice, headPrice, discount;
	}
}
