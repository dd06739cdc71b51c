/*
 * Listener for the pay dialog button labelled confirm. It reaches the cart activity through the
 * owning ShoppingCarClickListener and calls allPay.
 */
package com.view;

import android.content.DialogInterface;

class ShoppingCarPayConfirmListener implements DialogInterface.OnClickListener {
	final ShoppingCarClickListener parent;

	ShoppingCarPayConfirmListener(ShoppingCarClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		parent.activity.allPay();
	}
}
