/*
 * Opens DialogShoppingCarActivity for a long-pressed cart row, passing its GoodsCar under
 * "goodsCar" and waiting for a result under request code 1, the same code the tap listener uses.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bean.GoodsCar;
import com.dialog.DialogShoppingCarActivity;

class ShoppingCarItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final ShoppingCarActivity activity;

	ShoppingCarItemLongClickListener(ShoppingCarActivity activity) {
		this.activity = activity;
    }

	@Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
	    // Unlike the tap listener, this one does not filter out a null item and passes it on as it
	    // is.
	    GoodsCar goods = (GoodsCar) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setClass(activity.context, DialogShoppingCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsCar", goods);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
	    // Returning true consumes the press, so the tap listener does not also fire.
	    return true;
    }

}
