/*
 * Holds a payment option's name and description, plus a selected flag that starts false and is
 * changed in place.
 */
package com.bean;

/** 支付方式的一行 */
public class PayWay {
	private String name, description;
	private boolean selected;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public boolean getSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }
}
