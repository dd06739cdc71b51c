package com.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.ItemEnvelope;
import com.norbevik.JsonParser;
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
		// Any reply reopens requestPriceables, whatever its type.
		adapter.requesting = true;
		switch (msg.what) {
		// Type 1 reverts the last tap's favorite toggle on selectedItem and shows the network
		// failure toast.
		case 1:
			adapter.selectedItem.favorite = !adapter.selectedItem.favorite;
			Toast.makeText(adapter.context,
					adapter.context.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			break;
		case 2:
			// A null envelope leaves the footer text unchanged.
			ItemEnvelope envelope = JsonParser.parseItemEnvelope((String) msg.obj);
			if (envelope != null) {
				// A freight of zero or less shows 免运费 instead of an amount.
				if(envelope.region.freight<=0.0){
					((ShoppingCarActivity)adapter.context).shoppint_footer_freight.setText("免运费");
				} else {
					((ShoppingCarActivity)adapter.context).shoppint_footer_freight.setText("￥" + envelope.region.freight);
				}
				((ShoppingCarActivity)adapter.context).shoppint_total_price.setText("￥ " + envelope.region.totalPrice);
				((ShoppingCarActivity)adapter.context).shoppint_head_price.setText("￥ " + envelope.region.headPrice);
				((ShoppingCarActivity)adapter.context).shoppint_footer_discount.setText("减￥"+envelope.region.discount);
			}
			break;
		}
		// Always redraws, so a reverted check icon appears at once.
		adapter.notifyDataSetChanged();
	}
}
