/*
 * Makes the tapped pay way the only selected one in PayWaysActivity and refreshes the list;
 * PayHandler reads this flag after a successful order.
 */
package com.view;

import android.view.View;
import android.widget.AdapterView;

import com.bean.PayWay;

class PayWaysItemClickListener implements AdapterView.OnItemClickListener {
    final PayWaysActivity activity;

    PayWaysItemClickListener(PayWaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        int size = activity.payWays.size();
        for (int i = 0; i < size; i++) {
            PayWay info = (PayWay) activity.payWays.get(i);
            // position indexes payWays directly, so the adapter must list them in the same order.
            // A position outside the list leaves every way unselected.
            if (i == position) {
                info.setSelected(true);
            } else {
                info.setSelected(false);
            }
        }
        activity.adapter.notifyDataSetChanged();
    }

}
