/*
 * Adds merchant and session parameters to API requests and, when the session is synced, signs
 * them. The user name and a timestamp are added, and all values in key order are concatenated and
 * HMAC-SHA256 signed with a key derived from the user name. The Base64 signature is then added as
 * xs-digest, and buildSignedUrl turns the map into a URL-encoded query string.
 */
package com.comm;

import com.bean.SessionState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {
	/**
	 * HMAC-SHA256 over the UTF-8 bytes of data, keyed by the UTF-8 key, returned as Base64 text.
	 * Any failure is rethrown unchecked.
	 */
	private static String hmacSha256(String key, String data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			byte[] keyBytes = key.getBytes("utf-8");
			byte[] dataBytes = data.getBytes("utf-8");
			mac.init(new SecretKeySpec(keyBytes, "HMACSHA256"));
			byte digest[] = mac.doFinal(dataBytes);
			org.apache.commons.codec.binary.Base64 encoder = new org.apache.commons.codec.binary.Base64();
			byte b64[] = encoder.encode(digest);
			
			return new String(b64, "utf-8");
			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static String buildPayloadSignature(String key, Map params) {
		// Only values are joined, in the map's iteration order with no keys or separators. For a
		// TreeMap that is key order, so {a="1", b=["x","y"]} signs "1xy". Arrays and lists are
		// flattened in order, and list elements are cast to String.
		StringBuilder builder = new StringBuilder();
		Iterator iterator = params.values().iterator();
		while (iterator.hasNext()) {
			Object value = iterator.next();
			if ((value instanceof String[]))
			{
				String[] strings = (String[]) value;
				for (String str : strings) {
					builder.append(str);
				}

			} else
			{
				if ((value instanceof List)) {
					List list = (List) value;
					Iterator listIterator = list.iterator();
					while (listIterator.hasNext()) {
						String ret = (String) listIterator.next();
						builder.append(ret);
					}
	
				}else{
					builder.append(value);
				}
			}
		}
		return hmacSha256(key, builder.toString());
	}

	private static String computeDigest(Map params, String username) {
		// The HMAC key is CommonUtils.md5 of the constant prefix followed by the user name.
		String computeDigest = buildPayloadSignature(
				CommonUtils.md5("YOUR_DIGEST_SALT" + username), params);
	
		return computeDigest;
	}
	
	public static TreeMap appendCommonParams(TreeMap map){
		map.put("merchantId", AppConfig.merchantId + "");
		SessionState session = SessionState.getInstance();
		if(session.getSynced())
		{
			map.put("xs-username", SessionState.getInstance().getUserName());
			long timestamp = System.currentTimeMillis();
			map.put("xs-timestamp",timestamp);
			// The digest is computed after xs-username and xs-timestamp are in the map, so both
			// are signed, and before xs-digest itself is added.
			map.put("xs-digest", computeDigest(map,session.getUserName()));
		}
		
		return map;
	}

	public static String buildSignedUrl(String url,TreeMap map){
		SessionState session = SessionState.getInstance();
		StringBuffer urls=new StringBuffer(url);
		if (AppConfig.merchantId != -1) {

			map.put("merchantId", AppConfig.merchantId + "");
		}
			
		if(session.getSynced())
		{
			map.put("xs-username", session.getUserName());
			long timestamp = System.currentTimeMillis();
			// Stored as a String here because the query loop below casts every value to String.
			map.put("xs-timestamp",timestamp + "");
			String username = session.getUserName();
			String dig = computeDigest(map,username);
			map.put("xs-digest", dig);
		}
		
		
		// build the query string
		if(map.size()>0){
			urls.append("?");
			Iterator it = map.entrySet().iterator();  
			while(it.hasNext()){
				Map.Entry entry=(Map.Entry)it.next();  
				String value = (String)entry.getValue();
				String key=(String)entry.getKey();
				// every value is URL-encoded, so the digest's "+", "/" and "=" reach the server as sent
				try {
					urls.append(key+"="+URLEncoder.encode(value, "UTF-8")+"&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// Drops the trailing ampersand: merchantId 7 and q=tea give ?merchantId=7&q=tea.
			if(urls.substring(urls.length() - 1).equals("&"))
				urls.replace(urls.length()-1, urls.length(),"");
		}
		// commodity search and commodity get requests take fixed paging parameters
		if(url.contains(ApiUrls.commoditySearch)){
			urls.append("&page=1&limit=200");
		}else if(url.contains(ApiUrls.commodityGet)){
			urls.append("&limit=2000");
		}
		return urls.toString();
	}
	
	
}
