/*
 * Opens GoodsDetailsActivity for the tapped search result, passing the product's id as a string
 * and its name as the title.
 */
package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bean.ProductInfo;

class GoodsSearchItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsSearchActivity activity;

    GoodsSearchItemClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The item is read through the AdapterView, so the cast relies on the adapter holding
        // ProductInfo objects.
        ProductInfo goods = (ProductInfo) arg0.getItemAtPosition(arg2);
        // A null item is ignored; the detail page gets id from getId and title from
        // getName.
        if (goods != null) {
            Intent intent = new Intent();
            intent.setClass(activity.context, GoodsDetailsActivity.class);
            intent.putExtra("id", goods.getId() + "");
            intent.putExtra("title", goods.getName());
            activity.startActivity(intent);
        }
    }
}
