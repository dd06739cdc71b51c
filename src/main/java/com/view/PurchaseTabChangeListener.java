/*
 * Keeps an arrow marker visible under only the selected purchase tab. Tab ids are matched against
 * two string resources, and the tab views are read by fixed index, 0 and 1.
 */
package com.view;

import android.view.View;
import android.widget.TabHost;

import com.milatec.hequ.ui.R;

class PurchaseTabChangeListener implements TabHost.OnTabChangeListener {
	final PurchaseTabActivity activity;
	
	PurchaseTabChangeListener (PurchaseTabActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTabChanged(String tabId) {
		// Tabs must be added with these strings as their ids; any other id leaves both arrows as
		// they were.
		if (tabId.equals(activity.getString(R.string.classification_title))) {
			// tabViews must hold at least two views, each with an img_arrow child.
			View classification = (View) activity.tabViews.get(0);
			classification.findViewById(R.id.img_arrow).setVisibility(View.VISIBLE);
			View goodSearch = (View) activity.tabViews.get(1);
			goodSearch.findViewById(R.id.img_arrow).setVisibility(View.GONE);
		} else if (tabId.equals(activity.getString(R.string.goodssearch_title))) {
			View classification = (View) activity.tabViews.get(0);
			classification.findViewById(R.id.img_arrow).setVisibility(View.GONE);
			View goodSearch = (View) activity.tabViews.get(1);
			goodSearch.findViewById(R.id.img_arrow).setVisibility(View.VISIBLE);
		}
	}

}
