/*
 * Routes clicks in the address-delete dialog. The background area and the cancel button close the
 * activity; the delete button calls removeAddress, which sends at most one request at a time.
 */
package com.dialog;

import android.view.View;

import com.milatec.hequ.ui.R;

class AddressClickListener implements android.view.View.OnClickListener{
	final DialogAddressActivity activity;

	AddressClickListener(DialogAddressActivity dialogaddressactivity) {
		activity = dialogaddressactivity;
	}

	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.dialog_orderdetails_null:
			activity.finish();
			break;
		case R.id.dialog_message_delete:
			activity.removeAddress();
			break;
		case R.id.dialog_message_cancel:
			activity.finish();
			break;
		}
	}
}
