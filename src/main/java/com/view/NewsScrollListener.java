/*
 * Collapses NewsActivity's category grid whenever the list's scroll state changes and shows
 * gridControl in its place; NewsClickListener reverses this. onScroll does nothing.
 */
package com.view;

import android.view.View;
import android.widget.AbsListView;

class NewsScrollListener implements AbsListView.OnScrollListener {
    final NewsActivity activity;

    NewsScrollListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Runs on any state change, including the return to idle.
        activity.gridControl.setVisibility(View.VISIBLE);
        activity.newsGridView.setVisibility(View.GONE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

}
