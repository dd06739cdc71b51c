package com.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.milatec.hequ.ui.R;

class AdvSkipHandler extends Handler {
	final AdvHandler parent;

	AdvSkipHandler(AdvHandler parent) {
		this.parent = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// skipOnTimeout is cleared when the ad is tapped, so the delayed skip does nothing once the
		// user has left through the ad.
		if (parent.activity.skipOnTimeout) {
			Intent intent = new Intent();
			intent.setClass(parent.activity.context, MainTabActivity.class);
			parent.activity.startActivity(intent);
			parent.activity.overridePendingTransition(R.anim.welcome_in,
					R.anim.welcome_out);
			parent.activity.finish();
		}
	}

}
