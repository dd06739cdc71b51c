/*
 * Public fields only: the nested cart carries item lines, discount options and four money amounts
 * as doubles.
 */
package com.bean;

import java.util.ArrayList;

/** 购物车（cartList）的回复；cart 为 data */
public class CartReply {
	public Cart cart;

	public static class Cart {
		public ArrayList<GoodsCar> items;
		public ArrayList<Priceable> priceables;
		public double freight, totalPrice, headPrice, discount;
	}
}
