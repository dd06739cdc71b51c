// Stand-in for the xUtils 2 HTTP client: real requests by HttpURLConnection on a pool thread, callbacks on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.NameValuePair;

public class HttpUtils {
	private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r);
		t.setDaemon(true);
		return t;
	});

	/**
	 * The expiry is ignored and nothing is cached, unlike xUtils, which keeps GET responses for
	 * that long.
	 */
	public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T> void send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
		Handler main = new Handler(Looper.getMainLooper());
		main.post(callBack::onStart);
		POOL.execute(() -> {
			try {
				StringBuilder u = new StringBuilder();
				// spaces and non-ASCII in the given URL are escaped, as xUtils' URI builder does
				for (byte b : url.getBytes(StandardCharsets.UTF_8))
					u.append(b < 0 || b == ' ' ? String.format("%%%02X", b & 255) : String.valueOf((char) b));
				char sep = url.contains("?") ? '&' : '?';
				for (NameValuePair p : params.queryStringParams) {
					u.append(sep).append(URLEncoder.encode(p.getName(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
					sep = '&';
				}
				HttpURLConnection c = (HttpURLConnection) new URL(u.toString()).openConnection();
				c.setRequestMethod(method.name());
				for (String[] h : params.headers) c.setRequestProperty(h[0], h[1]);
				if (method == HttpMethod.POST) {
					c.setDoOutput(true);
					c.getOutputStream().close();
				}
				int code = c.getResponseCode();
				if (code / 100 != 2) throw new HttpException(code + " " + c.getResponseMessage());
				// onLoading is never called, unlike xUtils, which reports progress through it
				// while the body is read.
				try (InputStream in = c.getInputStream()) {
					ResponseInfo<T> info = new ResponseInfo<T>((T) new String(in.readAllBytes(), StandardCharsets.UTF_8));
					main.post(() -> callBack.onSuccess(info));
				}
			} catch (Exception e) {
				HttpException he = e instanceof HttpException ? (HttpException) e : new HttpException(e.toString());
				main.post(() -> callBack.onFailure(he, he.getMessage()));
			}
		});
	}
}
