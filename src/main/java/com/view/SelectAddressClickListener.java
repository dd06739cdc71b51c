/*
 * Handles the address picker header. Back may return the default address to the caller, and the
 * add button opens the address form under request code 1.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.bean.MyAddress;
import com.milatec.hequ.ui.R;

/**
 * Back returns the first default address when defaultChanged is set. Otherwise no result
 * is set.
 */
class SelectAddressClickListener implements View.OnClickListener {
	final SelectAddressActivity activity;
	
	SelectAddressClickListener (SelectAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			if (activity.defaultChanged) {
				// If no row is default, result 3 is still set, with an intent that has no extras.
				Intent intent = new Intent();
				int size = activity.addressList.size();
				for (int i = 0; i < size; i++) {
					MyAddress address = (MyAddress) activity.addressList.get(i);
					// The first default row wins; for example, rows A, B (default) and C (default)
					// return B.
					if (address.isDefault()) {
						intent.putExtra("addressId", address.getId());
						intent.putExtra("address", address.getAddress());
						break;
					}
				}
				activity.setResult(3, intent);
			}
			activity.finish();
			break;
		case R.id.title_other:
			Intent intent=new Intent(activity.context,AddAddressActivity.class);
			intent.putExtra("title", "添加收货地址");
			// The form's result comes back to this activity under request code 1.
			activity.startActivityForResult(intent, 1);
			break;
		}
	}

}
