/*
 * Opens GoodsDetailsActivity for a tapped cart row, passing the GoodsCar under "goodsCar" and
 * isFromShoppingCar set to true, and expects a result under request code 1.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bean.GoodsCar;

class ShoppingCarItemClickListener implements AdapterView.OnItemClickListener {
	final ShoppingCarActivity activity;

	ShoppingCarItemClickListener(ShoppingCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GoodsCar goods = (GoodsCar) parent.getItemAtPosition(position);
		// Rows whose item is null open nothing.
		if (goods != null) {
			Intent intent = new Intent();
			intent.setClass(activity.context, GoodsDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("goodsCar", goods);
			bundle.putBoolean("isFromShoppingCar", true);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		}
	}

}
