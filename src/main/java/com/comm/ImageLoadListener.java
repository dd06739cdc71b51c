/*
 * Turns Universal Image Loader callbacks into messages on the given Handler: what 1 when a load
 * fails and what 2 when it completes. Start and cancel send nothing.
 */
package com.comm;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final ImageLoaderHelper helper;

	final Handler handler;
	ImageLoadListener(ImageLoaderHelper imageLoaderHelper, Handler hander) {
		helper=imageLoaderHelper;
		handler=hander;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// obtainMessage ties the message to this handler, so sendToTarget delivers it there. Only
		// the what field is set, with no URI or bitmap attached.
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.sendToTarget();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		Message msg = handler.obtainMessage();
		msg.what = 2;
		msg.sendToTarget();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
