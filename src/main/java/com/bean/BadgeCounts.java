/*
 * Keeps five badge counters in memory in one eager instance, which every reader and writer shares
 * through getInstance.
 */
package com.bean;

/**
 * 角标计数（内存单例）：购物车、0元团、订单、消息、积分。
 */
public class BadgeCounts {
	/**
	 * Created when the class is initialised, so getInstance never returns null.
	 */
	private static final BadgeCounts instance = new BadgeCounts();
	private int cartCount;
	/**
	 * VoucherListClaimHandler raises this counter by one and shows it after a successful claim;
	 * like the others, it starts at zero.
	 */
	private int ticketCount;
	private int orderCount;
	private int messageCount;
	private int creditCount;

	private BadgeCounts() {
	}

	public static BadgeCounts getInstance() { return instance; }

	public int getCartCount() { return cartCount; }
	public void setCartCount(int cartCount) { this.cartCount = cartCount; }
	public int getTicketCount() { return ticketCount; }
	public void setTicketCount(int ticketCount) { this.ticketCount = ticketCount; }
	public void setOrderCount(int orderCount) { this.orderCount = orderCount; }
	public void setMessageCount(int messageCount) { this.messageCount = messageCount; }
	public void setCreditCount(int creditCount) { this.creditCount = creditCount; }
}
