/*
 * Opens DialogAddressActivity for a long-pressed address row, passing the row's MyAddress as a
 * Serializable extra under "myAddress" and starting it for a result with request code 1.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bean.MyAddress;
import com.dialog.DialogAddressActivity;

class AddressItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final AddressActivity activity;

	AddressItemLongClickListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Set before the dialog opens, so selectedPosition holds the pressed row while the dialog
		// is showing.
		activity.selectedPosition = position;
		MyAddress myAddress = (MyAddress) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(activity.context, DialogAddressActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("myAddress", myAddress);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 1);
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
