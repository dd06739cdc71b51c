/*
 * Starts a voucher search on the keyboard's search action. A non-empty keyword is sent as a GET to
 * the voucher list URL with a limit of 20, and the reply reaches the activity handler as what 2,
 * which replaces the list.
 */
package com.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.comm.ApiUrls;
import com.comm.HttpRequester;

import java.util.TreeMap;

class SearchVoucherEditorActionListener implements TextView.OnEditorActionListener {
	final SearchVoucherActivity activity;
	
	SearchVoucherEditorActionListener (SearchVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the search action is consumed; other actions return false.
		boolean handle = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			handle = true;
			String keywords = activity.searchEdit.getText().toString();
			if (keywords != null && keywords.length() > 0) {
				// canLoad stays false until the data handler gets a reply. Searches made meanwhile
				// are dropped without notice.
				if (activity.canLoad) {
					activity.canLoad = false;
					String url = ApiUrls.ticketListAll;
					TreeMap<String, String> params = new TreeMap<String, String>();
					params.put("keyword", keywords);
					// No page parameter is sent, so each search asks for a single batch with limit
					// 20.
					params.put("limit", "20");
					HttpRequester.sendGet(url, params, activity.handler, 2);
				}
			} else {
				// An empty keyword shows a toast and sends nothing.
				Toast.makeText(activity.context, "搜索关键字不能为空", Toast.LENGTH_LONG).show();
			}
		}
		return handle;
	}

}
