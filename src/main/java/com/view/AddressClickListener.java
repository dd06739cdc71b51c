/*
 * Routes taps on the address list title bar by view id: title_back finishes AddressActivity, and
 * title_other opens AddAddressActivity with a "title" extra that names the add shipping address
 * screen.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.milatec.hequ.ui.R;

class AddressClickListener implements View.OnClickListener {
	final AddressActivity activity;

	AddressClickListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			activity.finish();
			break;
		case R.id.title_other:
			Intent intent = new Intent(activity.context, AddAddressActivity.class);
			intent.putExtra("title", "添加收货地址");
			activity.startActivity(intent);
			break;
		}
	}

}
