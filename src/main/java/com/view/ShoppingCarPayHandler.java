/*
 * Handles the checkout reply. what 1 shows a network failure, and what 2 reads success and data
 * from the reply JSON. On success it zeroes the cart badge, counts the order in preferences and
 * opens the payment-method screen with the data string; on refusal it toasts data.
 */
package com.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.BadgeCounts;
import com.comm.JsonUtils;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

class ShoppingCarPayHandler extends Handler {
	final ShoppingCarActivity activity;
	
	ShoppingCarPayHandler(ShoppingCarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// canRequest goes back to true on every reply, including a failure.
		activity.canRequest = true;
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
					BadgeCounts counts=BadgeCounts.getInstance();
					counts.setCartCount(0);
					// The stored count defaults to 0, so the first order stores 1.
					int orderCount=(Integer) PrefsUtils.getValue(activity.context, "order",0);
					PrefsUtils.putValue(activity.context, "order", (orderCount+1));
					
					Intent intent=new Intent();
					intent.setClass(activity.context, PayWaysActivity.class);
					intent.putExtra("data", data);
					// The cart screen is not finished and stays beneath the payment screen.
					activity.startActivity(intent);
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
