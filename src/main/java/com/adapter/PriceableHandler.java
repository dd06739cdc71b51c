/*
 * Receives the cart request results sent for PriceableAdapter: what 1 undoes the last check tap
 * and shows a network toast, and what 2 parses the reply and writes freight, total, head price and
 * discount into the ShoppingCarActivity footer.
 */
package com.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.CartReply;
import com.norbevik.CartParser;
import com.milatec.hequ.ui.R;
import com.view.ShoppingCarActivity;

class PriceableHandler extends Handler {
	
	final PriceableAdapter adapter;
	PriceableHandler(PriceableAdapter adapter) {
		this.adapter=adapter;
		
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Lets requestPriceables send again, whatever the outcome.
		adapter.requesting = true;
		switch (msg.what) {
		// Type 1 reverts the last tap's selected toggle on selectedItem and shows the network
		// failure toast.
		case 1:
			// Depends on PriceableSelectListener setting selectedItem before the request.
			adapter.selectedItem.selected = !adapter.selectedItem.selected;
			Toast.makeText(adapter.context,
					adapter.context.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			break;
		case 2:
			CartReply envelope = CartParser.parse((String) msg.obj);
			if (envelope != null) {
				// A freight of zero or less shows free shipping instead of a price.
				if(envelope.cart.freight<=0.0){
					((ShoppingCarActivity)adapter.context).shoppint_footer_freight.setText("免运费");
				} else {
					((ShoppingCarActivity)adapter.context).shoppint_footer_freight.setText("￥" + envelope.cart.freight);
				}
				((ShoppingCarActivity)adapter.context).shoppint_total_price.setText("￥ " + envelope.cart.totalPrice);
				((ShoppingCarActivity)adapter.context).shoppint_head_price.setText("￥ " + envelope.cart.headPrice);
				((ShoppingCarActivity)adapter.context).shoppint_footer_discount.setText("减￥"+envelope.cart.discount);
			}
			break;
		}
		// Redraws the rows, so a reverted check state shows again.
		adapter.notifyDataSetChanged();
	}
}
