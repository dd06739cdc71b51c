/*
 * Turns any message into a request for page + 1, answered as what 3 so the rows are appended; page
 * itself advances in the data handler.
 */
package com.view;

import android.os.Handler;
import android.os.Message;

class SearchCarLoadMoreHandler extends Handler {
	final SearchCarActivity activity;
	
	SearchCarLoadMoreHandler(SearchCarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.getData(activity.page + 1, 3);
	}

}
