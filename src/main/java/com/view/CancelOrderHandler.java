/*
 * Applies the result of a cancel-order request: code 1 shows the network failure toast, and code 2
 * parses the JSON reply, then either confirms and finishes or shows the reply's data text.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.comm.JsonUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

class CancelOrderHandler extends Handler {
	final CancelOrderActivity activity;
	
	CancelOrderHandler(CancelOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Re-enabled before the switch, so any outcome, a parse failure included, lets the user
		// submit again.
		activity.canSubmit = true;
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			break;

		case 2:
			String orderString = (String)msg.obj;
			try {
				JSONObject jsonObject = new JSONObject(orderString);
				boolean isSuccess = JsonUtils.getBoolean(jsonObject, "success");
				String data = JsonUtils.getString(jsonObject, "data");
				if (isSuccess) {
					Toast.makeText(activity.context, "取消申请已提交，请等待客服审核", Toast.LENGTH_LONG).show();
					activity.finish();
				} else {
					Toast.makeText(activity.context, data, Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				// An unparsable reply is only logged, so no toast appears and the screen stays
				// open.
				e.printStackTrace();
			}
			break;
		}
	}

}
