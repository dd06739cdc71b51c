/*
 * Handles the car dialog's buttons: phone calls the car's number and closes the dialog, and cancel
 * just closes it.
 */
package com.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milatec.hequ.ui.R;

class CarClickListener implements android.view.View.OnClickListener{
	final DialogCarActivity activity;

	CarClickListener(DialogCarActivity dialogcaractivity) {
		activity = dialogcaractivity;
	}

	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.dialog_car_phone:
			Uri uri =Uri.parse("tel:"+ activity.car.getPhone());
			// ACTION_CALL dials at once instead of opening the dialer, and it needs the CALL_PHONE
			// permission.
			Intent intent = new Intent(Intent.ACTION_CALL,uri);
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.dialog_car_cancel:
			activity.finish();
			break;
		}
	}
}
