/*
 * Handles the phone dialog's buttons: call or text the number from activity.mobile.getPhone(), or
 * just close. Every handled button finishes the activity.
 */
package com.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milatec.hequ.ui.R;

class MobileClickListener implements android.view.View.OnClickListener{
	final DialogMobileActivity activity;

	MobileClickListener(DialogMobileActivity dialogmobileactivity) {
		activity = dialogmobileactivity;
	}

	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.dialog_mobile_call:
			// ACTION_CALL places the call at once rather than opening the dialer, and Android
			// allows this only with the CALL_PHONE permission.
			activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.mobile.getPhone())));
			activity.finish();
			break;
		case R.id.dialog_mobile_sms:
			activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + activity.mobile.getPhone())));
			activity.finish();
			break;
		case R.id.dialog_orderdetails_null:
		case R.id.dialog_mobile_cancel:
			activity.finish();
			break;
		}
	}
}
