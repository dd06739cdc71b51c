/*
 * Receives the outcome of a car list load on the activity's thread: what 1 shows a network failure
 * toast, and what 2 parses the string payload and replaces the activity's car list with it.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norbevik.CarParser;
import com.milatec.hequ.ui.R;

class CarHandler extends Handler {

	final CarActivity activity;

	CarHandler(CarActivity carActivity) {
		this.activity = carActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Reset before the switch so another load is allowed after a failure as well as a success.
		activity.canLoad = true;
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			break;

		case 2:
			String result = (String) msg.obj;
			activity.cars.clear();
			activity.cars.addAll(CarParser.parse(result));
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
