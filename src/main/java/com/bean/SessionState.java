/*
 * Holds one process-wide login session in a single instance that every caller reaches through
 * getInstance. Callers write the user's id, token, names, flags, credit and message through the
 * setters and read them back through the getters. lastLogin and lastLoginIp can only be written
 * here.
 */
package com.bean;

/**
 * 当前登录会话（内存单例），由 LoginParser 和偏好设置填充。
 */
public class SessionState {
	/**
	 * Created when the class loads, and the private constructor stops any other instance from
	 * being made.
	 */
	private static final SessionState instance = new SessionState();
	private boolean synced;
	private boolean loggedIn;
	/**
	 * Starts at -1 rather than the int default 0, and token and the names start as empty strings
	 * rather than null, until a setter replaces them.
	 */
	private int userId = -1;
	private String token = "";
	private String userName = "";
	private String nickName = "";
	private boolean active;
	private boolean locked;
	private int credit;
	private String message;
	private long lastLogin;
	private String lastLoginIp;

	private SessionState() {
	}

	public static SessionState getInstance() { return instance; }

	public boolean getSynced() { return synced; }
	public void setSynced(boolean synced) { this.synced = synced; }
	public boolean getLoggedIn() { return loggedIn; }
	public void setLoggedIn(boolean loggedIn) { this.loggedIn = loggedIn; }
	public int getUserId() { return userId; }
	public void setUserId(int userId) { this.userId = userId; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getNickName() { return nickName; }
	public void setNickName(String nickName) { this.nickName = nickName; }
	public boolean getActive() { return active; }
	public void setActive(boolean active) { this.active = active; }
	public boolean getLocked() { return locked; }
	public void setLocked(boolean locked) { this.locked = locked; }
	public int getCredit() { return credit; }
	public void setCredit(int credit) { this.credit = credit; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public void setLastLogin(long lastLogin) { this.lastLogin = lastLogin; }
	public void setLastLoginIp(String lastLoginIp) { this.lastLoginIp = lastLoginIp; }
}
