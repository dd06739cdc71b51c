/*
 * Moves from the welcome screen to AdvActivity on any message, whatever its code. It passes
 * launchInfo as a Serializable extra under "launch", then finishes the welcome screen with the
 * welcome transition.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.milatec.hequ.ui.R;

class WelcomeAdvHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeAdvHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Intent intent = new Intent();
		intent.setClass(activity.context, AdvActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("launch", activity.launchInfo);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.welcome_in,
				R.anim.welcome_out);
		activity.finish();
	}
}
