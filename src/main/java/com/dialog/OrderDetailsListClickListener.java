/*
 * Routes clicks in the order list dialog. Pay again opens PayWaysActivity with activity.number,
 * and cancel opens CancelOrderActivity with the order id. The backdrop and mobile views only close
 * the dialog, and every path finishes the dialog activity.
 */
package com.dialog;

import android.content.Intent;
import android.view.View;

import com.milatec.hequ.ui.R;
import com.view.CancelOrderActivity;
import com.view.PayWaysActivity;

class OrderDetailsListClickListener implements android.view.View.OnClickListener{
	final DialogOrderDetailsListActivity activity;

	OrderDetailsListClickListener(DialogOrderDetailsListActivity dialogorderdetailslistactivity) {
		activity = dialogorderdetailslistactivity;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		switch(view.getId()) {
		// 再次支付: shown only while unpaid (payStatus 0)
		case R.id.dialog_orderdetails_again:
			intent.setClass(activity.context, PayWaysActivity.class);
			intent.putExtra("data", activity.number);
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.dialog_orderdetails_cancel:
			intent.setClass(activity.context, CancelOrderActivity.class);
			// orderId is turned into a String, the same way the other dialog listeners pass ids.
			intent.putExtra("id", "" + activity.orderssub.getOrderId());
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.dialog_orderdetails_null:
		case R.id.dialog_orderdetails_mobile:
			activity.finish();
			break;
		}
	}
}
