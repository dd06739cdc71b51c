/*
 * Connects the pull-down list to the exploration screen: a pull resets page to 1 and calls getData
 * with that page and 2, and the load-more callback does nothing.
 */
package com.view;

import com.pullableview.PullDownListView;

class ExplorationRefreshListener implements PullDownListView.OnRefreshListener {

	final ExplorationActivity activity;

	ExplorationRefreshListener(ExplorationActivity explorationActivity) {
		this.activity = explorationActivity;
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
