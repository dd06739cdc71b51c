/*
 * Feeds the all-orders list from list replies. A what of 1 toasts a network failure and ends the
 * refresh. A what of 2 replaces orderList with the parsed first page and removes the header. A
 * what of 3 appends a page and advances page. The parsed result is kept in the activity's orders
 * field, and the adapter is notified after each data case.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.RecordBean;
import com.norbevik.OrderListParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class MyOrderListDataHandler extends Handler {

    final MyAllOderListAtivity activity;

    MyOrderListDataHandler(MyAllOderListAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.canLoad = true;
        // hasMore is set true on every reply and never lowered here, so an empty extra page does
        // not stop paging.
        activity.hasMore = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                activity.refreshView.onRefreshComplete();
                break;
            case 2:
                String data = (String) msg.obj;
                activity.orders = OrderListParser.parse(data);
                ArrayList<RecordBean> list = activity.orders.getOrderList();
                // A null list leaves the earlier orders shown instead of clearing them.
                if (list != null) {
                    activity.orderList.clear();
                    activity.orderList.addAll(list);
                }
                activity.listView.removeHeaderView(activity.headerView);
                activity.adapter.notifyDataSetChanged();
                activity.refreshView.onRefreshComplete();
                // setMore is off only when the refreshed list is empty, e.g. a user with no
                // orders.
                if (activity.orderList.size() > 0) {
                    activity.refreshView.setMore(true);
                } else {
                    activity.refreshView.setMore(false);
                }
                break;
            case 3:
                String moreData = (String) msg.obj;
                activity.orders = OrderListParser.parse(moreData);
                ArrayList<RecordBean> moreList = activity.orders.getOrderList();
                if (moreList != null) {
                    activity.orderList.addAll(moreList);
                }
                // page advances even when the appended page was null or empty, e.g. from 3 to 4
                // with nothing added.
                activity.page++;
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
