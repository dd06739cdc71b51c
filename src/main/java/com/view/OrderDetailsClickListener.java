/*
 * Handles OrderDetailsActivity's back button and its title image, which opens
 * DialogOrderDetailsActivity with the loaded order details.
 */
package com.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dialog.DialogOrderDetailsActivity;
import com.milatec.hequ.ui.R;

class OrderDetailsClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    OrderDetailsClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.finish();
                break;
            case R.id.title_img:
                Intent intent = new Intent();
                intent.setClass(activity.context, DialogOrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // orderDetails is filled by OrderDetailsHandler and sent as a Serializable extra
                // under the key orderDetails. A tap before the reply arrives passes whatever the
                // field holds at that moment.
                bundle.putSerializable("orderDetails", activity.orderDetails);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            default:
                break;
        }

    }

}
