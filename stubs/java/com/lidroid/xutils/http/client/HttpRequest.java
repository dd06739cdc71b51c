// Stand-in for the xUtils 2 request class: only its method names.
package com.lidroid.xutils.http.client;

public class HttpRequest {
	/**
	 * Only GET and POST here, while xUtils also lists PUT, DELETE and other methods.
	 */
	public enum HttpMethod { GET, POST }
}
