package com.bean;

/** 商品分类：accountId=id，region=名称，nickname=图片，enabled=头条 */
public class AccountSetting {
	private int accountId;
	private String region, nickname;
	private boolean enabled;

	public int getAccountId() { return accountId; }
	public void setAccountId(int accountId) { this.accountId = accountId; }
	public String getRegion() { return region; }
	public void setRegion(String region) { this.region = region; }
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	public boolean getEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
