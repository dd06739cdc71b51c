/*
 * Relays adapter notifications to a HorizontialListView. A change sets mDataChanged under the
 * list's lock, and an invalidation calls reset first; both then redraw and relayout.
 */
package com.comm;

import android.database.DataSetObserver;

class ListViewDataObserver extends DataSetObserver {
	final HorizontialListView listView;

	ListViewDataObserver(HorizontialListView horizontialListView) {
		listView=horizontialListView;
	}

	@Override
	public void onChanged() {
		synchronized(listView){
			listView.mDataChanged=true;
		}
		listView.invalidate();
		listView.requestLayout();
	}
	@Override
	public void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout(); 
		
	}
   

}
