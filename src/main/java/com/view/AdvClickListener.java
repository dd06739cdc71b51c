/*
 * Handles a tap on the ad image by cancelling the timed skip, opening NewsDetailsActivity with the
 * launch entry's name, link and image, and finishing the ad screen.
 */
package com.view;

import android.content.Intent;
import android.view.View;

class AdvClickListener implements View.OnClickListener {
	final AdvActivity activity;

	AdvClickListener(AdvActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Cleared first so the pending AdvSkipHandler message finds skipOnTimeout false and does
		// not also open MainTabActivity.
		activity.skipOnTimeout = false;
		Intent intent = new Intent();
		intent.setClass(activity.context, NewsDetailsActivity.class);
		intent.putExtra("title", activity.launch.getName());
		intent.putExtra("link", activity.launch.getLink());
		intent.putExtra("thumbnail", activity.launch.getImage());
		intent.putExtra("isFromAdv", true);
		activity.startActivity(intent);
		activity.finish();
	}
}
