/*
 * Maps the verification-code screen's buttons to activity calls: back finishes it, the
 * checkcode_forgetpwd button requests a code through sendCode, and the go button checks the
 * entered code through verifyCode.
 */
package com.view;

import android.view.View;

import com.milatec.hequ.ui.R;

class CheckCodeClickListener implements View.OnClickListener {

	final CheckCodeActivity activity;

	CheckCodeClickListener(CheckCodeActivity checkcodeActivity) {
		this.activity = checkcodeActivity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkcode_back:
			activity.finish();
			break;
		case R.id.checkcode_forgetpwd:
			activity.sendCode();
			break;
		case R.id.checkcode_go:
			activity.verifyCode();
			break;

		}
	}

}
