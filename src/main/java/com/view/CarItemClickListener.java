/*
 * Opens the car dialog screen for a tapped list row. The row's Car object is passed as a
 * serializable extra under the key car.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bean.Car;
import com.dialog.DialogCarActivity;

class CarItemClickListener implements AdapterView.OnItemClickListener {

	final CarActivity activity;

	CarItemClickListener(CarActivity carActivity) {
		this.activity = carActivity;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Car car = (Car) arg0.getItemAtPosition(position);
		// A null item at the tapped position is ignored and nothing is opened.
		if (car != null) {
			Intent intent = new Intent();
			intent.setClass(activity.context, DialogCarActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("car", car);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}

}
