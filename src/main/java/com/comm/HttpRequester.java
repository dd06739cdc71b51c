/*
 * Sends GET and POST requests through xUtils and reports back through GetCallback or PostCallback
 * to an optional Handler. Both add the session token as a token header. GET gets its URL from
 * RequestSigner.buildSignedUrl; POST runs params through RequestSigner.appendCommonParams and
 * sends them as query-string pairs. Callers should choose a what other than 1, because 1 means
 * failure or an empty body.
 */
package com.comm;

import android.os.Handler;
import android.os.Message;

import com.bean.SessionState;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpRequester {
	/**
	 * GET 请求，成功时以 what 发送结果，失败时发送 1
	 */
	public static void sendGet(String url,TreeMap params,Handler hand, int what){
		Message msg = null;
		// Without a Handler the message stays null, and the callback sends nothing.
		if(hand!=null)msg=hand.obtainMessage();
		RequestParams reqParams = new RequestParams();
		String token = SessionState.getInstance().getToken();
		if(token!=null && token.length()>0)
			reqParams.addHeader("token",token);
		else reqParams.addHeader("token", "");
		String requestUrl = RequestSigner.buildSignedUrl(url, params);
		HttpUtils httpUtils = new HttpUtils();
		// Zero cache expiry for this GET, so a cached response is not reused.
		httpUtils.configCurrentHttpCacheExpiry(0L);
		httpUtils.send(HttpRequest.HttpMethod.GET, requestUrl, reqParams, new GetCallback(msg, what));
	}
	/**
	 * POST 请求，成功时以 what 发送结果，失败时发送 1
	 */
	public static void sendPost(String url,TreeMap params,Handler hand, int what){
		RequestParams reqParams = new RequestParams();
		String token = SessionState.getInstance().getToken();
		if(token!=null && token.length()>0)
			reqParams.addHeader("token",token);
		else reqParams.addHeader("token", "");
		// The returned map replaces params. A null key or value in it makes toString throw below.
		params = RequestSigner.appendCommonParams(params);
		List<NameValuePair> queryParams = new ArrayList<NameValuePair>();
		// The TreeMap iterates in its key order, so the pairs go out sorted by key.
		Iterator<Entry<String, Object>> ite = params.entrySet().iterator();
		while (ite.hasNext()) {
			Entry<String, Object> entry = ite.next();
			String key = entry.getKey();
			Object value = entry.getValue();
			queryParams.add(new BasicNameValuePair(key.toString(), value.toString()));
		}
		// The pairs go into the query string, not a form body, even for POST.
		reqParams.addQueryStringParameter(queryParams);
		Message msg = null;
		if(hand!=null)msg=hand.obtainMessage();
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, url, reqParams, new PostCallback(msg, what));
	}
	
}
