/*
 * Receives the outcome of the cart delete request. what 1 shows the network failure toast. what 2
 * carries the reply body as a String in obj, which is parsed for the success flag.
 */
package com.dialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.comm.JsonUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

class ShoppingCarHandler extends Handler {
	final DialogShoppingCarActivity activity;

	ShoppingCarHandler(DialogShoppingCarActivity dialogshoppingcaractivity) {
		activity = dialogshoppingcaractivity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		
		// Re-enabled on every reply, success or failure, so delete can be tried again.
		activity.canRemove=true;
		switch (message.what) {
		case 1:
			Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			break;
		case 2:
			// The cast expects the sender of what 2 to put a String in obj; any other type throws
			// ClassCastException.
			String result = (String) message.obj;
			try {
				JSONObject object = new JSONObject(result);
				boolean success = JsonUtils.getBoolean(object, "success");
				JsonUtils.getString(object, "data");
				// Only on success does it return result code 1 with isSuccess and close. Otherwise
				// the dialog stays open, and bad JSON is only logged.
				if(success)
				{
					Intent intent=new Intent();
					intent.putExtra("isSuccess", true);
					// The activity that opened this dialog receives result code 1 with isSuccess
					// set to true in its onActivityResult.
					activity.setResult(1, intent);
					activity.finish();
				}
			} catch (JSONException e) {
                e.printStackTrace();
			}

			break;
		}
	}
}
