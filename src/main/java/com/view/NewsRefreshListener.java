/*
 * Pull-down refresh for the news list: it resets page to 1 and calls getListData with that page
 * and 2; load-more does nothing.
 */
package com.view;

import com.pullableview.PullDownListView;

class NewsRefreshListener implements PullDownListView.OnRefreshListener {

    final NewsActivity activity;

    NewsRefreshListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.getListData(activity.page, 2);
    }

    @Override
    public void onLoadMore() {
    }
}
