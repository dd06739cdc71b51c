/*
 * Fills the cart screen from the cart reply. what 1 shows a network failure. what 2 parses the
 * cart and updates the item list, the empty-state view, the price labels and the footer list of
 * discounts.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.adapter.PriceableAdapter;
import com.bean.CartReply;
import com.norbevik.CartParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class ShoppingCarDataHandler extends Handler {
	final ShoppingCarActivity activity;
	
	ShoppingCarDataHandler(ShoppingCarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// canRequest goes back to true on every reply, including a failure.
		activity.canRequest = true;
		switch (message.what) {
		case 1:
			Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			break;
		case 2:
			String resultJson = (String) message.obj;
			// Cleared before parsing, so old items never mix with a new reply.
			activity.cartItems.clear();
			CartReply reply = CartParser.parse(resultJson);
			// reply.cart is read without a check, so a non-null reply must carry a cart.
			if (reply != null) {
				ArrayList items = reply.cart.items;
				if (items != null) {
					activity.cartItems.addAll(items);
						// An empty cart shows noDataText and hides the list and bottom bar; one or
						// more items do the reverse.
						if(activity.cartItems.size()>0){
							activity.noDataText.setVisibility(View.GONE);
							activity.bottomLayout.setVisibility(View.VISIBLE);
							activity.listView.setVisibility(View.VISIBLE);
						}else{
							activity.noDataText.setVisibility(View.VISIBLE);
							activity.bottomLayout.setVisibility(View.GONE);
							activity.listView.setVisibility(View.GONE);
						}
					activity.cartAdapter.notifyDataSetChanged();
				}
				// A freight of zero or below shows a free-shipping label instead of an amount.
				if (reply.cart.freight <= 0) {
					activity.shoppint_footer_freight.setText("免运费");
				} else {
					activity.shoppint_footer_freight.setText("￥"+reply.cart.freight);
				}
				activity.shoppint_total_price.setText("￥ "+reply.cart.totalPrice);
				activity.shoppint_head_price.setText("￥ "+reply.cart.headPrice);
				activity.shoppint_footer_discount.setText("减￥"+reply.cart.discount);
				activity.priceableArrayList.clear();
				// A new adapter is made only when discounts exist; otherwise the previous one
				// stays over the now empty list. The activity must therefore have created
				// priceablesAdapter before a reply without discounts arrives.
				if (reply.cart.priceables != null && reply.cart.priceables.size() > 0) {
					activity.priceableArrayList.addAll(reply.cart.priceables);
					activity.priceablesAdapter = new PriceableAdapter(activity.context, R.layout.priceableitem, activity.priceableArrayList);
					activity.footerListView.setAdapter(activity.priceablesAdapter);
				}
				// Runs for every reply, also one without discounts, after any new adapter is set, so
				// the sizing sees the current rows.
				activity.priceablesAdapter.notifyDataSetChanged();
				activity.setListViewHeightBasedOnChildren(activity.footerListView);
				// The order sends the discounts ticked in this reply.
				activity.priceablesAdapter.buildPriceablesJson();
			}
			break;
		default:
			break;
		}
	}

}
