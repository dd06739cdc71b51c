/*
 * Handles the claim reply: code 1 shows a network failure toast, and code 2 reads success and data
 * from the JSON reply, updating the counts on success and showing the data text otherwise.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.BadgeCounts;
import com.bean.ResultWrapper;
import com.comm.JsonUtils;
import com.comm.PrefsUtils;
import com.milatec.hequ.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

class VoucherReceiveHandler extends Handler {
	final VoucherListDetailsActivity activity;
	/**
	 * The voucher whose remaining count is lowered after a successful claim. It is fixed when the
	 * handler is built.
	 */
	final ResultWrapper voucher;

	VoucherReceiveHandler(VoucherListDetailsActivity activity, ResultWrapper voucher) {
		this.activity = activity;
		this.voucher = voucher;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.canRequest = true;
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.context,
					activity.context.getString(R.string.networkfail),
					Toast.LENGTH_LONG).show();
			break;

		case 2:
			String receiveString = (String) msg.obj;
			try {
				JSONObject object = new JSONObject(receiveString);
				boolean isSuccess = JsonUtils.getBoolean(object, "success");
				String data = JsonUtils.getString(object, "data");
				if (isSuccess) {
					BadgeCounts badgeCounts = BadgeCounts.getInstance();
					int ticketCount = badgeCounts.getTicketCount();
					badgeCounts.setTicketCount(ticketCount + 1);
					
					// The ticket count is raised both in the BadgeCounts singleton and in the
					// stored "ticket" preference, so a stored 3 becomes 4.
					int storedTickets = (Integer)PrefsUtils.getValue(activity.context, "ticket", 0);
					PrefsUtils.putValue(activity.context, "ticket", storedTickets + 1);
					
					// The remaining count is lowered locally without a new request, so 5 becomes 4
					// and the label shows 剩余4张.
					voucher.payload.remaining--;
					activity.numText.setText("剩余" + voucher.payload.remaining + "张");
					Toast.makeText(activity.context, "领取成功",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(activity.context, data, Toast.LENGTH_LONG)
							.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}

	}

}
