/*
 * Handles the voucher details reply for VoucherListDetailsActivity: code 1 shows a network failure
 * toast, and code 2 parses the reply with ResponseParser into voucherInfo. When the reply reports
 * success, it fills the image, remaining count, texts, dates and web content.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.comm.CommonUtils;
import com.comm.ImageLoaderHelper;
import com.norbevik.ResponseParser;
import com.milatec.hequ.ui.R;

import org.json.JSONException;

class VoucherListDetailsHandler extends Handler {
	final VoucherListDetailsActivity activity;

	VoucherListDetailsHandler(VoucherListDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Re-enabled first, so a new request can be made whatever the outcome.
		activity.canRequest = true;
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.context,
					activity.getString(R.string.networkfail), Toast.LENGTH_LONG)
					.show();
			break;
		case 2:
			String dataString = (String) msg.obj;
			try {
				// voucherInfo is stored before the success check, so it is non-null even for an
				// unsuccessful reply. If parsing throws, the earlier value stays.
				activity.voucherInfo = ResponseParser
						.parseResponse(dataString);
				if (activity.voucherInfo.success) {
					ImageLoaderHelper.getInstance(activity.context).display(
							activity.image, activity.voucherInfo.payload.image);
					// A remaining count of 5, for example, shows as 剩余5张.
					activity.numText.setText("剩余"
							+ activity.voucherInfo.payload.remaining + "张");
					activity.titleText.setText(activity.voucherInfo.payload.title);
					activity.addressText
							.setText(activity.voucherInfo.payload.address);
					activity.timeText.setText(CommonUtils
							.formatFullDate(activity.voucherInfo.payload.startTime)
							+ "至"
							+ CommonUtils
									.formatFullDate(activity.voucherInfo.payload.endTime));
					activity.contentWebView
							.loadUrl(activity.voucherInfo.payload.contentUrl);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

}
