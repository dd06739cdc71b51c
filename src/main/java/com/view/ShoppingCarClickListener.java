/*
 * Handles the cart title bar: back finishes the screen, and the pay view asks for confirmation in
 * an AlertDialog before calling allPay.
 */
package com.view;

import android.app.AlertDialog;
import android.view.View;

import com.milatec.hequ.ui.R;

class ShoppingCarClickListener implements View.OnClickListener {
	final ShoppingCarActivity activity;

	ShoppingCarClickListener(ShoppingCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			activity.finish();
			break;
		case R.id.shopping_pay:
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity.context);
			builder.setMessage("确认现在去结算?");
			// The positive button carries the cancel label with the no-op listener, and the
			// negative button carries the confirm label with the listener that starts payment.
			builder.setPositiveButton("取消", new ShoppingCarPayCancelListener(this));
			builder.setNegativeButton("确定", new ShoppingCarPayConfirmListener(this));
			builder.show();
			break;
		}
	}

}
