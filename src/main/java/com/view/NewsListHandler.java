/*
 * Applies news-list responses to NewsActivity, first dismissing the loading dialog if it is
 * showing. Code 1 shows the failure toast and ends the refresh. Code 2 replaces listItems with the
 * parsed first page, removes the list header and refreshes, turning more-loading on only when the
 * list is non-empty. Code 3 appends the next page and advances page by one.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.Articlesub;
import com.norbevik.NewsParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class NewsListHandler extends Handler {
    final NewsActivity activity;

    NewsListHandler(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // Set before the switch, so they are set for every message, failures included.
        activity.canLoadList = true;
        activity.canLoadMore = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                activity.refreshView.onRefreshComplete();
                break;
            case 2:
                String firstResult = (String) msg.obj;
                // listData is replaced on each reply. When getArticles returns null, listItems
                // keeps its old entries, but the header is still removed and the view still
                // refreshed.
                activity.listData = NewsParser.parse(firstResult);
                ArrayList<Articlesub> articles = activity.listData.getArticles();
                if (articles != null) {
                    activity.listItems.clear();
                    activity.listItems.addAll(articles);
                }
                activity.listView.removeHeaderView(activity.listHeader);
                activity.newsListAdapter.notifyDataSetChanged();
                activity.refreshView.onRefreshComplete();
                if(activity.listItems.size() > 0){
                    activity.refreshView.setMore(true);
                }else{
                    activity.refreshView.setMore(false);
                }

                break;
            case 3:
                String secondResult = (String) msg.obj;
                activity.listData = NewsParser.parse(secondResult);
                ArrayList<Articlesub> newDatas = activity.listData.getArticles();
                if (newDatas != null) {
                    activity.listItems.addAll(newDatas);
                }
                // Incremented on every code 3 reply, whether or not any articles came back.
                activity.page += 1;
                activity.newsListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
