package com.comm;

public class AppConfig {
	public static int merchantId = -1;
	public static String sessionUser = null;
	public static String sessionSecret = null;
	public static String firstDisplayKey = "FIRSTDISPLAY";
	
	
}
