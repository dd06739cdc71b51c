/*
 * Opens GoodsColorActivity for the tapped spec row, passing the whole specList and the row's
 * index, and waits for its result under request code 1.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class GoodsSpecsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsDetailsActivity activity;

    GoodsSpecsItemClickListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent();
        intent.setClass(activity.context, GoodsColorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("GoodsSpecs", activity.specList);
        // The row index is shifted down by one; for example, tapping row 3 sends position 2.
        bundle.putInt("position", arg2 - 1);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }
}
