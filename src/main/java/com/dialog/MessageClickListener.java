/*
 * Routes clicks in the message-delete dialog. The background area and cancel close the activity;
 * delete calls removeMsg, which sends at most one request at a time.
 */
package com.dialog;

import android.view.View;

import com.milatec.hequ.ui.R;

class MessageClickListener implements android.view.View.OnClickListener{
	final DialogMessageActivity activity;

	MessageClickListener(DialogMessageActivity dialogmessageactivity) {
		activity = dialogmessageactivity;
	}

	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.dialog_orderdetails_null:
			activity.finish();
			break;
		case R.id.dialog_message_delete:
			activity.removeMsg();
			break;
		case R.id.dialog_message_cancel:
			activity.finish();
			break;
		}
	}
}
