package com.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bean.Priceable;
import com.milatec.hequ.ui.R;

class PriceableSelectListener implements View.OnClickListener {

	final PriceableAdapter adapter;
	final Priceable item ;
	final ImageView imgView ;

	PriceableSelectListener(PriceableAdapter adapter,final Priceable item ,
			ImageView imgView) {
		this.adapter = adapter;
		this.item = item ;
		this.imgView = imgView;
	}

	@Override
	public void onClick(View v) {
		// The icon switches before selected flips, so it shows the new state. selectedItem is kept
		// so the handler can undo the flip on failure.
		if (item.selected) {
			imgView.setImageResource(R.drawable.check_off);
		} else {
			imgView.setImageResource(R.drawable.check_on);
		}
		item.selected = !item.selected;
		adapter.selectedItem = item;
		adapter.requestPriceables();
	}
}
