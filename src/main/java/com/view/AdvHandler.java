/*
 * Drives the ad screen by message code: 1 goes to MainTabActivity with the welcome transition, and
 * 2 sets up the skip button and the tap target, then schedules the automatic skip.
 */
package com.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.milatec.hequ.ui.R;

class AdvHandler extends Handler {
	final AdvActivity activity;

	AdvHandler(AdvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			Intent intent = new Intent();
			intent.setClass(activity.context, MainTabActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.welcome_in,
					R.anim.welcome_out);
			activity.finish();
			break;

		case 2:
			String url = activity.launch.getLink();
			// The skip button and the image tap listener are only enabled when the ad has a
			// non-empty link.
			if (url != null && url.length() > 0) {
				activity.button.setVisibility(View.VISIBLE);
				activity.imageView.setOnClickListener(activity.clickListener);
			} else {
				activity.button.setVisibility(View.GONE);
			}
			// The delay is the launch timeout in seconds turned into milliseconds, so a timeout of
			// 3 posts the skip after 3000 ms. AdvSkipHandler then checks skipOnTimeout before
			// leaving.
			AdvSkipHandler advSkipHandler = new AdvSkipHandler(this);
			advSkipHandler.sendEmptyMessageDelayed(0,
					activity.launch.getTimeout() * 1000);
			break;
		}
	}

}
