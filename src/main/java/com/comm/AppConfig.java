/*
 * Process-wide mutable settings; a merchantId of -1 is left out by buildSignedUrl.
 */
package com.comm;

public class AppConfig {
	public static int merchantId = -1;
	public static String latitude = null;
	public static String longitude = null;
	public static String firstDisplayKey = "FIRSTDISPLAY";
	
	
}
