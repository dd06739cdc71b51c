/*
 * Routes taps on the cancel-order screen by view id: title_back finishes the activity,
 * btn_cancel_order calls cancelOrder, and other ids are ignored.
 */
package com.view;

import android.view.View;

import com.milatec.hequ.ui.R;

class CancelOrderClickListener implements View.OnClickListener {
	final CancelOrderActivity activity;
	
	CancelOrderClickListener(CancelOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			activity.finish();
			break;
		case R.id.btn_cancel_order:
			activity.cancelOrder();
			break;
		}
	}

}
