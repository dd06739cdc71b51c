package com.view;

import android.content.Intent;
import android.view.View;

import com.milatec.hequ.ui.R;
import com.bean.SessionState;

class VoucherListDetailsClickListener implements View.OnClickListener {
	final VoucherListDetailsActivity activity;

	VoucherListDetailsClickListener(VoucherListDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.title_back:
			activity.finish();
			break;
		// Claiming needs a synced session, and does nothing until voucherInfo is loaded, since its
		// payload id is read here.
		case R.id.voucherdetails_btn:
			if (SessionState.getInstance().getSynced()) {
				if (activity.voucherInfo != null)
					activity.claimVoucher(activity.voucherInfo.payload.id, activity.voucherInfo);
			} else {
				intent = new Intent();
				intent.setClass(activity.context, LoginActivity.class);
				activity.context.startActivity(intent);
			}
			break;
		}
	}
}
