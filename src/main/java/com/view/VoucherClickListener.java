/*
 * Routes taps on the voucher screen by view id: title_back opens SearchVoucherActivity with a
 * title extra, and rv opens MyVoucherActivity when the session is synced or LoginActivity
 * otherwise.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.bean.SessionState;
import com.milatec.hequ.ui.R;

class VoucherClickListener implements View.OnClickListener {
	final VoucherActivity activity;

	VoucherClickListener(VoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			// The intent declared in this case is reused by the rv case, since both cases share
			// the switch's scope.
			Intent intent = new Intent(activity.context,SearchVoucherActivity.class);
			intent.putExtra("title", "0元团");
			activity.startActivity(intent);
			break;
		case R.id.rv:
			if (SessionState.getInstance().getSynced()) {
				intent = new Intent(activity.context, MyVoucherActivity.class);
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity.context, LoginActivity.class);
				activity.startActivity(intent);
			}
			break;
		}
	}

}
