package com.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bean.PlaceInfo;
import com.milatec.hequ.ui.R;

class PriceableSelectListener implements View.OnClickListener {

	final PriceableAdapter adapter;
	final PlaceInfo item ;
	final ImageView imgView ;

	PriceableSelectListener(PriceableAdapter adapter,final PlaceInfo item ,
			ImageView imgView) {
		this.adapter = adapter;
		this.item = item ;
		this.imgView = imgView;
	}

	@Override
	public void onClick(View v) {
		// The icon switches before favorite flips, so it shows the new state. selectedItem is kept
		// so the handler can undo the flip on failure.
		if (item.favorite) {
			imgView.setImageResource(R.drawable.check_off);
		} else {
			imgView.setImageResource(R.drawable.check_on);
		}
		item.favorite = !item.favorite;
		adapter.selectedItem = item;
		adapter.requestPriceables();
	}
}
