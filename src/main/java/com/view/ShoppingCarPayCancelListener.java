package com.view;

import android.content.DialogInterface;

/**
 * Listener for the pay dialog button labelled cancel. It does nothing, and the dialog just closes.
 */
class ShoppingCarPayCancelListener implements DialogInterface.OnClickListener {
	final ShoppingCarClickListener parent;

	ShoppingCarPayCancelListener(ShoppingCarClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
