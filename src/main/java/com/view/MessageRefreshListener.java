/*
 * Pull-down refresh for the message list: it resets page to 1 and calls getData with that page and
 * 2; load-more does nothing.
 */
package com.view;

import com.pullableview.PullDownListView;

class MessageRefreshListener implements PullDownListView.OnRefreshListener {

    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.getData(activity.page, 2);
    }

    @Override
    public void onLoadMore() {
    }
}
