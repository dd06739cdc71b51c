/*
 * Fills VoucherDetailsActivity from a voucher details reply: code 1 shows a network failure toast,
 * and code 2 parses the reply with TicketParser, stores it in voucherDetail and fills the image
 * and text views.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.comm.CommonUtils;
import com.comm.ImageLoaderHelper;
import com.norbevik.TicketParser;
import com.milatec.hequ.ui.R;

class VoucherDetailsHandler extends Handler {
	final VoucherDetailsActivity activity;

	VoucherDetailsHandler(VoucherDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Re-enabled first, so the next load is allowed after success or failure.
		activity.canLoad = true;
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.context,
					activity.getString(R.string.networkfail), Toast.LENGTH_LONG)
					.show();
			break;

		case 2:
			String detailsString = (String) msg.obj;
			activity.voucherDetail = TicketParser.parse(detailsString);
			ImageLoaderHelper.getInstance(activity.context).display(
					activity.image, activity.voucherDetail.getThumbnail());
			activity.titleText.setText(activity.voucherDetail.getSummary());
			activity.addressText.setText("消费地址：" + activity.voucherDetail.getAddress());
			// Shows the valid-time label, the formatted start time, 至 and the formatted end time,
			// as in 有效时间：S至E for start S and end E.
			activity.timeText.setText("有效时间："
					+ CommonUtils.formatFullDate(activity.voucherDetail.getStartTime())
					+ "至"
					+ CommonUtils.formatFullDate(activity.voucherDetail.getEndTime()));
			break;
		}
	}
	
}
