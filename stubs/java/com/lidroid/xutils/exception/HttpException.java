// Stand-in for the xUtils 2 HTTP error: a non-2xx status or an I/O failure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	public HttpException(String msg) {
		super(msg);
	}
}
