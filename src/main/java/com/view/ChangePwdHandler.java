/*
 * Handles the reply to a change-password request on the activity's thread. Message what 1 shows a
 * network failure toast. Message what 2 parses the JSON reply: success closes the screen, and
 * otherwise the server's data text is shown.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.comm.JsonUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePwdHandler extends Handler {

	final ChangePwdActivity activity;

	ChangePwdHandler(ChangePwdActivity changepwdActivity) {
		this.activity = changepwdActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Re-enables submitting before the switch, so a new attempt is possible whatever the
		// result.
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
					// Unparsable reply text is only logged; the user sees no message.
					e.printStackTrace();
				}
				break;
		}
	}
}
