/*
 * Opens the address form for a tapped row of the address list and hands it that row's MyAddress,
 * so the form can start from the existing entry.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bean.MyAddress;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final AddressActivity activity;
	
	AddressItemClickListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyAddress address=(MyAddress) parent.getItemAtPosition(position);
		// A null item opens nothing.
		if (address!=null) {
			Intent intent=new Intent(activity.context,AddAddressActivity.class);
			intent.putExtra("title", "添加收货地址");
			Bundle bundle=new Bundle();
			// Passed through putSerializable, so MyAddress must be Serializable.
			bundle.putSerializable("MyAddress", address);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		
		}
	}

}
