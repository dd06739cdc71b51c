/*
 * Serializable startup data: a ticket and cart count, credit, a timeout and a display flag with
 * image, link and name.
 */
package com.bean;

import java.io.Serializable;

/** 启动数据（extra）：角标数、积分和启动广告 */
public class Launch implements Serializable {
	/**
	 * ticketCount and cartCount share names with the BadgeCounts counters, but nothing here copies
	 * them across.
	 */
	private int ticketCount, cartCount, credit, timeout;
	/**
	 * The display flag starts false; its getter is isIsdisplay.
	 */
	private boolean isdisplay;
	private String image, link, name;

	public int getTicketCount() { return ticketCount; }
	public void setTicketCount(int ticketCount) { this.ticketCount = ticketCount; }
	public int getCartCount() { return cartCount; }
	public void setCartCount(int cartCount) { this.cartCount = cartCount; }
	public int getCredit() { return credit; }
	public void setCredit(int credit) { this.credit = credit; }
	/**
	 * timeout is a bare int, and no unit is fixed here.
	 */
	public int getTimeout() { return timeout; }
	public void setTimeout(int timeout) { this.timeout = timeout; }
	public boolean isIsdisplay() { return isdisplay; }
	public void setIsdisplay(boolean isdisplay) { this.isdisplay = isdisplay; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
