/*
 * Fills a single order's item list. A what of 1 toasts a network failure. A what of 2 replaces
 * orderItems with the parsed items, and a what of 3 appends them. Both data cases notify the
 * adapter. This handler keeps no page counter and touches no refresh view.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.Orderssub;
import com.norbevik.OrderGoodsParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class MyOrderDataHandler extends Handler {

    final MyOrderActivity activity;

    MyOrderDataHandler(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // canLoad is reopened on every reply, failure included, so another load can be sent.
        activity.canLoad = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;
            case 2:
                String data = (String) msg.obj;
                ArrayList<Orderssub> list = OrderGoodsParser.parse(data);
                // An empty parse result keeps the previous items instead of clearing them; e.g. a
                // reload returning no items leaves the old rows shown.
                if (list.size() > 0) {
                    activity.orderItems.clear();
                    activity.orderItems.addAll(list);
                }
                activity.adapter.notifyDataSetChanged();
                break;
            case 3:
                String moreData = (String) msg.obj;
                ArrayList<Orderssub> moreList = OrderGoodsParser.parse(moreData);
                if (moreList.size() > 0) {
                    activity.orderItems.addAll(moreList);
                }
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
