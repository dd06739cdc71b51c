/*
 * xUtils POST callback with the same rule as the GET one. A non-empty string body reaches the
 * caller's Handler with resultWhat and the body as obj; a null or empty body, or any failure,
 * arrives as what 1. A null Message means the caller passed no Handler, and then nothing is sent.
 */
package com.comm;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class PostCallback extends RequestCallBack {
	final Message message;
	final int resultWhat;

	PostCallback(Message message, int resultWhat) {
		this.message = message;
		this.resultWhat = resultWhat;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
	}

	@Override
	public void onSuccess(ResponseInfo info) {
		String result = (String) info.result;
		if (message != null) {
			if (result != null && result.length() > 0) {
				message.what = resultWhat;
				message.obj = result;
			} else
				message.what = 1;
			message.sendToTarget();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (message != null) {
			message.what = 1;
			message.sendToTarget();
		}
	}

}
