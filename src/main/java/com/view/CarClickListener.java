/*
 * Handles clicks on the car screen's title bar: the back button finishes the activity, and the
 * other title button phones the number held by the activity's searchCar.
 */
package com.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milatec.hequ.ui.R;

class CarClickListener implements View.OnClickListener {
	final CarActivity activity;

	CarClickListener(CarActivity carActivity) {
		this.activity = carActivity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			activity.finish();
			break;
		case R.id.title_other:
			Uri uri=Uri.parse("tel:"+activity.searchCar.getPhone());
			// ACTION_CALL places the call directly rather than opening the dialer with the number
			// filled in.
			Intent callIntent=new Intent("android.intent.action.CALL", uri);
			activity.startActivity(callIntent);
			break;

		}
	}

}
