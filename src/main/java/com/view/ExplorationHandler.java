/*
 * Applies paged product list replies to the exploration screen. Message what 1 is a failed network
 * call, what 2 is a first-page reload that replaces the list, and what 3 is a further page
 * appended to it. Each reply ends the pull-to-refresh indicator except the append, and only the
 * reload updates whether more can be loaded.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.ProductDetail;
import com.norbevik.ExplorationParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class ExplorationHandler extends Handler {

	final ExplorationActivity activity;

	ExplorationHandler(ExplorationActivity explorationActivity) {
		this.activity = explorationActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Set before the switch, so they are also set after a failure.
		activity.canLoad = true;
		// hasMore is set to true on every message, including a failure.
		activity.hasMore = true;

		switch (msg.what) {

		case 1:
			Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
			// The pull-down indicator must be stopped on failure too, or it would keep spinning.
			activity.refreshView.onRefreshComplete();
			break;

		case 2: {
			String result = (String) msg.obj;

			// The whole parsed page is kept on the activity, replacing any earlier one.
			activity.itemPage = ExplorationParser.parse(result);
			ArrayList<ProductDetail> items = activity.itemPage.getList();
			// A page without a list leaves the current rows as they are instead of clearing them.
			if (items != null) {
				activity.itemData.clear();
				// addHeadItem runs after the clear and before the new items, so the head item
				// always sits at the first data position.
				activity.addHeadItem();
				activity.itemData.addAll(items);
			}

			// The header view is removed before the adapter is told to redraw.
			activity.listView.removeHeaderView(activity.headerView);
			activity.adapter.notifyDataSetChanged();

			activity.refreshView.onRefreshComplete();

			// With a head item added, the list is non-empty whenever the reply had a list, so
			// load-more is enabled in that case.
			if (activity.itemData.size() > 0) {
				activity.refreshView.setMore(true);
			} else {
				activity.refreshView.setMore(false);
			}

			break;
		}
		case 3: {
			String result = (String) msg.obj;
			activity.itemPage = ExplorationParser.parse(result);
			ArrayList<ProductDetail> items = activity.itemPage.getList();
			if (items != null) {
				activity.itemData.addAll(items);
			}

			// page advances only when an appended page arrives, so a reload followed by an append
			// moves from 1 to 2.
			activity.page = activity.page + 1;
			activity.adapter.notifyDataSetChanged();

			break;
		}
		}
	}
}
