/*
 * Applies voucher list replies to the vouchers list, the adapter and the pull-down list view of
 * VoucherActivity.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.milatec.hequ.ui.R;
import com.norbevik.VoucherListParser;

import java.util.ArrayList;

/**
 * Applies voucher list results. A what of 2 replaces the list (refresh), 3 appends the next page,
 * and 1 shows a toast and ends the refresh.
 */
class VoucherActivityHandler extends Handler {
	final VoucherActivity activity;

	VoucherActivityHandler(VoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Both flags are re-enabled first, so any reply unblocks the next refresh and the next
		// page load.
		activity.canLoad = true;
		activity.canLoadMore = true;
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.context,
					activity.getString(R.string.networkfail), Toast.LENGTH_LONG)
					.show();
			activity.pullListView.onRefreshComplete();
			break;

		case 2:
			String ticketString = (String) msg.obj;
			activity.voucherPage = VoucherListParser.parse(ticketString);
			ArrayList list = activity.voucherPage.getVouchers();
			// When the parsed page has no voucher list, the current items are kept, yet the header
			// is still removed and the refresh still ends.
			if (list != null) {
				activity.vouchers.clear();
				activity.vouchers.addAll(list);
			}
			activity.listView.removeHeaderView(activity.headView);
			activity.adapter.notifyDataSetChanged();
			activity.pullListView.onRefreshComplete();
			if (activity.vouchers.size() > 0) {
				activity.pullListView.setMore(true);
			} else {
				activity.pullListView.setMore(false);
			}
			break;
		case 3:
			String ticketStr = (String) msg.obj;
			activity.voucherPage = VoucherListParser.parse(ticketStr);
			ArrayList ticketList = activity.voucherPage.getVouchers();
			if (ticketList != null) {
				activity.vouchers.addAll(ticketList);
			}
			// The page counter advances even when the page had no list, so 1 after a refresh
			// becomes 2 here. This path does not end the pull-down refresh.
			activity.current_page++;
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}

}
