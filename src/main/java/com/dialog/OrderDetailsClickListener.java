/*
 * Routes clicks in the order detail dialog. The buy-again button opens GoodsDetailsActivity for
 * the same commodity, and the backdrop view only closes the dialog.
 */
package com.dialog;

import android.content.Intent;
import android.view.View;

import com.milatec.hequ.ui.R;
import com.view.GoodsDetailsActivity;

class OrderDetailsClickListener implements android.view.View.OnClickListener{
	final DialogOrderDetailsActivity activity;

	OrderDetailsClickListener(DialogOrderDetailsActivity dialogorderdetailsactivity) {
		activity = dialogorderdetailsactivity;
	}

	public void onClick(View view) {
		switch(view.getId()) {
		// 再次购买 opens the commodity's details.
		case R.id.dialog_orderdetails_again:
			Intent intent = new Intent();
			intent.setClass(activity.context, GoodsDetailsActivity.class);
			// The id is sent as a String, by joining it to "", so the receiving screen must read
			// it as a string extra.
			intent.putExtra("id", "" + activity.orderDetails.getCommodityId());
			intent.putExtra("title", activity.orderDetails.getCommodityName());
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.dialog_orderdetails_null:
			activity.finish();
			break;
		}
	}
}
