/*
 * Applies an address list reply to the user screen: code 2 replaces activity.addresses with the
 * parsed list, code 1 shows a network failure toast, and both end by refreshing the menu.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.milatec.hequ.ui.R;
import com.norbevik.AddressListParser;

class UserActivityHandler extends Handler {
	final UserActivity activity;

	UserActivityHandler(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Reset first so that a failed request still allows the next load.
		activity.canLoad = true;
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.context, activity.getString(R.string.networkfail),
					Toast.LENGTH_LONG).show();
			break;

		case 2:
			String addressString = (String) msg.obj;
			activity.addresses.clear();
			activity.addresses.addAll(AddressListParser.parse(addressString));
			break;
		}
		// Called after the switch, so the menu is rebuilt on a failure and on an unknown code as
		// well.
		activity.refreshMenu();
	}

}
