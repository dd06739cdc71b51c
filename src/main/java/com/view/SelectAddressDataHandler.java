/*
 * Fills the address picker from the address list reply. what 1 shows a network failure. what 2
 * parses the addresses and, when the activity holds a current address, sets each default flag from
 * it before showing the rows.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.MyAddress;
import com.norbevik.AddressListParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class SelectAddressDataHandler extends Handler {
	final SelectAddressActivity activity;
	
	SelectAddressDataHandler(SelectAddressActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		activity.canLoad = true;
		switch (message.what) {
		case 1:
			Toast.makeText(activity.context,
					activity.getString(R.string.networkfail),
					Toast.LENGTH_LONG).show();
			break;
		case 2:
			String resultJson = (String) message.obj;
			// Cleared before parsing, so a reply replaces every row.
			activity.addressList.clear();
			ArrayList<MyAddress> addresses = AddressListParser.parse(resultJson);
			// currentAddress must be non-null; when it is empty, the parsed default flags are
			// kept.
			if (activity.currentAddress.length() > 0) {
				int size=addresses.size();
				for(int i=0; i<size; i++){
					MyAddress myAddress=addresses.get(i);
					// Each entry whose address text equals the current one becomes default, so
					// duplicate texts are all marked and every other entry is cleared.
					if(activity.currentAddress.equals(myAddress.getAddress())){
						myAddress.setDefault(true);
					}else{
						myAddress.setDefault(false);
					}
				}
			}
			activity.addressList.addAll(addresses);
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}

}
