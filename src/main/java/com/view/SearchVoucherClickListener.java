/*
 * Handles the voucher search header. Back closes the screen; the rv view opens the cart when the
 * session is synced and the login screen when it is not.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.bean.SessionState;
import com.milatec.hequ.ui.R;

class SearchVoucherClickListener implements View.OnClickListener {
	final SearchVoucherActivity activity;
	
	SearchVoucherClickListener(SearchVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			activity.finish();
			break;
		case R.id.rv:
			// The synced flag is read from the session singleton at click time, so a login made
			// since the screen opened counts.
			boolean logged = SessionState.getInstance().getSynced();
			if (logged) {
				Intent intent = new Intent();
				intent.setClass(activity.context, ShoppingCarActivity.class);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(activity.context, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		}
	}

}
