/*
 * Handles the two header buttons of the purchase screen. One opens goods search with a fixed title
 * extra; the other opens the cart when the session is synced and the login screen otherwise.
 */
package com.view;

import android.content.Intent;
import android.view.View;

import com.bean.SessionState;
import com.milatec.hequ.ui.R;

class PurchaseTabClickListener implements View.OnClickListener {
	final PurchaseTabActivity activity;
	
	PurchaseTabClickListener (PurchaseTabActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Clicks from any other view id fall through and do nothing.
		switch (v.getId()) {
		case R.id.purchase_search:
			Intent intent=new Intent(activity.context,GoodsSearchActivity.class);
			intent.putExtra("title", "商品搜索");
			activity.startActivity(intent);
			break;
		case R.id.purchase_other:
			// The flag is read from the session singleton at click time, so a login finished
			// elsewhere counts on the next tap.
			boolean logged = SessionState.getInstance().getSynced();
			if (logged) {
				Intent shoppingCarintent = new Intent();
				shoppingCarintent.setClass(activity.context, ShoppingCarActivity.class);
				activity.startActivity(shoppingCarintent);
			} else {
				Intent loginintent = new Intent();
				loginintent.setClass(activity.context, LoginActivity.class);
				activity.startActivity(loginintent);
			}
			break;
		}
	}

}
