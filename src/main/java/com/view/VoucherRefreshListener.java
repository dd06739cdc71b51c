/*
 * A pull-down refresh restarts at page 1 and calls getData with 2, the code VoucherActivityHandler
 * treats as replacing the list.
 */
package com.view;

import com.pullableview.PullDownListView;

class VoucherRefreshListener implements PullDownListView.OnRefreshListener {
	final VoucherActivity activity;

	VoucherRefreshListener(VoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.current_page = 1;
		activity.getData(activity.current_page, 2);
	}

	@Override
	public void onLoadMore() {
	}
}
