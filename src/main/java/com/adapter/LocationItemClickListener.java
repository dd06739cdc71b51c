package com.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.bean.Merchant;

/**
 * Passes the tapped grid cell's Merchant to the adapter's callback. Null items are ignored, and
 * the callback must be non-null.
 */
class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final LocationAdapter adapter;

    LocationItemClickListener(LocationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Merchant info = (Merchant) parent.getItemAtPosition(position);
        if (null != info) {
            adapter.callback.onSelected(info);
        }
    }
}
