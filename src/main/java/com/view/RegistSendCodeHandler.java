/*
 * Receives replies to the send-code request. what 1 shows a network failure. what 2 reads success
 * and data from the reply JSON and toasts either a fixed success text or the server's data text.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.comm.JsonUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

class RegistSendCodeHandler extends Handler {
	final RegistActivity activity;
	
	RegistSendCodeHandler(RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// Set before the switch so the send button works again after any reply.
		activity.sendEnabled = true;
		switch (message.what) {
		case 1:
			Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			break;
		case 2:
			String resultJson = (String) message.obj;
			try {
				JSONObject jsonObject = new JSONObject(resultJson);
				boolean result = JsonUtils.getBoolean(jsonObject, "success");
				String data = JsonUtils.getString(jsonObject, "data");
				if(result){
					Toast.makeText(activity.context, "发送成功", Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(activity.context, data, Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

}
