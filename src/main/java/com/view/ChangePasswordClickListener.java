/*
 * Handles the change-password screen's buttons: back finishes the activity, and submit calls
 * changePassword only when checkTextValue returns true.
 */
package com.view;

import android.view.View;

import com.milatec.hequ.ui.R;

class ChangePasswordClickListener implements View.OnClickListener {

	final ChangePasswordActivity activity;

	ChangePasswordClickListener(ChangePasswordActivity changepasswordActivity) {
		this.activity = changepasswordActivity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			activity.finish();
			break;
		case R.id.changepassword_go:
			if (activity.checkTextValue()) {
				activity.changePassword();
			}
			break;

		}
	}

}
