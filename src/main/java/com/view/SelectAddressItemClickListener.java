/*
 * Returns the tapped address to the caller as addressId and address extras with result code 3, the
 * same as the back button, then closes the picker; a null item does nothing.
 */
package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bean.MyAddress;

class SelectAddressItemClickListener implements AdapterView.OnItemClickListener {
	final SelectAddressActivity activity;
	
	SelectAddressItemClickListener(SelectAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 MyAddress address= (MyAddress) parent.getItemAtPosition(position);
		 if (address!=null) {
			Intent intent =new Intent();
			intent.putExtra("addressId", address.getId());
			intent.putExtra("address", address.getAddress());
			activity.setResult(3, intent);
			activity.finish();
		       
		}
	}

}
