/*
 * Runs on the Timer's thread, logs "run" under the activity's TAG and asks the activity to load
 * its data.
 */
package com.view;

import com.comm.DebugLog;

import java.util.TimerTask;

class WelcomeTimerTask extends TimerTask {
	final WelcomeActivity activity;

	WelcomeTimerTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DebugLog.logInfo(this.activity.TAG, "run");
		activity.getData();
	}
}
