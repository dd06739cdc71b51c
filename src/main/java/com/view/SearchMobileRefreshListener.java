/*
 * Pull-to-refresh on the phone list resets paging to 1 and requests that page as what 2, so the
 * reply replaces every row.
 */
package com.view;

import com.pullableview.PullDownListView;

class SearchMobileRefreshListener implements PullDownListView.OnRefreshListener {
	final SearchMobileActivity activity;
	
	SearchMobileRefreshListener(SearchMobileActivity activity) {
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
