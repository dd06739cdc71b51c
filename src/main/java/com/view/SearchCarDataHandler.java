/*
 * Applies car search replies to the list. what 1 is a network failure, what 2 is a first page that
 * replaces the rows, and what 3 is a following page that is appended to them.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.SearchCarsub;
import com.norbevik.SearchCarParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class SearchCarDataHandler extends Handler {
	final SearchCarActivity activity;
	
	SearchCarDataHandler(SearchCarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// Setting canLoad back to true on every reply lets the next search through, and a page
		// skipped while this request was out can be asked for again.
		activity.canLoad = true;
		// hasMore is also reset on every reply, failures included.
		activity.hasMore = true;
		switch (message.what) {
		case 1:
			Toast.makeText(activity.context,
					activity.getString(R.string.networkfail),
					Toast.LENGTH_LONG).show();
			activity.refreshView.onRefreshComplete();
			break;
		case 2:
			String resultJson = (String) message.obj;
			activity.carData = SearchCarParser.parse(resultJson);
			ArrayList<SearchCarsub> list = activity.carData.getArrayList();
			// A null list keeps the previous rows instead of clearing them.
			if (list != null) {
				activity.dataList.clear();
				activity.dataList.addAll(list);
			}
			// The header view is removed after any first-page reply is parsed.
			activity.listView.removeHeaderView(activity.headerView);
			activity.adapter.notifyDataSetChanged();
			
			activity.refreshView.onRefreshComplete();
			// The more flag follows whether any rows are shown; for example, 0 rows sets it false.
			if (activity.dataList.size() > 0) {
				activity.refreshView.setMore(true);
			} else {
				activity.refreshView.setMore(false);
			}
			break;
		case 3:
			resultJson = (String) message.obj;
			activity.carData = SearchCarParser.parse(resultJson);
			list = activity.carData.getArrayList();
			if (list != null) {
				activity.dataList.addAll(list);
			}
			// page advances only here, once an appended page arrives. From page 1, a load-more
			// asks for 2 and success makes page 2; a failure leaves it at 1, so the same page is
			// asked for again.
			activity.page++;
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}

}
