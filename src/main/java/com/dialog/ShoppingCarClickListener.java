/*
 * Handles the cart delete confirmation: the backdrop and cancel close it at once, and delete
 * starts the removal.
 */
package com.dialog;

import android.view.View;

import com.milatec.hequ.ui.R;

class ShoppingCarClickListener implements android.view.View.OnClickListener{
	final DialogShoppingCarActivity activity;

	ShoppingCarClickListener(DialogShoppingCarActivity dialogshoppingcaractivity) {
		activity = dialogshoppingcaractivity;
	}

	public void onClick(View view) {
		switch(view.getId()) {
		// Tapping outside or pressing cancel closes the dialog. Delete sends the request.
		case R.id.dialog_orderdetails_null:
			activity.finish();
			break;
		case R.id.dialog_message_delete:
			// Delete does not finish the activity here. The dialog stays open until
			// ShoppingCarHandler sees a successful reply.
			activity.removeGoods();
			break;
		case R.id.dialog_message_cancel:
			activity.finish();
			break;
		}
	}
}
