/*
 * Receives registration replies on the handler's thread. what 1 reports a network failure; what 2
 * carries the reply JSON string in obj. A successful reply is parsed into a session state, saved
 * to preferences, and ends the screen with result code 2. A refused reply only shows a message.
 */
package com.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.SessionState;
import com.comm.CommonUtils;
import com.comm.PrefsUtils;
import com.norbevik.LoginParser;
import com.milatec.hequ.ui.R;

class RegistResultHandler extends Handler {
	final RegistActivity activity;
	
	RegistResultHandler(RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// Set before the switch so the register button works again after any reply, failures
		// included.
		activity.registEnabled = true;
		switch (message.what) {
		case 1:
			Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			break;
		case 2:
			String resultJson = (String) message.obj;
			// The parser's result is used without a null check, so parse must return an object for
			// the reply string.
			SessionState state = LoginParser.parse(resultJson);
			boolean islogin = state.getLoggedIn();
			if(islogin){
				PrefsUtils.putValue(activity.context, "id", state.getUserId());
				PrefsUtils.putValue(activity.context, "token", state.getToken());
				PrefsUtils.putValue(activity.context, "username", state.getUserName());
				PrefsUtils.putValue(activity.context, "nickname", state.getNickName());
				PrefsUtils.putValue(activity.context, "isactive", state.getActive());
				PrefsUtils.putValue(activity.context, "islocked", state.getLocked());
				PrefsUtils.putValue(activity.context, "credit", state.getCredit());
				PrefsUtils.putValue(activity.context, "islogin", true);
				// setSynced acts on the object returned by parse.
				state.setSynced(true);
				Toast.makeText(activity.context, "注册成功", Toast.LENGTH_LONG).show();
				
				CommonUtils.setAlias(activity.context,state.getUserName());
				
				Intent intent = new Intent();
				// The caller gets result code 2 with an empty intent; the user fields reach other
				// code only through the preferences written above.
				activity.setResult(2, intent);
				activity.finish();
			}else{
				// On failure the parser's getMessage() value is the message shown.
				Toast.makeText(activity.context, state.getMessage(), Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

}
