/*
 * Receives the startup reply on WelcomeActivity. The parsed launchInfo stays on the activity,
 * where WelcomeAdvHandler later reads it and passes it to AdvActivity.
 */
package com.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.BadgeCounts;
import com.comm.ImageLoaderHelper;
import com.norbevik.LaunchParser;
import com.milatec.hequ.ui.R;

import org.json.JSONException;

/**
 * Handles startup data. It sets the badges and credit, then either shows the launch image or goes
 * straight to the main tabs. A failed or unreadable reply goes to the main tabs too.
 */
class WelcomeDataHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeDataHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Set back first, so the activity may request data again after any reply.
		activity.needLoadData = true;
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.context,
					activity.getString(R.string.networkfail), Toast.LENGTH_LONG)
					.show();
			// The failure paths start MainTabActivity without the welcome transition that the
			// normal path uses.
			activity.startActivity(new Intent(activity.context, MainTabActivity.class));
			activity.finish();
			break;

		case 2:
			String launchText = (String) msg.obj;
			Intent intent;
			try {
				activity.launchInfo = LaunchParser.parse(launchText);
				
				BadgeCounts badgeCounts = BadgeCounts.getInstance();
				// Only the ticket and cart badges are set here, and the credit goes to userInfo
				// instead.
				badgeCounts.setTicketCount(activity.launchInfo.getTicketCount());
				badgeCounts.setCartCount(activity.launchInfo.getCartCount());
				
				activity.userInfo.setCredit(activity.launchInfo.getCredit());
				if (activity.launchInfo.isIsdisplay()) {
					// When the image is shown, the activity stays open and the next step is left
					// to launchHandler, which the image loader receives along with
					// R.drawable.welcome.
					ImageLoaderHelper.getInstance(activity.context)
							.displayWithHandler(activity.welcomeImage,
									activity.launchInfo.getImage(),
									R.drawable.welcome, activity.launchHandler);
				} else {
					intent = new Intent();
					intent.setClass(activity.context, MainTabActivity.class);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.welcome_in,
							R.anim.welcome_out);
					activity.finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.startActivity(new Intent(activity.context, MainTabActivity.class));
				activity.finish();
			}
			break;
		}
	}

}
