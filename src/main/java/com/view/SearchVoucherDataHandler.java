/*
 * Applies voucher search replies: what 1 shows a network failure, and what 2 parses the reply and
 * replaces the voucher rows with it. Any other code only resets canLoad.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norbevik.VoucherListParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class SearchVoucherDataHandler extends Handler {
	final SearchVoucherActivity activity;
	
	SearchVoucherDataHandler(SearchVoucherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// canLoad goes back to true on every reply, so a new search can be sent.
		activity.canLoad = true;
		switch (message.what) {
		case 1:
			Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			break;
		case 2:
			String resultJson = (String) message.obj;
			// The parser's result is used without a null check.
			activity.voucherBean = VoucherListParser.parse(resultJson);
			ArrayList list = activity.voucherBean.getVouchers();
			// A null voucher list keeps the previous rows, but the adapter is still notified.
			if (list != null) {
				activity.voucherList.clear();
				activity.voucherList.addAll(list);
			}
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}

}
