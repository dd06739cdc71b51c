/*
 * Feeds the mobile list screen from list replies. A what of 1 toasts a network failure and ends
 * the refresh. A what of 2 replaces mobileList with the parsed first page and removes the header.
 * A what of 3 appends a page and advances page. The parsed result is kept in the activity's
 * mobiles field, and the adapter is notified after each data case.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.Mobilesub;
import com.norbevik.MobileListParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class MobileDataHandler extends Handler {

    final MobileActivity activity;

    MobileDataHandler(MobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.canLoad = true;
        // hasMore is set true on every reply, and case 3 never lowers it, so even an empty extra
        // page leaves it true.
        activity.hasMore = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                activity.refreshView.onRefreshComplete();
                break;
            case 2:
                String data = (String) msg.obj;
                activity.mobiles = MobileListParser.parse(data);
                ArrayList<Mobilesub> list = activity.mobiles.getArray();
                // A null list keeps the previous rows instead of clearing them.
                if (list != null) {
                    activity.mobileList.clear();
                    activity.mobileList.addAll(list);
                }
                activity.listView.removeHeaderView(activity.headerView);
                activity.adapter.notifyDataSetChanged();
                activity.refreshView.onRefreshComplete();
                // An empty list after refresh turns setMore off; one or more rows turn it on.
                if (activity.mobileList.size() > 0) {
                    activity.refreshView.setMore(true);
                } else {
                    activity.refreshView.setMore(false);
                }
                break;
            case 3:
                String moreData = (String) msg.obj;
                activity.mobiles = MobileListParser.parse(moreData);
                ArrayList<Mobilesub> moreList = activity.mobiles.getArray();
                if (moreList != null) {
                    activity.mobileList.addAll(moreList);
                }
                // page advances even when moreList is null or empty; e.g. page 1 with an empty
                // load-more becomes 2.
                activity.page++;
                activity.adapter.notifyDataSetChanged();
                break;
        }

    }
}
