/*
 * Handles a dialog button on the payment-method screen by opening the order list and closing the
 * payment screen.
 */
package com.view;

import android.content.DialogInterface;
import android.content.Intent;

class PayWaysLeaveListener implements DialogInterface.OnClickListener {
	final PayWaysActivity activity;
	
	PayWaysLeaveListener(PayWaysActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent();
		intent.setClass(activity.context, MyAllOderListAtivity.class);
		activity.startActivity(intent);
		// Finishing after the start removes the payment screen from the back stack, so Back from
		// the order list does not return to it.
		activity.finish();
	}

}
