/*
 * Feeds the message list from list-request replies. A what of 1 toasts a network failure and ends
 * the pull-to-refresh. A what of 2 replaces the list with a fresh first page. A what of 3 appends
 * a further page and advances the page counter. Each parsed result is kept in the activity's
 * messages field, and messageAdapter is notified so the list redraws.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.Messagessub;
import com.norbevik.MessageListParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class MessageDataHandler extends Handler {

    final MessageActivity activity;

    MessageDataHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Both flags are reset before the switch; hasMore is narrowed again only in case 3.
        activity.canLoad = true;
        activity.hasMore = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                activity.refreshView.onRefreshComplete();
                break;
            case 2:
                String data = (String) msg.obj;
                activity.messages = MessageListParser.parse(data);
                ArrayList<Messagessub> list = activity.messages.getArrayList();
                // A null list leaves the earlier rows in place instead of clearing them.
                if (list != null) {
                    activity.messageList.clear();
                    activity.messageList.addAll(list);
                }
                // The header view is removed once a first page arrives, whether or not it had
                // rows.
                activity.listView.removeHeaderView(activity.headerView);
                activity.messageAdapter.notifyDataSetChanged();
                activity.refreshView.onRefreshComplete();
                // setMore gets false only when the list ended up empty, e.g. a refresh returning
                // no rows; any rows turn it on.
                if (activity.messageList.size() > 0) {
                    activity.refreshView.setMore(true);
                } else {
                    activity.refreshView.setMore(false);
                }
                break;
            case 3:
                String moreData = (String) msg.obj;
                activity.messages = MessageListParser.parse(moreData);
                ArrayList<Messagessub> moreList = activity.messages.getArrayList();
                if (moreList != null) {
                    activity.messageList.addAll(moreList);
                }
                // page advances after every append, even an empty one. For example, page 1 plus
                // one load-more gives 2. An empty page ends paging.
                activity.hasMore = moreList != null && moreList.size() > 0;
                activity.page++;
                activity.messageAdapter.notifyDataSetChanged();
                break;
        }
    }
}
