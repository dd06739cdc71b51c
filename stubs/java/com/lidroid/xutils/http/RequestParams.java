// Stand-in for xUtils 2 request parameters: headers and query-string pairs that HttpUtils sends.
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class RequestParams {
	public final List<String[]> headers = new ArrayList<String[]>();
	public final List<NameValuePair> queryStringParams = new ArrayList<NameValuePair>();

	public void addHeader(String name, String value) {
		headers.add(new String[] { name, value });
	}

	public void addQueryStringParameter(List<NameValuePair> nameValuePairs) {
		queryStringParams.addAll(nameValuePairs);
	}
}
