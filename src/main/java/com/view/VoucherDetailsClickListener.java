/*
 * Finishes VoucherDetailsActivity when its title_back view is tapped. Taps on any other view id
 * fall through and do nothing.
 */
package com.view;

import android.view.View;

import com.milatec.hequ.ui.R;

class VoucherDetailsClickListener implements View.OnClickListener {
	final VoucherDetailsActivity activity;

	VoucherDetailsClickListener(VoucherDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			activity.finish();
			break;
		}
	}
}
