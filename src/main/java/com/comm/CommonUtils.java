/*
 * Static helpers used across the app: relative and fixed-pattern date strings, a phone number
 * check, the installed version name, price trimming, MD5 hex digests, and JPush alias and tag
 * registration. Each date helper builds a new SimpleDateFormat, so it uses the device's default
 * locale and time zone. setAlias hashes the alias through md5Signed, which in turn calls md5. Both
 * setAlias and setTags start JPush first when it reports no connection.
 */
package com.comm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.bean.SessionState;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class CommonUtils {
	/**
	 * 获取离现在的时间
	 * @param time
	 * @return
	 */
	public static String timeAgo(long time) {
		// Seconds in one day (86400). diff is also in seconds, so the buckets count elapsed time,
		// not calendar days; 23 hours ago gives 今天.
		long PartDay = 60*60*24;
		long diff = (System.currentTimeMillis()-time)/1000;
		// Example: 90 minutes ago gives diff 5400, which is at least 3600 but under 86400, so 今天.
		// 50 hours ago gives 180000, under 259200, so 前天. A future time gives a negative diff, so
		// 刚刚.
		if(diff<3600)
			return "刚刚";
		else if(diff <PartDay)
			return "今天";
		else if(diff <PartDay*2)
			return "昨天";
		else if(diff <PartDay*3)
			return "前天";
		else return formatFullDate(time);
	}
	public static String formatFullDate(long time){
		return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(time));
	}
	public static String formatMonthDay(long time){
		return new SimpleDateFormat("MM月dd日").format(new Date(time));
	}
	public static String formatTime(long time){
		return new SimpleDateFormat("HH:mm").format(new Date(time));
	}
	public static String formatDate(long time){
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}
	/**
	 * 判断是否为手机号码
	 * @param phoneNumber
	 * @return
	 */
	public static boolean isPhoneNumber(String phoneNumber){
		if(TextUtils.isEmpty(phoneNumber))return false;
		// matches requires the whole string to fit: a 1, then 3, 5 or 8, then nine more digits.
		// 13812345678 passes; 14712345678 and any 12-digit string fail.
		return phoneNumber.matches("[1][358]\\d{9}");
	}
	/**
	 * 获取应用版本
	 * @return
	 */
	public static String getVersionName(Context context) {  
        String version = ""; 
        // Any failure, including a missing package, returns an empty string instead of throwing.
        try {   
            PackageManager pm = context.getPackageManager();  
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);  
            version = pi.versionName;  
        } catch (Exception e) {  
        	e.printStackTrace();
        	version = "";
        }  
        return version;  
    }
	/**
	 * 格式化价格
	 * @param price
	 * @return
	 */
    public static String formatPrice(String price){
    	String formatted="";
    	if(true){
    		// Non-numeric text throws NumberFormatException and null throws NullPointerException.
    		// The int cast truncates toward zero.
    		int hundredths = (int)(Double.valueOf(price)*100);
    		int whole = hundredths/100;
    		int fraction = hundredths%100;
    		// Example: 12.00 gives 1200 and fraction 0, so 12. 12.10 gives fraction 10, so 12.1.
    		// 12.50 gives fraction 50, so the input text is returned unchanged.
    		if(fraction==0)
    			formatted=whole+"";
    		else if(fraction!=10)
    			formatted=price;
    		else if(fraction==10)
    			formatted=whole+".1";
    	}
    	return formatted;
    }
    public static String md5(String string) {
		byte[] hash;

		try {
			hash = MessageDigest.getInstance("MD5").digest(
					string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}

		// Two hex characters per byte, so the result is 32 lowercase characters.
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// toHexString drops leading zeros, so bytes below 0x10 get an explicit 0: 0x0a becomes
			// 0a.
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}
    public static String md5Signed(String s){
    	// A fixed suffix is appended before hashing, so the result differs from md5 of the input
    	// alone.
    	return md5(s+"#XS2015");
    }
    public static void updateAlias(Context con){
    	String alias = SessionState.getInstance().getUserName();
    	setAlias(con, alias);
    }
    public static void setAlias(Context con,String alias){
    	// JPush is initialised, with debug logging on, only when it reports no connection.
    	if(!JPushInterface.getConnectionState(con)){
			// 设置开启日志,发布时请关闭日志	
			JPushInterface.setDebugMode(true); 	
			JPushInterface.init(con);     		// 初始化 JPush
    	}
		// The hashed name is registered, not the raw alias. AliasCallback drops the outcome, so no
		// result reaches the caller.
		JPushInterface.setAlias(con, md5Signed(alias), new AliasCallback());
    }
    public static void setTags(Context con,String tag){
    	// The set holds only this one tag; TagCallback drops the outcome.
    	Set<String> tags = new HashSet<String>();
    	tags.add(tag);
    	if(!JPushInterface.getConnectionState(con)){
			// 设置开启日志,发布时请关闭日志	
			JPushInterface.setDebugMode(true); 	
			JPushInterface.init(con);     		// 初始化 JPush
    	}
		JPushInterface.setTags(con, tags, new TagCallback());
    }
}
