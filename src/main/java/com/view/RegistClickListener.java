/*
 * Routes clicks on the registration screen to the activity: the submit button calls registGo, the
 * send button calls sendCode, and other views are ignored.
 */
package com.view;

import android.view.View;

import com.milatec.hequ.ui.R;

class RegistClickListener implements View.OnClickListener {
	final RegistActivity activity;
	
	RegistClickListener (RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regist_go:
			activity.registGo();
			break;
		case R.id.btn_send:
			activity.sendCode();
			break;
		default:
			break;
		}
	}

}
