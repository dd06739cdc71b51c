/*
 * Handles the reply to the message delete posted by DialogMessageActivity. what 1 shows the
 * network-failure toast. what 2 closes with result code 1 and an isSuccess extra when
 * MessageListParser reports success.
 */
package com.dialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norbevik.MessageListParser;
import com.milatec.hequ.ui.R;

class MessageHandler extends Handler {
	final DialogMessageActivity activity;

	MessageHandler(DialogMessageActivity dialogmessageactivity) {
		activity = dialogmessageactivity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		
		// Reset first, so every reply, failures included, allows another delete.
		activity.canRemove=true;
		switch (message.what) {
		case 1:
			Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			break;
		case 2:
			String result = (String) message.obj;
			if(MessageListParser.parseResult(result).isSuccess())
			{
				Intent intent=new Intent();
				intent.putExtra("isSuccess", true);
				activity.setResult(1, intent);
				activity.finish();
			}
			break;
		}
	}
}
