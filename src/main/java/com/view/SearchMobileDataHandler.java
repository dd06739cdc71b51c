/*
 * Applies phone search replies to the list. what 1 is a network failure, what 2 is a first page
 * that replaces the rows, and what 3 is a following page appended to them.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.SearchMobilesub;
import com.norbevik.SearchMobileParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

class SearchMobileDataHandler extends Handler {
	final SearchMobileActivity activity;
	
	SearchMobileDataHandler(SearchMobileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// canLoad and canLoadMore go back to true on every reply, including a failure.
		activity.canLoad = true;
		activity.canLoadMore = true;
		switch (message.what) {
		case 1:
			Toast.makeText(activity.context,
					activity.getString(R.string.networkfail),
					Toast.LENGTH_LONG).show();
			// The refresh spinner is stopped here and after a first page, but not after an
			// appended page.
			activity.refreshView.onRefreshComplete();
			break;
		case 2:
			String resultJson = (String) message.obj;
			activity.phoneData = SearchMobileParser.parse(resultJson);
			ArrayList<SearchMobilesub> list = activity.phoneData.getList();
			// A null list leaves the rows from the previous reply in place.
			if(list != null){
				activity.dataList.clear();
				activity.dataList.addAll(list);
			}
			// The header view is removed after any first-page reply.
			activity.listView.removeHeaderView(activity.headerView);	
			activity.adapter.notifyDataSetChanged();
			
			activity.refreshView.onRefreshComplete();
			// More loading is enabled only while the list has rows.
			if(activity.dataList.size() > 0){
				activity.refreshView.setMore(true);
			}else{
				activity.refreshView.setMore(false);
			}
			 activity.listView.setSelected(true);
			break;
		case 3:
			resultJson = (String) message.obj;
			activity.phoneData = SearchMobileParser.parse(resultJson);
			list = activity.phoneData.getList();
			if(list != null){
				activity.dataList.addAll(list);
			}
			// page grows only once an appended page arrives, so a failed load-more asks for the
			// same page again. For example, page 2 asks for 3, and success makes page 3.
			activity.page ++;
			activity.adapter.notifyDataSetChanged();
			 activity.listView.setSelected(true);
			break;
		}
	}


}
