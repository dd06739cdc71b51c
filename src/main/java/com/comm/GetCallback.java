/*
 * xUtils GET callback that reports to the caller's Handler. A non-empty string body is sent with
 * resultWhat and the body as obj; a null or empty body, or any failure, is sent as what 1. When
 * the Message is null, nothing is sent.
 */
package com.comm;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class GetCallback extends RequestCallBack {
	final Message message;
	final int resultWhat;

	GetCallback(Message message, int resultWhat) {
		this.message = message;
		this.resultWhat = resultWhat;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
	}
	@Override
	public void onSuccess(ResponseInfo info) {
		String result = (String)info.result;
		if(message!=null){
			if(result!=null&&result.length()>0){
				message.what = resultWhat;
				message.obj=result;
			}
			else
				message.what=1;
			message.sendToTarget();
		}
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if(message!=null){
			message.what=1;
			message.sendToTarget();
		}
	}

}
