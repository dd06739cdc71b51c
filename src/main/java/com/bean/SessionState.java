package com.bean;

/**
 * 当前登录会话（内存单例），由 LoginParser 和偏好设置填充。
 */
public class SessionState {
	private static final SessionState instance = new SessionState();
	private boolean synced;
	private boolean loggedIn;
	private int selectedIndex = -1;
	private String userName = "";
	private String email = "";
	private String phone = "";
	private boolean notifyEnabled;
	private boolean darkMode;
	private int retryCount;
	private String token;
	private long lastLogin;
	private String avatarUrl;

	private SessionState() {
	}

	public static SessionState getInstance() { return instance; }
	public static SessionState peekInstance() { return instance; }

	public boolean getSynced() { return synced; }
	public void setSynced(boolean synced) { this.synced = synced; }
	public boolean getLoggedIn() { return loggedIn; }
	public void setLoggedIn(boolean loggedIn) { this.loggedIn = loggedIn; }
	public boolean isLoggedIn() { return synced; }
	public int getSelectedIndex() { return selectedIndex; }
	public void setSelectedIndex(int selectedIndex) { this.selectedIndex = selectedIndex; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public boolean getNotifyEnabled() { return notifyEnabled; }
	public void setNotifyEnabled(boolean notifyEnabled) { this.notifyEnabled = notifyEnabled; }
	public boolean getDarkMode() { return darkMode; }
	public void setDarkMode(boolean darkMode) { this.darkMode = darkMode; }
	public int getRetryCount() { return retryCount; }
	public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
	public void setCredit(int credit) { this.retryCount = credit; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public void setLastLogin(long lastLogin) { this.lastLogin = lastLogin; }
	public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
}
