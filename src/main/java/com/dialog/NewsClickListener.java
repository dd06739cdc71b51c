/*
 * Dismisses the DialogNews it was built with on any click of a view it is attached to.
 */
package com.dialog;

import android.view.View;

/**
 * The location row (lin_loaction) closes the picker, which the back key cannot.
 */
class NewsClickListener implements View.OnClickListener {
	final DialogNews dialog;

	NewsClickListener(DialogNews dialognews) {
		dialog = dialognews;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
