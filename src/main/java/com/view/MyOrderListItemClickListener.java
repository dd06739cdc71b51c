/*
 * Opens MyOrderActivity for a tapped order record, passing its id as a string together with its
 * pay status and number. Null items are ignored.
 */
package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bean.RecordBean;

class MyOrderListItemClickListener implements AdapterView.OnItemClickListener {

    final MyAllOderListAtivity activity;

    MyOrderListItemClickListener(MyAllOderListAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj != null) {
            RecordBean ordersBean = (RecordBean) obj;
            Intent intent = new Intent();
            intent.setClass(activity.context, MyOrderActivity.class);
            // The id is turned into a String by concatenation, so the order screen receives a
            // string extra whatever the id's type.
            intent.putExtra("id", "" + ordersBean.getId());
            // payStatus and number come from the record's getPayStatus and getNumber.
            intent.putExtra("payStatus", ordersBean.getPayStatus());
            intent.putExtra("number", ordersBean.getNumber());
            activity.startActivity(intent);
        }
    }

}
