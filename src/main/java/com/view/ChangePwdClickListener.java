/*
 * Handles the change-password screen's back button, which finishes the activity, and its submit
 * button, which calls setChangePwd with no check made here.
 */
package com.view;

import android.view.View;

import com.milatec.hequ.ui.R;

class ChangePwdClickListener implements View.OnClickListener {
	
	final ChangePwdActivity activity;

	ChangePwdClickListener(ChangePwdActivity changepwdActivity) {
		this.activity = changepwdActivity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.changepwd_back:
			activity.finish();
			break;

		case R.id.changepwd_go:
			activity.setChangePwd();
			break;
		}
	}

}
