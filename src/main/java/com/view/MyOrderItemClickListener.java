/*
 * Opens OrderDetailsActivity for a tapped order item. It passes the item's id as a string,
 * together with the enclosing order's number taken from the activity. Null items are ignored.
 */
package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bean.Orderssub;

class MyOrderItemClickListener implements AdapterView.OnItemClickListener {

    final MyOrderActivity activity;

    MyOrderItemClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj != null) {
            Orderssub orderssub = (Orderssub) obj;
            Intent intent = new Intent();
            intent.setClass(activity.context, OrderDetailsActivity.class);
            // Concatenating with "" makes the id a String extra whatever its numeric type, so it
            // must be read as a string on the other side.
            intent.putExtra("id", "" + orderssub.getId());
            intent.putExtra("number", activity.orderNumber);
            activity.startActivity(intent);
        }
    }

}
