/*
 * Handles the reply to a change-password request on the activity's thread. Message what 1 means
 * the network call failed. Message what 2 carries the JSON reply text, whose success flag decides
 * between closing the screen and showing the server's data message.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.comm.JsonUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordHandler extends Handler {

	final ChangePasswordActivity activity;

	ChangePasswordHandler(ChangePasswordActivity changepasswordActivity) {
		this.activity = changepasswordActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Cleared before the switch so the user can submit again after any outcome.
		activity.canSubmit = true;
		switch (msg.what) {
			//联网失败
			case 1:
				Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG)
						.show();
				break;

			case 2:
				String result = (String) msg.obj;
				try {
					JSONObject json = new JSONObject(result);
					boolean success = JsonUtils.getBoolean(json, "success");
					String data = JsonUtils.getString(json, "data");
					if (success) {
						Toast.makeText(activity.context, "修改成功", Toast.LENGTH_LONG).show();
						activity.finish();
					} else {
						Toast.makeText(activity.context, data, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					// A reply that is not valid JSON is only logged; no toast is shown and the
					// screen stays open.
					e.printStackTrace();
				}
				break;
		}
	}
}
