/*
 * Feeds the voucher list from list replies. A what of 1 toasts a network failure and ends the
 * refresh. A what of 2 replaces vouchers with the parsed first page and removes the header. A what
 * of 3 appends a page and advances page. The parsed result is kept in the activity's voucherInfo,
 * and the adapter is notified after each data case.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norbevik.MyVoucherListParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class MyVoucherDataHandler extends Handler {

    final MyVoucherActivity activity;

    MyVoucherDataHandler(MyVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.canLoad = true;
        // hasMore is set true on every reply, and case 3 never lowers it.
        activity.hasMore = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                activity.refreshView.onRefreshComplete();
                break;
            case 2:
                String data = (String) msg.obj;
                activity.voucherInfo = MyVoucherListParser.parse(data);
                // The raw ArrayList means element types are not checked here; vouchers receives
                // whatever getVoucherList holds.
                ArrayList list = activity.voucherInfo.getVoucherList();
                if (list != null) {
                    activity.vouchers.clear();
                    activity.vouchers.addAll(list);
                }
                activity.listView.removeHeaderView(activity.headerView);
                activity.adapter.notifyDataSetChanged();
                activity.refreshView.onRefreshComplete();
                // An empty voucher list after refresh switches setMore off; any rows switch it on.
                if (activity.vouchers.size() > 0) {
                    activity.refreshView.setMore(true);
                } else {
                    activity.refreshView.setMore(false);
                }
                break;
            case 3:
                String moreData = (String) msg.obj;
                activity.voucherInfo = MyVoucherListParser.parse(moreData);
                ArrayList moreList = activity.voucherInfo.getVoucherList();
                if (moreList != null) {
                    activity.vouchers.addAll(moreList);
                }
                // page advances even when the extra page was null or empty, e.g. page 2 becomes 3
                // with nothing added.
                activity.page++;
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }

}
